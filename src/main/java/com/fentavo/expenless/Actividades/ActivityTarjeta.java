/*
 * Shows the movements of one account in a vertical list and turns each edit, duplicate, delete or
 * bring-forward request from that list into a launch of the movement or transfer editor. The
 * account id comes from the launching intent and is kept in cuentaId, which the adapter, the add
 * button and the menu actions all read. loadMovimientos builds a new AccountDetailsAdapter at
 * creation and again on every resume, so the list is rebuilt whenever the user comes back from an
 * editor. The adapter calls back through the MovementsAdapter.MovementListener methods, which map
 * a DTMovimiento or DTTransferencia and an action code to intent extras.
 */
package com.fentavo.expenless.Actividades;

import app.categories.statements.SingletonLists;


import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;


import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTTransferencia;

import java.util.Date;

import app.adapters.MovementsAdapter;
import app.adapters.AccountDetailsAdapter;

import app.util.FinanzasUtil;
import app.util.DateUtils;

public class ActivityTarjeta extends AppCompatActivity implements MovementsAdapter.MovementListener {

    public RecyclerView recyclerView;
    /**
     * Holds 0 when the launching intent has no "ParamCuenta" extra; the add button's listener
     * reads it at click time, not when the listener is created.
     */
    public int cuentaId;

    /**
     * Its result callback is a SingletonLists instance, so anything done with an editor's result
     * happens there, not in this class.
     */
    public ActivityResultLauncher<Intent> movimientoLauncher;
    /**
     * Its callback ignores the result, so any refresh after a transfer change comes from onResume.
     */
    public ActivityResultLauncher<Intent> transferenciaLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558468);

        Toolbar toolbar = (Toolbar) findViewById(2131363752);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true); // Habilita botón de “Volver”
        }

        Intent intent = getIntent();
        cuentaId = intent.getIntExtra("ParamCuenta", 0);

        FloatingActionButton fabAgregar = findViewById(2131362567);

        // Both launchers are registered inside onCreate because the Activity Result API rejects
        // registration once the activity has reached STARTED.
        transferenciaLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });
        movimientoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SingletonLists());

        fabAgregar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add button uses startActivityForResult with request code 5 instead of
                // movimientoLauncher; the list picks up the new movement when onResume runs on
                // return.
                Intent intent = new Intent(v.getContext(), ActivityAgregarMovimiento.class);
                // De esta manera decimos que no tendra un tipo de ingreso-egreso forzado
                intent.putExtra("MovimientoTipoEgresoIngreso", -1);
                // Preselects this account in the editor, so a movement added from here defaults to
                // the card being viewed.
                intent.putExtra("MovimientoCuentaId", cuentaId);
                startActivityForResult(intent, 5);
            }
        });

        recyclerView = findViewById(2131363583);
        // onResume runs right after onCreate as well, so on first display the adapter is built
        // twice.
        loadMovimientos();

        FinanzasUtil.applyStatusBarTheme(2131099679, 2131099679, getWindow(), getSupportActionBar(), getApplicationContext());
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131689501, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Forma de identificar que es un item del menu
        int id = item.getItemId();

        // The two menu ids are tested with separate ifs; since an item has one id, at most one
        // branch runs, and both use request code 18.
        if (id == 2131361891) {
            Intent intent = new Intent(ActivityTarjeta.this, ActivityAgregarCuenta.class);
            intent.putExtra("ParamCuenta", cuentaId);
            startActivityForResult(intent, 18);
        }

        if (id == 2131361916) {
            Intent intent = new Intent(ActivityTarjeta.this, ActivityTarjetaVerCierres.class);
            intent.putExtra("ParamCuentaCierres", cuentaId);
            startActivityForResult(intent, 18);
        }

        // The Up arrow just finishes; super.onOptionsItemSelected is still called for every id,
        // including the ones handled above.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each call replaces the adapter instead of refreshing it; the adapter gets this activity and
     * the account id, and everything it shows is derived from those two fields.
     */
    public final void loadMovimientos() {

        // Items never change the RecyclerView's own size here, so it can skip a full relayout when
        // its contents change.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        AccountDetailsAdapter movimientosAdapter = new AccountDetailsAdapter();
        movimientosAdapter.cardActivity = this;
        movimientosAdapter.accountId = cuentaId;
        recyclerView.setAdapter(movimientosAdapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilding on every resume is what shows the changes saved by the editors, because
        // neither launcher callback reloads the list.
        loadMovimientos();
    }

    // --- Implementaciones de MovementsAdapter.MovementListener ---
    @Override
    public final void onMovimientoClick(DTMovimiento movimiento) {
        // Opens the recognition screen in mode 3 for this movement's recognition item and does not
        // wait for a result.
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
        // Category type 1 goes to the transfer editor; any other type is brought forward as an
        // ordinary scheduled movement through launchMovimiento with action 3.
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
            // The Date goes in as a Serializable extra, whereas launchMovimiento sends the same
            // field as a string from DateUtils.formatDate.
            intentTransf.putExtra("TransferenciaMovProgDateAdelantar", date);
            intentTransf.putExtra("TransferenciaModoParametro", 7);

            transferenciaLauncher.launch(intentTransf);
        }
    }

    /**
     * Action codes: 0 edit, 1 duplicate, 2 delete, 3 bring forward a scheduled movement; any other
     * code matches no case and nothing is launched. Example: accion 1 puts the movement id under
     * "MovimientoACopiarId" only, so the editor gets no "ParamMovimiento" and opens a copy rather
     * than the original.
     */
    public final void launchMovimiento(DTMovimiento movimientoDT, int accion) {

        Intent intent;

        intent = new Intent(ActivityTarjeta.this, ActivityAgregarMovimiento.class);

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
                    // Reached only for accion 0, where the editor receives the existing movement
                    // id to edit.
                    intent.putExtra("ParamMovimiento", movimientoDT.getMovimientoId());
                }

                movimientoLauncher.launch(intent);
                break;

            // Deleting reuses the editor, passing the movement id plus "MovimientoEliminar" =
            // true.
            case 2: // Borrar movimiento
                intent.putExtra("ParamMovimiento", movimientoDT.getMovimientoId());
                intent.putExtra("MovimientoEliminar", true);

                movimientoLauncher.launch(intent);
                break;
        }

    }

    /**
     * Transfers are identified by their origin movement id. Action maps to mode: 2 gives 6, 1
     * gives 5, and 0 or any other value gives 2; for example accion 3 opens the editor in edit
     * mode 2.
     */
    @Override
    public final void onTransferAction(DTTransferencia transferenciaDT, int accion) {
        Intent intent = new Intent(ActivityTarjeta.this, ActivityAgregarTransferencia.class);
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
