package com.fentavo.expenless.Actividades;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;

import app.adapters.TransferAdapter;

/**
 * Transfer list (drawer "Transfers"). A row opens the transfer editor through
 * editTransferLauncher (TransferEditClickListener); the list is read again when it answers OK.
 */
public class ActivityTransferencia extends AppCompatActivity implements TransferAdapter.TransferListener {

    public ActivityResultLauncher<Intent> editTransferLauncher;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transferencia);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        editTransferLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        cargarTransferencias();
                    }
                });
        recyclerView = findViewById(R.id.recycler_transferencias);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cargarTransferencias();
    }

    public final void cargarTransferencias() {
        recyclerView.setAdapter(new TransferAdapter(this,
                FinanzasDataBase.getDatabase(this).getMovimientoProgramadoDao().listTransferencias(), this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
