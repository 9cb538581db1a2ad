/*
 * Lists the movements that belong to one card closing, identified by the "ParamCierreId" extra. It
 * forwards the list's edit, duplicate, delete and bring-forward requests to the movement and
 * transfer editors, using the same extras and action codes as the account screen. loadMovimientos
 * creates a new ClosingMovementsAdapter with this activity as its listener and the closing id.
 * After creation the list is rebuilt only from onActivityResult, because both launcher callbacks
 * are empty.
 */
package com.fentavo.expenless.Actividades;



import adapters.ClosingMovementsAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;


import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTTransferencia;

import java.util.Date;

import app.adapters.MovementsAdapter;

import app.util.FinanzasUtil;
import app.util.DateUtils;

public class ActivityTarjetaCierre extends AppCompatActivity implements MovementsAdapter.MovementListener {

    public RecyclerView recyclerView;
    /**
     * Holds 0 when the launching intent has no "ParamCierreId" extra.
     */
    public int cierreId;
    public ActivityResultLauncher<Intent> movimientoLauncher;
    public ActivityResultLauncher<Intent> transferenciaLauncher;

    /**
     * loadMovimientos runs after the super call for every result this activity receives, so the
     * list is rebuilt whenever an editor returns.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        loadMovimientos();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558469);

        Toolbar toolbar = (Toolbar) findViewById(2131363752);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true); // Habilita botón de “Volver”
        }

        // The empty callbacks leave all list refreshing to onActivityResult.
        transferenciaLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });
        movimientoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });

        Intent intent = getIntent();
        cierreId = intent.getIntExtra("ParamCierreId", 0);

        recyclerView = findViewById(2131362919);
        // This first build uses the closing id read above, so the id has to be read before this
        // call.
        loadMovimientos();

        FinanzasUtil.applyStatusBarTheme(2131099679, 2131099679, getWindow(), getSupportActionBar(), getApplicationContext());
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The Up arrow finishes the activity; super still handles every id.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the adapter on each call; setting listener to this routes the adapter's taps to the
     * callback methods below.
     */
    public final void loadMovimientos() {

        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        ClosingMovementsAdapter movimientosAdapter = new ClosingMovementsAdapter();
        movimientosAdapter.listener = this;
        movimientosAdapter.cierreId = cierreId;
        recyclerView.setAdapter(movimientosAdapter);
    }

    // --- Implementaciones de MovementsAdapter.MovementListener ---
    @Override
    public final void onMovimientoClick(DTMovimiento movimiento) {
        // Opens the recognition screen in mode 3 for the tapped movement's recognition item,
        // without waiting for a result.
        Intent intent = new Intent(this, ActivityAgregarReconocimiento.class);
        intent.putExtra("ModoActivity", 3);
        intent.putExtra("ReconocimientoId", movimiento.getMovReconocimientoItemId());
        startActivity(intent);
    }

    @Override
    public final void onMovimientoAction(DTMovimiento movimiento, int accion) {
        launchMovimiento(movimiento, accion);
    }

    @Override
    public final void onPendingClick(DTMovimiento movimientoDT) {
        // Category type 1 is treated as a pending transfer; every other type is brought forward
        // through launchMovimiento with action 3.
        if (movimientoDT.getMovimientoCategoriaTipo() != 1) {
            launchMovimiento(movimientoDT, 3); // 3 = adelantar
        } else {
            // Modificar una transferencia pendiente
            int idProgramado = movimientoDT.getMovimientoMovimientoProgramadoId();
            int idExclusion = movimientoDT.getMovimientoExclusionId();
            Date date = movimientoDT.getMovimientoFecha();

            Intent intentTransf = new Intent(this, ActivityAgregarTransferencia.class);
            intentTransf.putExtra("TransferenciaMovProgExclusionId", idExclusion);
            intentTransf.putExtra("TransferenciaMovProgIdAdelantar", idProgramado);
            // The Date is passed as a Serializable extra, while launchMovimiento sends a date
            // string built by DateUtils.formatDate.
            intentTransf.putExtra("TransferenciaMovProgDateAdelantar", date);
            // Mode 7, together with the scheduled id, exclusion id and date, tells the transfer
            // editor which occurrence to bring forward.
            intentTransf.putExtra("TransferenciaModoParametro", 7);

            transferenciaLauncher.launch(intentTransf);
        }
    }

    /**
     * Codes 0 edit, 1 duplicate, 2 delete and 3 bring forward; any other value matches no case and
     * launches nothing. Example: accion 3 sends the scheduled id, the formatted date and the
     * exclusion id, but no "ParamMovimiento".
     */
    public final void launchMovimiento(DTMovimiento movimientoDT, int accion) {

        Intent intent;

        intent = new Intent(ActivityTarjetaCierre.this, ActivityAgregarMovimiento.class);

        switch (accion) {
            case 0: // Editar movimiento
            case 1: // Duplicar movimiento
            case 3: // Adelantar movimiento programado
                if (accion == 1) {
                    intent.putExtra("MovimientoACopiarId", movimientoDT.getMovimientoId());
                } else if (accion == 3) {
                    intent.putExtra("MovimientoProgramadoAdelantarId",
                            movimientoDT.getMovimientoMovimientoProgramadoId());
                    intent.putExtra("MovimientoProgramadoAdelantarDate",
                            DateUtils.formatDate(movimientoDT.getMovimientoFecha()));
                    intent.putExtra("MovimientoProgramadoExlusionId",
                            movimientoDT.getMovimientoExclusionId());
                } else {
                    intent.putExtra("ParamMovimiento", movimientoDT.getMovimientoId());
                }

                movimientoLauncher.launch(intent);
                break;

            // Deleting goes through the editor with the movement id and "MovimientoEliminar" =
            // true.
            case 2: // Borrar movimiento
                intent.putExtra("ParamMovimiento", movimientoDT.getMovimientoId());
                intent.putExtra("MovimientoEliminar", true);

                movimientoLauncher.launch(intent);
                break;
        }

    }

    /**
     * Mode chosen from the action: 2 gives 6, 1 gives 5, and 0 or any other value keeps 2.
     */
    @Override
    public final void onTransferAction(DTTransferencia transferenciaDT, int accion) {
        Intent intent = new Intent(ActivityTarjetaCierre.this, ActivityAgregarTransferencia.class);
        intent.putExtra("TransferenciaMovimientoId", transferenciaDT.getMovimientoOrigenId());

        int modoParametro = 2; // Por defecto asumimos que es Editar (accion 0)
        if (accion == 2) {
            modoParametro = 6; // Borrar
        } else if (accion == 1) {
            modoParametro = 5; // Duplicar
        }
            intent.putExtra("TransferenciaModoParametro", modoParametro);

            transferenciaLauncher.launch(intent);
    }
}
