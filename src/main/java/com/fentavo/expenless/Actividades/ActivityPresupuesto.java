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

import app.adapters.BudgetAdapter2;

/**
 * Budget list (drawer "Budgets"); a row opens the budget editor on that budget (mode 2, as the
 * budget pages do). The list is read again on every return to this screen.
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
        listView.setOnItemClickListener((parent, view, position, id) -> {
            DTPresupuesto presupuesto = presupuestos.get(position);
            Intent intent = new Intent(this, ActivityAgregarPresupuesto.class);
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
        presupuestos = FinanzasDataBase.getDatabase(this).getPresupuestoDao().getAllPresupuestos();
        listView.setAdapter(new BudgetAdapter2(this, 1, presupuestos));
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
