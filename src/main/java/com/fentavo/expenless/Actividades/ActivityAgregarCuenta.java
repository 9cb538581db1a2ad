package com.fentavo.expenless.Actividades;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMoneda;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import access.AccessChecker;
import app.finance.dao.Cuenta;
import app.util.DateUtils;
import app.util.FinanzasUtil;
import serializers.CuentaSerializer;
import sync.CuentaSync;

/**
 * Account editor: a new account (no extra) or the account "ParamCuenta" (name, currency, opening
 * balance and, for a credit card, its limit, closing and payment days, payment account and
 * automatic payment). An existing account can be deleted from the toolbar. Answers RESULT_OK once
 * saved or deleted.
 */
public class ActivityAgregarCuenta extends AppCompatActivity {

    public FinanzasDataBase database;
    public DTCuenta cuenta;
    public ArrayList<DTMoneda> monedas;
    /** Accounts that can pay this card; the spinner's first row is "none". */
    public ArrayList<DTCuenta> cuentasPago;
    public EditText etNombre, etSaldoIni, etLimite, etDiaCierre, etDiaPago;
    public Spinner spMoneda, spCuentaPago;
    public CheckBox chkTarjeta, chkPagoAutomatico;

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
        chkTarjeta = findViewById(R.id.chkTarjetaCuenta);
        etLimite = findViewById(R.id.etLimiteCreditoCuenta);
        etDiaCierre = findViewById(R.id.etDiaCierreCuenta);
        etDiaPago = findViewById(R.id.etDiaPagoCuenta);
        spCuentaPago = findViewById(R.id.spCuentaPagoCuenta);
        chkPagoAutomatico = findViewById(R.id.chkPagoAutomaticoCuenta);

