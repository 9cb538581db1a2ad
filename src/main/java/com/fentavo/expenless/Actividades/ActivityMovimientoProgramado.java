/*
 * Lists the stored scheduled movements and rebuilds the list whenever an editor started through
 * launcher answers RESULT_OK. onCreate gets the database and registers the launcher before the
 * first load, because cargarProgramados reads database and hands this activity to the adapter. The
 * RecyclerView gets its layout manager before any adapter is set.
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

import app.adapters.ProgrammedMovementsAdapter;

/**
 * Scheduled movements list (drawer "Scheduled transactions"). A row opens the movement or
 * transfer editor through launcher; the list is read again when the editor answers OK.
 */
public class ActivityMovimientoProgramado extends AppCompatActivity {

    public FinanzasDataBase database;
    public ActivityResultLauncher<Intent> launcher;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movimiento_programado);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        database = FinanzasDataBase.getDatabase(this);
        // Registration happens in onCreate because it must precede the activity being started. Any
        // other result, such as backing out of the editor, leaves the list untouched.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        cargarProgramados();
                    }
                });
        recyclerView = findViewById(R.id.recycler_programados);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cargarProgramados();
    }

    /**
     * Builds a new adapter on every call instead of updating the old one, so the whole list is
     * re-read from getAllOrdered and rebound. The read happens synchronously on the calling
     * thread.
     */
    public final void cargarProgramados() {
        ProgrammedMovementsAdapter adapter = new ProgrammedMovementsAdapter();
        adapter.items = database.getScheduledMovementDao().getAllOrdered();
        // The adapter receives this activity in two fields, activity and host. Both are filled
        // before setAdapter, so the first bind already sees them.
        adapter.activity = this;
        adapter.host = this;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, turned on in onCreate, closes the screen without setting a
        // result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
