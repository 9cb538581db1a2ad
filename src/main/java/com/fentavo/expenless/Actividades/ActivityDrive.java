package com.fentavo.expenless.Actividades;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.DataExchange;
import helpers.PrefsHelper;

/**
 * Backup and wipe screen, no layout. "ModoAccion" 1 writes the text backup (DataExchange) into
 * the app's Backups folder and stamps "BackupUltimaFecha" (the copy to the user's cloud drive is
 * a host service that is not present here); 2 deletes all data and preferences and starts again
 * from ActivityLoadData. Answers RESULT_OK when the job is done.
 */
public class ActivityDrive extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int modo = getIntent().getIntExtra("ModoAccion", 1);
        if (modo == 2) {
            FinanzasDataBase.databaseExecutor.execute(() -> {
                FinanzasDataBase.getDatabase(this).clearAllTables();
                runOnUiThread(() -> {
                    PrefsHelper.limpiar(getSharedPreferences("MisFinanzasPref", MODE_PRIVATE).edit());
                    Intent intent = new Intent(this, ActivityLoadData.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    setResult(RESULT_OK);
                    finish();
                });
            });
            return;
        }
        File backup = DataExchange.exportTextBackup(this);
        if (backup != null) {
            getSharedPreferences("MisFinanzasPref", MODE_PRIVATE).edit()
                    .putString("BackupUltimaFecha", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()))
                    .apply();
            setResult(RESULT_OK);
        } else {
            Toast.makeText(this, R.string.activities2_backup_error, Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
