/*
 * Shows every budget with what its period has spent. onResume rebuilds the list each time. For
 * each budget it works out the period from the granularity, loads that account's movements in the
 * period, and lets BudgetSync spread them over the budget's groups before a new adapter is set.
 * The click listener from onCreate reads presupuestos, so it opens the budget of the list
 * currently shown.
 */
package com.fentavo.expenless.Actividades;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;

import java.util.ArrayList;
import java.util.Date;

import app.adapters.BudgetAdapter2;
import app.movements.BudgetSync;
import app.util.DateUtils;

/**
 * Budget list (drawer "Budgets"); a row opens the budget editor on that budget (mode 2, as the
 * budget pages do). The list is read again on every return to this screen, with what each budget's
 * period spent.
 */
public class ActivityPresupuesto extends AppCompatActivity {

    public ListView listView;
    public ArrayList<DTPresupuesto> presupuestos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presupuesto);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = findViewById(R.id.list_presupuestos);
        // position indexes presupuestos, which onResume fills before the adapter exists, so each
        // row and its budget match.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            DTPresupuesto presupuesto = presupuestos.get(position);
            Intent intent = new Intent(this, ActivityAgregarPresupuesto.class);
            // Besides the id, the editor gets the budget's month and year.
            intent.putExtra("parametroPresupuestoModo", 2);
            intent.putExtra("parametroPresupuestoEditar", presupuesto.getPresupuestoId());
            intent.putExtra("PresupuestoMesParametro", presupuesto.getPresupuesotMes());
            intent.putExtra("PresupuestoAnioParametro", presupuesto.getPresupuestoAnio());
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        FinanzasDataBase db = FinanzasDataBase.getDatabase(this);
        presupuestos = db.getPresupuestoDao().getAllPresupuestos();
        // Each row shows what was spent of its budget: the expenses of its account in its period,
        // spread over its groups, in the account's currency.
        for (DTPresupuesto presupuesto : presupuestos) {
            // Granularity 1 means a yearly budget starting on 1 January of its year. Any other
            // value is treated as monthly, starting on the first of its month. For month 3, the
            // range runs from the 1st of March to the end of March.
            Date desde = presupuesto.getPresupuestoGranularidad() == 1 ? DateUtils.createDate(1, 1, presupuesto.getPresupuestoAnio())
                    : DateUtils.createDate(1, presupuesto.getPresupuesotMes(), presupuesto.getPresupuestoAnio());
            Date hasta = presupuesto.getPresupuestoGranularidad() == 1 ? DateUtils.getEndOfYear(desde) : DateUtils.getEndOfMonth(desde, this);
            int[] cuenta = {presupuesto.getPresupuestoCuentaId()};
            // The list getPresupuestosByAnio returns for this budget id serves as its groups.
            // prepareGroups runs on it before syncBudget receives it together with the period's
            // movements.
            ArrayList grupos = db.getPresupuestoDao().getPresupuestosByAnio(presupuesto.getPresupuestoId());
            BudgetSync.prepareGroups(this, grupos);
            BudgetSync.syncBudget(this, grupos, db.getMovimientoDao().listFiltered(cuenta, desde, hasta, 0, false, 0, false), presupuesto, null, false);
            // The currency symbol is put on the budget object itself, where the adapter can read
            // it.
            presupuesto.setPresupuestoMonedaSimbolo(db.getCuentaDao().getDtById(cuenta[0]).getCuentaMonedaSimbolo());
        }
        // A new adapter on each resume shows the recomputed amounts. The adapter receives the same
        // mode 2 the editor is opened with.
        listView.setAdapter(new BudgetAdapter2(this, 2, presupuestos));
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
