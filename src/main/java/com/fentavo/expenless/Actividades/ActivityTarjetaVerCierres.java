/*
 * Shows the closings recorded for one card account, read from the local database once in onCreate,
 * or an empty-state text when there are none. The account id comes from the "ParamCuentaCierres"
 * extra. The account row supplies the currency symbol, and the closing DAO supplies the closings
 * for that id. Both go to a CardClosingAdapter along with this activity and the date format
 * preference.
 */
package com.fentavo.expenless.Actividades;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCuenta;

import java.util.ArrayList;

import app.adapters.CardClosingAdapter;

import app.util.FinanzasUtil;

public class ActivityTarjetaVerCierres extends AppCompatActivity {

    public RecyclerView recyclerView;
    public TextView emptyView;
    public FinanzasDataBase database;
    public int cuentaId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558470);

        Toolbar toolbar = (Toolbar) findViewById(2131363752);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true); // Habilita botón de “Volver”
        }

        Intent intent = getIntent();
        // Holds 0 when the extra is missing; the lookups below then use 0 as the account id.
        cuentaId = intent.getIntExtra("ParamCuentaCierres", 0);

        FloatingActionButton fabAgregar = findViewById(2131362567);

        DTCuenta cuenta = FinanzasDataBase.getDatabase(ActivityTarjetaVerCierres.this)
                .getCuentaDao().getDtById(cuentaId);
        database = FinanzasDataBase.getDatabase(this);

        recyclerView = findViewById(2131362920);
        emptyView = findViewById(2131363454);

        // When no account matches the id, neither the list nor the empty view is touched, so both
        // stay as the layout defines them.
        if (cuenta != null) {
            String currencySymbol = cuenta.getCuentaMonedaSimbolo();

            ArrayList cierres = database.getTarjetaCierreDao().getByCuentaId(cuentaId);

            // A non-empty list gets an adapter and the empty view is hidden; an empty list sets no
            // adapter and only shows the empty view.
            if (cierres.size() > 0) {
                recyclerView.setHasFixedSize(true);
                // Obviamente dejamos el layout manager en el recyclerView primero porque
                // es el que renderiza todos los viewHolders y los acomoda en la screen
                RecyclerView.LayoutManager layoutManager;
                layoutManager = new LinearLayoutManager(this,
                        LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                CardClosingAdapter closingAdapter = new CardClosingAdapter();
                closingAdapter.activity = this;
                closingAdapter.cierres = cierres;
                LayoutInflater.from(this);
                FinanzasDataBase.getDatabase(this);
                closingAdapter.currencySymbol = currencySymbol;
                SharedPreferences sharedPref = this.getSharedPreferences(
                        "MisFinanzasPref", Context.MODE_PRIVATE);
                // Defaults to 1 when the "FechaFormato" preference has never been saved.
                closingAdapter.dateFormat = sharedPref.getInt("FechaFormato", 1);
                recyclerView.setAdapter(closingAdapter);

                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }

        FinanzasUtil.applyStatusBarTheme(2131099679, 2131099679, getWindow(), getSupportActionBar(), getApplicationContext());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The Up arrow finishes the activity; super still runs for every item.
        if (item.getItemId()==android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
