package com.fentavo.expenless.Actividades;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;

import java.util.List;

import app.adapters.AccountListAdapter;
import app.movements.MovimientoHelper;
import app.util.AdapterSwipeCallback;

/**
 * Account list (drawer "Accounts"): a tap opens the account editor, the FAB adds an account and
 * the rows' drag handles reorder the accounts; the order is saved when the screen is left.
 */
public class ActivityCuenta extends AppCompatActivity {

    public FinanzasDataBase database;
    public List<DTCuenta> cuentas;
    public AccountListAdapter adapter;
    public AdapterSwipeCallback touchCallback;
    public ItemTouchHelper itemTouchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cuenta);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        database = FinanzasDataBase.getDatabase(this);
        findViewById(R.id.fab_nueva_cuenta).setOnClickListener(
                v -> startActivityForResult(new Intent(this, ActivityAgregarCuenta.class), 18));
        cargarCuentas();
    }

    public final void cargarCuentas() {
        cuentas = database.getCuentaDao().listOrdered();
        // The rows show the opening amount plus the movements' balance, and the movement count.
        for (DTCuenta cuenta : cuentas) {
            int[] id = {cuenta.getCuentaId()};
            cuenta.setCuentaSaldo(MovimientoHelper.sumMovimientos(0,
                    database.getMovimientoDao().listByCuentas(id)).getMovimientoImporte());
            cuenta.setCuentaCantMovimientos(database.getMovimientoDao().countByCuentaId(cuenta.getCuentaId()));
        }
        adapter = new AccountListAdapter(this, cuentas, this);
        adapter.clickActivity = this;
        RecyclerView recyclerView = findViewById(R.id.recycler_cuentas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Rows are only reordered here; a swipe would drop an account from the list unsaved.
        touchCallback = new AdapterSwipeCallback(adapter) {
            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }
        };
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 18) {
            cargarCuentas();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (int i = 0; i < cuentas.size(); i++) {
            if (cuentas.get(i).getCuentaOrden() != i + 1) {
                database.getCuentaDao().updateOrden(cuentas.get(i).getCuentaId(), i + 1);
                cuentas.get(i).setCuentaOrden(i + 1);
            }
        }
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
