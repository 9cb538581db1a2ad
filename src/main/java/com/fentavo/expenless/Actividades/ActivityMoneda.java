/*
 * Lists the stored currencies in a RecyclerView and lets the user add one. The floating button
 * opens NewCurrencyDialog. When the dialog reports a confirmed currency through
 * onCurrencyConfirmed, loadCurrencies queries the database again and shows the new list. The main
 * toolbar's own layout is hidden, and Up closes the screen.
 */
package com.fentavo.expenless.Actividades;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTMoneda;

import java.util.List;

import adapters.MonedaAdapter;

import dialogs.NewCurrencyDialog;

import app.util.FinanzasUtil;

public class ActivityMoneda extends AppCompatActivity implements NewCurrencyDialog.Listener {

    public List<DTMoneda> currencies;
    public FinanzasDataBase database;

    public RecyclerView recyclerView;

    /**
     * Each call re-reads every currency and installs a fresh layout manager and adapter, so it
     * serves both the first fill and the refresh after a confirmed currency; the adapter also
     * receives this activity.
     */
    public final void loadCurrencies() {
        // Configurando el acceso a la base de datos de monedas
        currencies = database.getCurrencyDao().getAllCurrencies();

        // Configurando el RecyclerView
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        MonedaAdapter adapter = new MonedaAdapter();
        adapter.monedas = currencies;
        adapter.activity = this;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onCurrencyConfirmed() {
        // Reloads so the currency just added appears in the list.
        loadCurrencies();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_moneda);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Desactiva las opciones del toolbar principal
        RelativeLayout layoutToolbar = findViewById(R.id.layoutToolbarMain);
        // Only the toolbar's Up button is used on this screen.
        layoutToolbar.setVisibility(View.GONE);

        database = FinanzasDataBase.getDatabase(this);

        recyclerView = findViewById(R.id.recycler_view_monedas);

        // Rellena el Recycler View pasándole las monedas.
        loadCurrencies();

        FloatingActionButton fabMoneda = findViewById(R.id.fab_new_moneda);
        fabMoneda.setVisibility(View.VISIBLE);
        fabMoneda.setOnClickListener(view -> {
            NewCurrencyDialog newCurrency = new NewCurrencyDialog();
            newCurrency.show(getSupportFragmentManager(), "Confirmar");
        });

        // Status bar coloring
        FinanzasUtil.applyStatusBarTheme(
                R.color.colorCaldero,
                R.color.colorCaldero,
                getWindow(),
                getSupportActionBar(),
                getApplicationContext());
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        item.getItemId();
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen; the item still goes on to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
