/*
 * Shows the movements of one subcategory. onCreate reads the date range, account ids, granularity
 * and subcategory id from the intent. It loads the subcategory to colour the status bar and
 * toolbar, then places a MovimientoDatabase fragment configured only through its argument bundle.
 * The activity also acts as the listener for that fragment and for the movements adapter. It turns
 * clicks on movements and pending items into intents for the movement or transfer editors,
 * launched through result launchers whose callbacks do nothing.
 */
package com.fentavo.expenless.Actividades;


import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.fentavo.expenless.Auxiliares.ContextoAplicacion;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTFragmentParms;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.fentavo.expenless.TiposDatos.DTTransferencia;

import java.util.Arrays;
import java.util.Date;

import app.adapters.MovementsAdapter;

import app.util.DateUtils;
import app.util.FinanzasUtil;

import fragments.MovimientoDatabase;
import app.budget.ReporteTendenciaFragment;


import viewmodels.ChartManager;

public class ActivitySubCategoriaScrolling extends AppCompatActivity implements ReporteTendenciaFragment.Listener, MovimientoDatabase.Listener, MovementsAdapter.MovementListener {

    /**
     * Start as empty strings and are replaced by the intent values, which are null if those extras
     * are missing.
     */
    public String fechaInicio = "", fechaFin = "";
    public String  userUid;
    public int     subCategoriaId;
    public ActivityResultLauncher<Intent> movimientoLauncher;
    public int[] cuentaIds;
    public DTSubCategoria categoria;
    public boolean convertirImportes;

    @Override
    public final void onMovimientoClick(DTMovimiento movimiento) {
    }

    /**
     * Pending items whose category type is 1 go to the transfer editor. All other pending items
     * open the movement editor in mode 3, which brings the scheduled movement forward.
     */
    @Override
    public final void onPendingClick(DTMovimiento pending) {
        // Manejar clic en movimientos pendientes
        if(pending.getMovimientoCategoriaTipo() != 1) {
            launchMovimientoEditor(pending, 3);


        } else {
            int idAdelantar = pending.getMovimientoMovimientoProgramadoId();
            int exclusionId = pending.getMovimientoExclusionId();
            Date date = pending.getMovimientoFecha();

            Intent in = new Intent(this, ActivityAgregarTransferencia.class);
            // Here the date goes in as a Serializable extra, whereas launchMovimientoEditor sends
            // it as text formatted by DateUtils.
            in.putExtra("TransferenciaMovProgExclusionId", exclusionId);
            in.putExtra("TransferenciaMovProgIdAdelantar", idAdelantar);
            in.putExtra("TransferenciaMovProgDateAdelantar", date);
            in.putExtra("TransferenciaModoParametro", 7);

            transferenciaLauncher.launch(in);
        }
    }


    public ActivityResultLauncher<Intent> transferenciaLauncher;

    @Override
    public final void onTransferAction(DTTransferencia transferencia, int action) {
    }

    /**
     * The action code is passed straight through as the editor mode, so it only has an effect for
     * the values 0 to 3 that launchMovimientoEditor handles.
     */
    @Override
    public final void onMovimientoAction(DTMovimiento transferencia, int action) {
        // Manejar acciones de movimiento si es necesario
        launchMovimientoEditor(transferencia, action);
    }

    // Modos: 0 abrir, 1 copiar, 2 eliminar, 3 adelantar un movimiento programado
    public final void launchMovimientoEditor( DTMovimiento movimiento, int modeType) {
        Intent in = new Intent(this, ActivityAgregarMovimiento.class);
        // Mode 2 sends the movement id with MovimientoEliminar set to true. Codes outside 0 to 3
        // match neither branch and launch nothing.
        if (modeType != 0 && modeType != 1 && modeType != 3) {
            if (modeType == 2) {
                in.putExtra("ParamMovimiento", movimiento.getMovimientoId());
                in.putExtra("MovimientoEliminar", true);
                movimientoLauncher.launch(in);
            }
        } else {
            if (modeType == 1) {
                in.putExtra("MovimientoACopiarId", movimiento.getMovimientoId());
            } else if (modeType == 3) {
                // Mode 3 identifies the scheduled movement, the occurrence date as text and its
                // exclusion id, instead of a plain movement id.
                in.putExtra("MovimientoProgramadoAdelantarId", movimiento.getMovimientoMovimientoProgramadoId());
                in.putExtra("MovimientoProgramadoAdelantarDate", DateUtils.formatDate(movimiento.getMovimientoFecha()));
                in.putExtra("MovimientoProgramadoExlusionId", movimiento.getMovimientoExclusionId());
            } else {
                in.putExtra("ParamMovimiento", movimiento.getMovimientoId());
            }
            movimientoLauncher.launch(in);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_categoria_scrolling);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Bundle msg = getIntent().getExtras();


        SharedPreferences pref = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE);
        // Empty string when no user id has been saved.
        userUid = pref.getString("fsUserId", "");



