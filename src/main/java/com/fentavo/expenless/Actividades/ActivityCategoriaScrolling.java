/*
 * Shows one category's report for a date range and set of accounts, taken from the launching
 * intent's extras. It tints the status bar and action bar with the category's colour, fills a
 * DTFragmentParms from the extras, and hosts a MovimientoQueryCallable fragment whose arguments
 * are copied from those parameters. Before the fragment is created, an activity-scoped
 * ChartManager gets the stored Firestore user id and the Firestore instance. Without extras, only
 * the toolbar and up button are set up.
 */
package com.fentavo.expenless.Actividades;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import budget.MovimientoQueryCallable;
import app.budget.ReporteCategoriaPeriodoFragment;
import app.util.FinanzasUtil;

import com.fentavo.expenless.R;
import com.fentavo.expenless.Auxiliares.ContextoAplicacion;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTFragmentParms;

import java.util.Arrays;

import viewmodels.ChartManager;
import com.google.firebase.firestore.FirebaseFirestore;

public class ActivityCategoriaScrolling extends AppCompatActivity implements ReporteCategoriaPeriodoFragment.Listener, MovimientoQueryCallable.Listener {

    public ChartManager chartManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categoria_scrolling);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Bundle bundle = getIntent().getExtras();

        // el view model se asocia a este activity
        chartManager = new ViewModelProvider(this).get(ChartManager.class);

        SharedPreferences getPrefMain =  getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        chartManager.userId = getPrefMain.getString("fsUserId", "");

        chartManager.remoteDatabase = FirebaseFirestore.getInstance();

        // Without extras no category is loaded, no colours are set and no fragment is added.
        if (bundle != null) {
            String movFechaInicio = bundle.getString("MovFechaInicio");
            String movFechaFin = bundle.getString("MovFechaFin");
            int movSubCategorySubCatId = bundle.getInt("MovCategoriaSubCatId");
            String cuentasIds = bundle.getString("MovCuentaId");
            // The account ids arrive as one string and are parsed into an int array for the
            // fragment parameters.
            int[] cuentasIdsToInt = FinanzasUtil.parseIntArray(cuentasIds);
            DTCategoria categoria = FinanzasDataBase.getDatabase(getApplicationContext()).getCategoriaDaoContract().findById(movSubCategorySubCatId);

            // The category stores a colour resource name, which is resolved to a resource id in
            // this package. getIdentifier returns 0 when no color resource has that name.
            int colorId = getResources().getIdentifier(categoria.getCategoriaColor(), "color", getPackageName());
            getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), colorId));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(colorId)));

            boolean convertirTipoCambio = bundle.getBoolean("MovConvertirImportes");


            // The granularity comes from the application's selected count. The user id comes from
            // preferences, and is an empty string when none is stored.
            DTFragmentParms fragmentParms = new DTFragmentParms(cuentasIdsToInt, null, movFechaInicio, movFechaFin,
                    ((ContextoAplicacion)getApplication()).getSelectedCount(), chartManager.userId, 0, 0);

            fragmentParms.setCategoriaId(categoria.getCategoriaId());
            fragmentParms.setCategoriaNombre(categoria.getCategoriaNombre());
            fragmentParms.setCategoriaColor(categoria.getCategoriaColor());
            fragmentParms.setConvertirImportes(convertirTipoCambio);


            MovimientoQueryCallable fragment = new MovimientoQueryCallable();
            Bundle args = new Bundle();

            args.putInt("param1", fragmentParms.getGranularidad());
            args.putInt("param4", fragmentParms.getCategoriaId());
            args.putString("param5", fragmentParms.getFechaInicio());
            args.putString("param6", fragmentParms.getCategoriaNombre());
            args.putString("param7", fragmentParms.getCategoriaColor());
            // The account ids are passed back as text in Arrays.toString form, so ids 3 and 7
            // become "[3, 7]".
            args.putString("param8", Arrays.toString(fragmentParms.getCuentaIds()));
            args.putString("param9", fragmentParms.getFechaFin());
            args.putString("param10", fragmentParms.getUserUID());
            args.putBoolean("param11", fragmentParms.isConvertirImportes());

            fragment.setArguments(args);


            if (!fragment.isAdded()) {
                FragmentManager fm = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
                // replace puts this fragment in content_frame, in place of any fragment already
                // there, under the tag "TAGMOV1".
                transaction.replace(R.id.content_frame, fragment, "TAGMOV1");
                transaction.commit();

            }
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


}
