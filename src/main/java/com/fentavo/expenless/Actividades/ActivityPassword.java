/*
 * Sets or checks the app password kept in MisFinanzasPref, optionally offering biometric unlock
 * first. onCreate sets RESULT_CANCELED before anything else, so every exit that skips desbloquear
 * reports a cancel. Both the accept button (through aceptar) and a successful fingerprint end in
 * desbloquear, the one place that sets RESULT_OK and closes the screen.
 */
package com.fentavo.expenless.Actividades;

import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fentavo.expenless.R;

/**
 * App lock. "Modo" 1 sets the password (typed twice), 2 asks for it, 5 asks for the fingerprint
 * first and keeps the password field as the other way in. Answers RESULT_OK only for the right
 * password, a recognised fingerprint or a password that was set; back answers RESULT_CANCELED.
 */
public class ActivityPassword extends AppCompatActivity {

    public int modo;
    public SharedPreferences prefs;
    public EditText etPassword, etRepetir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        prefs = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE);
        // Without a Modo extra the screen asks for the password. In aceptar, every value other
        // than 1, including 5, takes the checking branch.
        modo = getIntent().getIntExtra("Modo", 2);
        etPassword = findViewById(R.id.etPassword);
        etRepetir = findViewById(R.id.etPasswordRepetir);
        // The repeat field is only shown while setting a password.
        etRepetir.setVisibility(modo == 1 ? View.VISIBLE : View.GONE);
        Button aceptar = findViewById(R.id.btnPasswordAceptar);
        aceptar.setOnClickListener(v -> aceptar());
        setResult(RESULT_CANCELED);
        if (modo == 5) {
            pedirHuella();
        }
    }

    public final void aceptar() {
        String password = etPassword.getText().toString();
        if (modo == 1) {
            // An empty password is refused even when both fields match, so this branch never
            // stores an empty one.
            if (password.isEmpty() || !password.equals(etRepetir.getText().toString())) {
                Toast.makeText(this, R.string.error_password_no_coincide, Toast.LENGTH_SHORT).show();
                return;
            }
            // Saving also turns PasswordEnabled on. apply writes to disk in the background, but
            // readers of these preferences in this process see the new values at once.
            prefs.edit().putString("Password", password).putBoolean("PasswordEnabled", true).apply();
            desbloquear();
        } else if (!password.isEmpty() && password.equals(prefs.getString("Password", null))) {
            desbloquear();
        } else {
            // A wrong entry clears the field and keeps the screen open for another try.
            etPassword.setText("");
            Toast.makeText(this, R.string.activities2_password_incorrecta, Toast.LENGTH_SHORT).show();
        }
    }

    public final void pedirHuella() {
        // The negative button's listener does nothing, so cancelling the prompt just leaves the
        // password field as the way in.
        BiometricPrompt prompt = new BiometricPrompt.Builder(this)
                .setTitle(getString(R.string.activities2_desbloquear))
                .setNegativeButton(getString(android.R.string.cancel), getMainExecutor(), (dialog, which) -> { })
                .build();
        // Only success is handled. A failed or errored attempt keeps the screen open with the
        // RESULT_CANCELED set in onCreate.
        prompt.authenticate(new CancellationSignal(), getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                desbloquear();
            }
        });
    }

    public final void desbloquear() {
        setResult(RESULT_OK);
        finish();
    }
}
