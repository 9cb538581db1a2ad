/*
 * First-run screen that creates the user's first account. The user types a name and an initial
 * balance, which AmountTextWatcher formats while typing, and picks a currency from the stored
 * list. The start button checks those inputs, parses the balance, inserts a Cuenta, clears the
 * "FirstRun" flag and replaces this screen with ActivityMain. A link opens ActivityRegister
 * through registerLauncher, whose result goes to RegisterResultCallback; that link is hidden when
 * a Firebase user is already signed in.
 */
package com.fentavo.expenless.Actividades;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTMoneda;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.List;

import callbacks.RegisterResultCallback;
import app.finance.dao.Cuenta;
import prompts.PromptDialog;
import utils.EtiquetaInsertAdapter;
import app.util.FinanzasUtil;

public class ActivityInitial extends AppCompatActivity implements PromptDialog.Listener {

    public FinanzasDataBase database;

    /**
     * 0 means no currency chosen; the start button refuses to create an account until the picker
     * sets a real id.
     */
    public int selectedCurrencyId = 0;

    public List<DTMoneda> currencies;

    /**
     * Registered in onCreate, as the Activity Result API requires before the activity starts; the
     * register screen's result goes to RegisterResultCallback.
     */
    public ActivityResultLauncher<Intent> registerLauncher;

    public Cuenta nuevaCuenta;