        monedas = database.getCurrencyDao().getAllCurrencies();
        ArrayList<String> nombres = new ArrayList<>();
        for (DTMoneda moneda : monedas) {
            nombres.add(moneda.getMonedaFullDescripcion());
        }
        spMoneda.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, nombres));

        int cuentaId = getIntent().getIntExtra("ParamCuenta", 0);
        cuentasPago = new ArrayList<>();
        ArrayList<String> nombresPago = new ArrayList<>();
        nombresPago.add(getString(R.string.accounts_sin_cuenta_pago));
        for (DTCuenta otra : (List<DTCuenta>) database.getCuentaDao().listOrdered()) {
            if (otra.getCuentaId() != cuentaId) {
                cuentasPago.add(otra);
                nombresPago.add(otra.getCuentaNombre());
            }
        }
        spCuentaPago.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, nombresPago));
        chkTarjeta.setOnCheckedChangeListener((button, checked) ->
                findViewById(R.id.llTarjetaCuenta).setVisibility(checked ? View.VISIBLE : View.GONE));

        if (cuentaId != 0) {
            cuenta = database.getCuentaDao().getDtById(cuentaId);
            etNombre.setText(cuenta.getCuentaNombre());
            etSaldoIni.setText(cuenta.getCuentaSaldoIni().toPlainString());
            for (int i = 0; i < monedas.size(); i++) {
                if (monedas.get(i).getMonedaId() == cuenta.getCuentaMonedaId()) {
                    spMoneda.setSelection(i);
                }
            }
            chkTarjeta.setChecked(cuenta.isCuentaEsTarjeta());
            if (cuenta.isCuentaEsTarjeta()) {
                etLimite.setText(cuenta.getCuentaLimiteCredito().toPlainString());
                etDiaCierre.setText(String.valueOf(cuenta.getCuentaFechaCierre()));
                etDiaPago.setText(String.valueOf(cuenta.getCuentaFechaPago()));
                chkPagoAutomatico.setChecked(Boolean.TRUE.equals(cuenta.getCuentaPagoAutomatico()));
                for (int i = 0; i < cuentasPago.size(); i++) {
                    if (cuenta.getCuentaCuentaPagoId() != null && cuentasPago.get(i).getCuentaId() == cuenta.getCuentaCuentaPagoId()) {
                        spCuentaPago.setSelection(i + 1);
                    }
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
        boolean esTarjeta = chkTarjeta.isChecked();
        BigDecimal limite = BigDecimal.ZERO;
        int diaCierre = 1, diaPago = 10;
        if (esTarjeta) {
            try {
                String textoLimite = etLimite.getText().toString();
                limite = textoLimite.isEmpty() ? BigDecimal.ZERO : new BigDecimal(textoLimite);
                diaCierre = Integer.parseInt(etDiaCierre.getText().toString());
                diaPago = Integer.parseInt(etDiaPago.getText().toString());
            } catch (NumberFormatException e) {
                diaCierre = 0;
            }
            if (diaCierre < 1 || diaCierre > 31 || diaPago < 1 || diaPago > 31) {
                Toast.makeText(this, R.string.accounts_dia_invalido, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        int pago = spCuentaPago.getSelectedItemPosition();
        Integer cuentaPagoId = esTarjeta && pago > 0 ? cuentasPago.get(pago - 1).getCuentaId() : null;

        DTMoneda moneda = monedas.get(spMoneda.getSelectedItemPosition());
        Cuenta guardada;
        if (cuenta == null) {
            guardada = new Cuenta(nombre, nombre, moneda.getMonedaId(), saldoIni);
            guardada.color = getResources().getResourceEntryName(R.color.colorAccent);
            guardada.colorLight = getResources().getResourceEntryName(R.color.colorAccentLight);
            guardada.iconIsColorful = true;
            guardada.icono = getResources().getResourceEntryName(R.drawable.ic_cuenta_cash_24dp);
            guardada.orden = database.getCuentaDao().listOrdered().size() + 1;
        } else {
            guardada = new Cuenta(cuenta);
            // A card's closings are counted from the day the account became a card.
            if (esTarjeta && !cuenta.isCuentaEsTarjeta()) {
                guardada.tarjetaCreacion = Calendar.getInstance().getTime();
            }
        }
        guardada.nombre = nombre;
        guardada.descripcion = nombre;
        guardada.monedaId = moneda.getMonedaId();
        guardada.monedaSimbolo = moneda.getMonedaSimbolo();
        guardada.saldoIni = saldoIni;
        guardada.esTarjeta = esTarjeta;
        guardada.limiteCredito = limite;
        guardada.fechaCierre = diaCierre;
        guardada.fechaPago = diaPago;
        guardada.cuentaPagoId = cuentaPagoId;
        guardada.pagoAutomatico = esTarjeta && cuentaPagoId != null && chkPagoAutomatico.isChecked();
        if (cuenta == null) {
            guardada.cuentaId = (int) database.getCuentaDao().insert(guardada);
        } else {
            database.getCuentaDao().update(guardada);
        }
        String uid = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE).getString("fsUserId", "");
        if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(uid)) {
            // Its cloud copy is written at once (the movements saved in it name it by its cloud
            // id), as the start's upload writes a new one, and the accounts' stamp tells the other
            // installs to download them.
            DocumentReference usuario = FirebaseFirestore.getInstance().collection("usuarios").document(uid);
            DocumentReference documento = guardada.fsId == null ? usuario.collection("cuentas").document() : usuario.collection("cuentas").document(guardada.fsId);
            database.getCuentaDao().updateFsId(guardada.cuentaId, documento.getId());
            database.getCuentaDao().markSynced(guardada.cuentaId);
            Map<String, Object> data = new CuentaSerializer(database.getCuentaDao().getDtById(guardada.cuentaId)).toMap();
            data.put("CuentaCuentaPagoFSId", cuentaPagoId == null ? null : database.getCuentaDao().getDtById(cuentaPagoId).getCuentaFSId());
            WriteBatch batch = FirebaseFirestore.getInstance().batch();
            batch.set(documento, data);
            batch.update(usuario, "lastUpdateCuentas", DateUtils.now());
            batch.commit();
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (cuenta != null) {
            getMenuInflater().inflate(R.menu.menu_dialogo_eliminar, menu);
        }
        return true;
    }

    /** Deletes the account with its movements, transfers, scheduled movements and card closings. */
    public final void eliminar() {
        if (database.getCuentaDao().count3() <= 1) {
            Toast.makeText(this, R.string.accounts_ultima_cuenta, Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.titulo_eliminar)
                .setMessage(R.string.dialogo_mensaje_confirmar_borrar)
                .setPositiveButton(R.string.boton_dialogo_borrar, (dialog, which) -> {
                    CuentaSync.eliminar(this, cuenta);
                    setResult(RESULT_OK);
                    finish();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.menu_eliminar2) {
            eliminar();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