        // Both launchers are registered during onCreate because the Activity Result API only
        // accepts registration before the activity is started.
        movimientoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> { });

        transferenciaLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> { });

        // Without extras no fragment is added and only the up arrow is set up.
        if(msg != null) {
            fechaInicio = msg.getString("MovSubCategoriaScrollFechaInicio");
            fechaFin = msg.getString("MovSubCategoriaScrollFechaFin");
            subCategoriaId = msg.getInt("MovCategoriaSubCatId");
            int Granularidad = msg.getInt("MovSubCatScrollGranul");
            // Account ids arrive as one string and are parsed to an int array. They are later
            // turned back into text with Arrays.toString, so {3, 5} becomes "[3, 5]".
            cuentaIds = FinanzasUtil.parseIntArray(msg.getString("MovSubCategoriaScrollCuentaId"));

            FinanzasDataBase database = FinanzasDataBase.getDatabase(getApplicationContext());

//1) Obtener el nombre de la categoría y el color
            categoria = database.getSubCategoriaDao().getById(subCategoriaId);
            String hex = categoria.getSubCategoriaColor();
            // The subcategory stores a colour resource name, which is looked up here as an R.color
            // id; that one colour fills both the status bar and the toolbar.
            int resID = getResources().getIdentifier(hex , "color", getPackageName());
            Window window = this.getWindow();
            int colorSub = ContextCompat.getColor(getApplicationContext(),resID);
            window.setStatusBarColor(colorSub );
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(resID)));

            convertirImportes = msg.getBoolean("MovSubCatConvertirImportes");
            final ChartManager mViewModel = new ViewModelProvider(this).get(ChartManager.class);


            // The fragment receives only the values copied from this object into the bundle below.
            DTFragmentParms reportParms = new DTFragmentParms(cuentaIds, null, fechaInicio, fechaFin,
                    ((ContextoAplicacion) getApplication()).getSelectedCount(), userUid, 0, 0);
            reportParms.setSubcategoriaId(subCategoriaId);
            reportParms.setCategoriaNombre(categoria.getSubCategoriaNombre());
            reportParms.setCategoriaColor(categoria.getSubCategoriaColor());
            reportParms.setConvertirImportes(convertirImportes);
     Fragment frag2 = new MovimientoDatabase();
            Bundle args = new Bundle();
            // param1 and param4 to param11 carry, in order, granularity, subcategory id, start
            // date, name, colour, account ids as text, end date, user id and the conversion flag.
            args.putInt("param1", Granularidad);
            args.putInt("param4", reportParms.getSubcategoriaId());
            args.putString("param5", reportParms.getFechaInicio());
            args.putString("param6", reportParms.getCategoriaNombre());
            args.putString("param7", reportParms.getCategoriaColor());
            args.putString("param8", Arrays.toString(reportParms.getCuentaIds()));
            args.putString("param9", reportParms.getFechaFin());
            args.putString("param10", reportParms.getUserUID());
            args.putBoolean("param11", reportParms.isConvertirImportes());
            frag2.setArguments(args);

            if (!frag2.isAdded()) {
                FragmentManager fm2 = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction ft2 = fm2.beginTransaction();

                // replace removes whatever fragment occupies FrameClassSubCat and adds this one
                // under the tag "TAGMOV1".
                ft2.replace(R.id.FrameClassSubCat, frag2, "TAGMOV1");
                ft2.commit();
            }



        }
        // The arrow enabled here is handled in onOptionsItemSelected by closing the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // The up arrow finishes the activity and returns to whichever screen opened it.
        if(item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