    public EditText etName, etSaldoIni, etMoneda;
    public ImageView ivImagen;
    public TextView tvTagline, tvLogseg;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial);

        database = FinanzasDataBase.getDatabase(this);

        // Loaded once here; the currency picker always offers this list.
        currencies = database.getCurrencyDao().getAllCurrencies();

        etName = findViewById(R.id.etNombreInicial);

        etSaldoIni = findViewById(R.id.etSaldoInicial);
        etSaldoIni.addTextChangedListener(new ActivityInitial.AmountTextWatcher(etSaldoIni));

        ivImagen = findViewById(R.id.ivImagenInicial);

        tvTagline = findViewById(R.id.titulotext32);

        registerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new RegisterResultCallback(this));

        etMoneda = findViewById(R.id.etMonedaInicial);
        etMoneda.setOnClickListener(view -> {

            String title = getResources().getString(R.string.reg_6Link_title_button);
            String subtitle= getResources().getString(R.string.selector_moneda_subtitulo);

            new EtiquetaInsertAdapter<>(
                    ActivityInitial.this, subtitle, title, FinanzasUtil.buildMonedaItems(ActivityInitial.this, currencies),
                    (callback, selectedValue) -> {
                        // The picked id is what the start button later uses to load the currency
                        // and fill in the account.
                        selectedCurrencyId = selectedValue.id;
                        etMoneda.setText(selectedValue.code + " - " + selectedValue.name);
                        callback.dismiss();
                    }
            ).show();

        });

        tvLogseg = findViewById(R.id.linkInicioSesion);
        tvLogseg.setOnClickListener(view -> {

            Intent intentRegister = new Intent(ActivityInitial.this, ActivityRegister.class);
            intentRegister.putExtra("modoParametroLoginRegister", 2);
            intentRegister.putExtra("fromLogin", true);
            registerLauncher.launch(intentRegister);
        });

        Button buttonEmpezar = findViewById(R.id.btnEmpezarInicial);
        buttonEmpezar.setOnClickListener(view -> {

            // Checks run in order and stop at the first failure with a toast: empty name, no
            // currency, empty balance, then more than 14 characters. The length counts the
            // watcher's separators too, so "1,234,567,890.12" (16 characters, 12 digits) is
            // refused.
            if(etName.getText().toString().compareTo("") == 0){
                Toast.makeText(ActivityInitial.this, R.string.account_invalid_name, Toast.LENGTH_SHORT)
                        .show();
            } else if (selectedCurrencyId == 0) {
                Toast.makeText(ActivityInitial.this, R.string.account_alert_no_currency, Toast.LENGTH_SHORT)
                        .show();
            } else if (etSaldoIni.getText().toString().equals("")) {
                Toast.makeText(ActivityInitial.this, R.string.account_alert_invalid_initial_amount, Toast.LENGTH_SHORT)
                        .show();
            } else if (etSaldoIni.getText().toString().length() > 14) {
                Toast.makeText(ActivityInitial.this, R.string.account_warning_exceed_max_digits, Toast.LENGTH_SHORT)
                        .show();
            } else {

                int currencyId = selectedCurrencyId;
                String textSaldoIni = etSaldoIni.getText().toString();
                String textoNombre = etName.getText().toString();

                DTMoneda newCurrency =  FinanzasDataBase.getDatabase(this).getCurrencyDao().getCurrencyById(currencyId);

                // Convierte el saldo a número en formato decimal
                String pattern = "#,###.##";
                DecimalFormat decimalFormat = new DecimalFormat(pattern);
                decimalFormat.setDecimalSeparatorAlwaysShown(true);

                // Grouping separators are removed before parsing. The symbols come from the
                // default locale, as in the watcher, so in an English locale "1,234.50" becomes
                // "1234.50".
                String valueTextSaldo = textSaldoIni.replace(String.valueOf(decimalFormat.getDecimalFormatSymbols().getGroupingSeparator()), "");

                BigDecimal valueSaldo = BigDecimal.ZERO;

                try{
                    // parse returns a Long or a Double, and its toString feeds BigDecimal:
                    // "1234.50" parses to 1234.5 and gives BigDecimal 1234.5. If parsing fails,
                    // the balance stays zero and the account is still created.
                    Number n = decimalFormat.parse(valueTextSaldo);
                    String resultado = n.toString();
                    valueSaldo = new BigDecimal(resultado);
                }catch (ParseException e) {
                    e.printStackTrace();
                }

                // Creación de la cuenta en la variable destino
                nuevaCuenta = new Cuenta();
                nuevaCuenta.saldoIni = valueSaldo;
                nuevaCuenta.nombre = textoNombre;
                nuevaCuenta.descripcion = textoNombre;
                nuevaCuenta.monedaId = currencyId;
                nuevaCuenta.monedaSimbolo = newCurrency.getMonedaSimbolo();
                // The colors and icon are stored as resource entry names (strings), not numeric
                // resource ids.
                nuevaCuenta.color = getResources().getResourceEntryName(R.color.colorAccent);
                nuevaCuenta.iconIsColorful = true;
                nuevaCuenta.colorLight = getResources().getResourceEntryName(R.color.colorAccentLight);
                nuevaCuenta.icono = getResources().getResourceEntryName(R.drawable.ic_cuenta_cash_24dp);
                // The first account takes order 1.
                nuevaCuenta.orden = 1;


                // Crea la cuenta
                database.getCuentaDao().insert(nuevaCuenta);

                // Registra que ya no es primera ejecución
                SharedPreferences sharedPref = getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                // Cleared only after the insert returns; the main screen then replaces this one.
                editor.putBoolean("FirstRun", false);
                editor.apply();

                Log.w("LOGTEST", "Entro a Initial activiity.");
                startActivity(new Intent(ActivityInitial.this, ActivityMain.class));
                finish();

            }

        });

        // Comprueba si el teléfono posee pantalla para mostrar el logo.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;

        // Width is in raw pixels, not dp: a display 768 px wide or narrower hides the tagline and
        // logo.
        if (widthPixels <= 768) {
            tvTagline.setVisibility(View.GONE);
            ivImagen.setVisibility(View.GONE);
        }

        // Status bar coloring
        FinanzasUtil.applyStatusBarTheme(
                R.color.colorCaldero,
                R.color.colorCaldero,
                getWindow(),
                getSupportActionBar(),
                getApplicationContext());

        // Comprueba si ya está logged in para ocultar opciones
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();

        // With a Firebase user already signed in, the sign-in link and the text beside it are
        // hidden.
        if(currentUser != null) {
            tvLogseg.setVisibility(View.GONE);
            View tvOCtinua = findViewById(R.id.textViewOctinuar);

            tvOCtinua.setVisibility(View.GONE);
        }

    }

    /**
     * Rewrites an EditText as a grouped number after each edit. Once a decimal separator is typed
     * it keeps up to two decimals, and it moves the caret to stay the same distance from the end
     * of the text.
     */
    public static final class AmountTextWatcher implements TextWatcher {

        public final DecimalFormat decimalFormat;
        public final DecimalFormat decimalFormatLong;
        public final EditText editText;
        /**
         * Set in onTextChanged, which runs before afterTextChanged for the same edit, to choose
         * the format there.
         */
        public boolean formatDecimals;

        public AmountTextWatcher(EditText editText) {
            decimalFormat   = new DecimalFormat("#,###.##");
            decimalFormat.setDecimalSeparatorAlwaysShown(true);
            decimalFormatLong = new DecimalFormat("#,###");
            this.editText   = editText;
            formatDecimals = false;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Nothing yet
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (charSequence.toString().contains(String.valueOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator()))) {
                // contains decimals >> reformat text as decimal
                formatDecimals = true;
            } else {
                formatDecimals = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Removed while rewriting, since setText would otherwise call this watcher again and
            // loop.
            editText.removeTextChangedListener(this);

            try {

                int inilen, position;
                Number v;

                // Read after the edit, so the caret shift below measures only what reformatting
                // added or removed.
                inilen  = editText.getText().length();

                String inString = s.toString();
                String text = inString.replace(String.valueOf(decimalFormat.getDecimalFormatSymbols().getGroupingSeparator()), "");
                // Empty or unparseable text throws ParseException, caught below, which leaves the
                // text as typed.
                v = decimalFormat.parse(text);
                position = editText.getSelectionStart();

                if(formatDecimals) {
                    // Shows as many decimals as were typed, up to two, so trailing zeros stay.
                    int typedDecimals = text.length() - text.indexOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator()) - 1;
                    decimalFormat.setMinimumFractionDigits(Math.min(typedDecimals, 2));
                    // For example, "1234.5" gives 1 and shows "1,234.5". "1234." gives 0, and the
                    // always-shown separator keeps "1,234." so typing can continue. "1234.567"
                    // gives 3, capped at 2, and shows "1,234.57".
                    editText.setText(decimalFormat.format(v));
                } else {
                    // Without a decimal separator the value shows as a grouped integer: "1234"
                    // becomes "1,234".
                    editText.setText(decimalFormatLong.format(v));
                }

                int endlen = editText.getText().length();
                // Keeps the caret the same distance from the end: "1234" with the caret at 4
                // becomes "1,234", so the caret moves to 5.
                int sel = (position + (endlen - inilen));

                if ((sel > 0) && (sel <= editText.getText().length())) {
                    editText.setSelection(sel);
                } else if (sel <= 0) {
                    editText.setSelection(0);
                } else {
                    // A result past the end puts the caret one before the end.
                    editText.setSelection(editText.getText().length() - 1);
                }

            } catch (NumberFormatException nfe) {
            } catch (ParseException e) {
            }

            // Re-added after the try, so the watcher stays attached even when parsing fails.
            editText.addTextChangedListener(this);
        }
    }

}
