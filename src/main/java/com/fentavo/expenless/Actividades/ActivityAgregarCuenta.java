package com.fentavo.expenless.Actividades;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMoneda;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.finance.dao.Cuenta;

/**
 * Account editor: a new account (no extra) or the account "ParamCuenta" (name, currency, opening
 * balance). Answers RESULT_OK once saved.
 */
public class ActivityAgregarCuenta extends AppCompatActivity {

    public FinanzasDataBase database;
    public DTCuenta cuenta;
    public ArrayList<DTMoneda> monedas;
    public EditText etNombre, etSaldoIni;
    public Spinner spMoneda;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agregar_cuenta);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        database = FinanzasDataBase.getDatabase(this);
        etNombre = findViewById(R.id.etNombreCuenta);
        etSaldoIni = findViewById(R.id.etSaldoInicialCuenta);
        spMoneda = findViewById(R.id.spMonedaCuenta);

        monedas = database.getPresupuestoItemDao().getAllCurrencies();
        ArrayList<String> nombres = new ArrayList<>();
        for (DTMoneda moneda : monedas) {
            nombres.add(moneda.getMonedaFullDescripcion());
        }
        spMoneda.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, nombres));

        int cuentaId = getIntent().getIntExtra("ParamCuenta", 0);
        if (cuentaId != 0) {
            cuenta = database.getCuentaDao().getDtById(cuentaId);
            etNombre.setText(cuenta.getCuentaNombre());
            etSaldoIni.setText(cuenta.getCuentaSaldoIni().toPlainString());
            for (int i = 0; i < monedas.size(); i++) {
                if (monedas.get(i).getMonedaId() == cuenta.getCuentaMonedaId()) {
                    spMoneda.setSelection(i);
                }
            }
        }

        Button guardar = findViewById(R.id.btnGuardarCuenta);
        guardar.setOnClickListener(v -> guardar());
    }

    public final void guardar() {
        String nombre = etNombre.getText().toString();
        String saldo = etSaldoIni.getText().toString();
        if (nombre.isEmpty()) {
            Toast.makeText(this, R.string.account_invalid_name, Toast.LENGTH_SHORT).show();
            return;
        }
        if (spMoneda.getSelectedItemPosition() < 0) {
            Toast.makeText(this, R.string.account_alert_no_currency, Toast.LENGTH_SHORT).show();
            return;
        }
        BigDecimal saldoIni;
        try {
            saldoIni = new BigDecimal(saldo);
        } catch (NumberFormatException e) {
            Toast.makeText(this, R.string.account_alert_invalid_initial_amount, Toast.LENGTH_SHORT).show();
            return;
        }
        DTMoneda moneda = monedas.get(spMoneda.getSelectedItemPosition());
        if (cuenta == null) {
            Cuenta nueva = new Cuenta(nombre, nombre, moneda.getMonedaId(), saldoIni);
            nueva.monedaSimbolo = moneda.getMonedaSimbolo();
            nueva.color = getResources().getResourceEntryName(R.color.colorAccent);
            nueva.colorLight = getResources().getResourceEntryName(R.color.colorAccentLight);
            nueva.iconIsColorful = true;
            nueva.icono = getResources().getResourceEntryName(R.drawable.ic_cuenta_cash_24dp);
            nueva.orden = database.getCuentaDao().listOrdered().size() + 1;
            database.getCuentaDao().insert(nueva);
        } else {
            Cuenta editada = new Cuenta(cuenta);
            editada.nombre = nombre;
            editada.descripcion = nombre;
            editada.monedaId = moneda.getMonedaId();
            editada.monedaSimbolo = moneda.getMonedaSimbolo();
            editada.saldoIni = saldoIni;
            database.getCuentaDao().update(editada);
        }
        setResult(RESULT_OK);
        finish();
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
