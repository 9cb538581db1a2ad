/*
 * Observes the transfers from the epoch to the largest Date as LiveData and sets a new adapter on
 * every change, so the list follows the table without reloading by hand. The edit launcher is
 * registered with an empty callback, because updates arrive through the observer rather than
 * through the editor's result.
 */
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
import com.fentavo.expenless.TiposDatos.DTTransferencia;

import java.util.Date;
import java.util.List;

import app.adapters.TransferAdapter;

/**
 * Transfer list (drawer "Transfers"), newest first; it follows the stored transfers, so an edit
 * made in the editor (opened by a row through editTransferLauncher, TransferEditClickListener)
 * shows when it closes.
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

        // Registered in onCreate, as required before the activity starts. The result is ignored
        // because the LiveData observer already sees the change.
        editTransferLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        });
        recyclerView = findViewById(R.id.recycler_transferencias);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cargarTransferencias();
    }

    @SuppressWarnings("unchecked")
    public final void cargarTransferencias() {
        // new Date(0) to new Date(Long.MAX_VALUE) spans every stored date, so no transfer is
        // filtered out. Observing with this activity as owner delivers only while the screen is
        // started and stops when it is destroyed.
        FinanzasDataBase.getDatabase(this).getTransferenciaDao().getTransferenciasLiveDataBetween(new Date(0), new Date(Long.MAX_VALUE))
                .observe(this, transferencias -> recyclerView.setAdapter(new TransferAdapter(this, (List<DTTransferencia>) transferencias, this)));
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
