package com.fentavo.expenless.Actividades;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.DataExchange;
import drive.DriveClient;
import helpers.PrefsHelper;

/**
 * Google Drive backup and wipe screen, no layout. "ModoAccion" 1 writes the text backup
 * (DataExchange) into the app's Backups folder, copies it to the user's Drive and stamps
 * "BackupUltimaFecha"; 2 deletes all data: the backups in the Drive, the database and the
 * preferences, and starts again from ActivityLoadData. Answers RESULT_OK when the job is done.
 */
public class ActivityDrive extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int modo = getIntent().getIntExtra("ModoAccion", 1);
        if (modo == 2) {
            FinanzasDataBase.databaseExecutor.execute(() -> {
                DriveClient drive = DriveClient.getClient(this);
                for (File file : drive.list()) {
                    try {
                        drive.delete(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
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
        try {
            if (backup != null) {
                DriveClient.getClient(this).upload(backup);
            }
        } catch (IOException e) {
            backup = null;
        }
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
