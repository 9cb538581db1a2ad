/*
 * Shows one form that switches between email sign-in and account creation with Firebase
 * Authentication, plus a password-reset link. onCreate binds the views and click handlers. It then
 * reads the starting mode from the launching intent and passes it to setFormMode, which rewrites
 * texts and visibility and stores the resulting mode in modo. The action button and the toggle
 * link both branch on modo, so the field must match what is on screen. Creating an account, and
 * switching into that mode, happen only when AccessChecker.isPremium() returns true.
 */
package com.fentavo.expenless.Actividades;

import access.AccessChecker;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.fentavo.expenless.R;

import listeners.LoginCompleteListener;
import listeners.RegisterCompleteListener;
import listeners.ResetFailureListener;
import listeners.ResetSuccessListener;

import app.util.FinanzasUtil;

import analytics.AnalyticsLogger;

public class ActivityRegister extends androidx.appcompat.app.AppCompatActivity {

    public static final int MODO_NINGUNO = 0;
    private static final int MODO_DEFAULT = 1;
    /**
     * Has the same value, 1, as MODO_DEFAULT, so an intent without a mode extra opens the
     * registration form.
     */
    private static final int MODO_REGISTRO = 1;
    private static final int MODO_LOGIN = 2;
    /**
     * Holds MODO_LOGIN or MODO_REGISTRO once setFormMode has run; the action button and toggle
     * handlers decide what to do from it.
     */
    public int modo;

    public EditText emailField;
    public EditText passwordField;
    public EditText repeatPasswordField;
    public TextView toggleModeText;
    public TextView forgotPasswordText;
    public TextView titleText, subtitleText, switchPromptText;
    public TextView extraText;
    public Button actionButton;

    /**
     * Obtained at the start of onCreate and shared by the reset, sign-in and sign-up handlers and
     * by onStart.
     */
    public FirebaseAuth auth;
    /**
     * Copied from the "fromLogin" intent extra at the end of onCreate; stays false when the extra
     * is absent.
     */
    public boolean fromLogin = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       auth = FirebaseAuth.getInstance();

        setContentView(R.layout.activity_register);
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Enlazar vistas
        emailField = findViewById(R.id.emailField);
        passwordField = findViewById(R.id.passwordField);
        repeatPasswordField = findViewById(R.id.repeatPasswordField);
        toggleModeText = findViewById(R.id.toggleModeText);
        forgotPasswordText = findViewById(R.id.forgotPasswordText);
        titleText = findViewById(R.id.titleText);
        subtitleText = findViewById(R.id.subtitleText);
        switchPromptText = findViewById(R.id.switchPromptText);
        extraText = findViewById(R.id.extraText);
        forgotPasswordText = findViewById(R.id.forgotPasswordText);
        forgotPasswordText.setOnClickListener(v -> {
            String email = emailField.getText().toString();

            // A reset mail is requested only for a non-empty address. Unlike the action button,
            // this handler does not trim the text, so surrounding spaces reach Firebase as typed.
            if (email != null && email.compareTo("") != 0) {
                auth.sendPasswordResetEmail(email)
                        .addOnSuccessListener(new ResetSuccessListener(ActivityRegister.this))
                        .addOnFailureListener(new ResetFailureListener(ActivityRegister.this));
            } else {
                Toast.makeText(ActivityRegister.this, R.string.reset_contrasena_hint, Toast.LENGTH_SHORT).show();
            }
        });

        actionButton = findViewById(R.id.registerButton);
        actionButton.setOnClickListener(v -> {
            String email = emailField.getText().toString().trim();
            String password = passwordField.getText().toString();
            // Both fields are checked before the mode branch, so neither sign-in nor sign-up is
            // attempted with a blank email or password.
            if (email.isEmpty() || password.isEmpty()) {
                Toast.makeText(this, R.string.register_error_complete, Toast.LENGTH_SHORT).show();
                return;
            }

            if (modo == MODO_REGISTRO) {
                // Registration is refused here as well as in the toggle because the form can also
                // open in registration mode straight from the intent.
                if (!AccessChecker.isPremium()) {
                    Toast.makeText(this, R.string.register_es_pago, Toast.LENGTH_SHORT).show();
                    return;
                }

                // The repeat field is compared exactly and without trimming, so "abc" and "abc "
                // count as different passwords.
                if(password.compareTo(repeatPasswordField.getText().toString())==0) {
                    // Passing the activity to addOnCompleteListener scopes the listener to it, so
                    // Firebase drops the callback when the activity stops; the typed password is
                    // also handed to the listener.
                    auth.createUserWithEmailAndPassword(email, password)
                            .addOnCompleteListener(this, new RegisterCompleteListener(ActivityRegister.this, password));
                }
                else {
                    Toast.makeText(this, R.string.error_password_no_coincide, Toast.LENGTH_SHORT).show();

                }
            } else {
                // Only sign-in attempts are logged, and the log happens before the request is
                // sent.
                AnalyticsLogger.logLoginAttempt();

                auth.signInWithEmailAndPassword(email, password)
                        .addOnCompleteListener(this, new LoginCompleteListener(ActivityRegister.this));
            }
        });

        TextView toggleModeText = findViewById(R.id.toggleModeText);
        toggleModeText.setOnClickListener(v -> {
            // Moving from login to registration needs premium; from any other mode the link always
            // switches to login.
            if (modo == MODO_LOGIN) {

                if (!AccessChecker.isPremium()) {
                    Toast.makeText(this, R.string.register_es_pago, Toast.LENGTH_SHORT).show();
                }
                else
                    setFormMode(MODO_REGISTRO);
            } else {
                setFormMode(MODO_LOGIN);
            }
        });

        Intent parm = getIntent();
        // A missing extra falls back to MODO_DEFAULT, which means registration.
        modo = parm.getIntExtra("modoParametroLoginRegister",MODO_DEFAULT);

      // Must run after every view above is bound, because setFormMode writes to all of them.
      setFormMode(modo);
        FinanzasUtil.applyStatusBarTheme( R.color.status_bar_FinanzasDark,
            R.color.status_bar_FinanzasDark, getWindow(), getSupportActionBar() ,getApplicationContext());
        fromLogin = parm.getBooleanExtra("fromLogin",false);
    }

    public final void setFormMode(int nuevoModo) {
        // Any value other than MODO_LOGIN, MODO_NINGUNO included, builds the registration form and
        // stores MODO_REGISTRO.
        if (nuevoModo == MODO_LOGIN) {
            titleText.setText(R.string.register_titulo);
            repeatPasswordField.setVisibility(View.GONE);
            forgotPasswordText.setVisibility(View.VISIBLE);
            extraText.setVisibility(View.VISIBLE);
            actionButton.setText(R.string.login_accion);
            toggleModeText.setText(R.string.registro_accion);
            subtitleText.setText(R.string.register_subtitle);
            switchPromptText.setText(R.string.login_cuestion_cuenta);
            // Non-premium users in login mode get no toggle link or prompt, so they cannot reach
            // registration from this screen.
            if (!AccessChecker.isPremium()) {
                toggleModeText.setVisibility(View.GONE);
                switchPromptText.setVisibility(View.GONE);
            }

            modo = MODO_LOGIN;
        } else {
            titleText.setText(R.string.login_titulo);
            repeatPasswordField.setVisibility(View.VISIBLE);
            forgotPasswordText.setVisibility(View.GONE);
            extraText.setVisibility(View.GONE);
            actionButton.setText(R.string.registro_accion);
            toggleModeText.setText(R.string.login_accion);
            subtitleText.setText(R.string.registro_subtitle);
            switchPromptText.setText(R.string.registro_cuestion_cuenta);
            // Shown again explicitly because an earlier switch to login mode may have hidden them.
            toggleModeText.setVisibility(View.VISIBLE);
            switchPromptText.setVisibility(View.VISIBLE);
            modo = MODO_REGISTRO;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Recargar el usuario con sesión iniciada, si lo hay.
        FirebaseUser currentUser = auth.getCurrentUser();
        if (currentUser != null) {
            // Refreshes the signed-in user's data from Firebase; the returned task is not
            // observed, so its outcome does not change this screen.
            currentUser.reload();


        }

    }



    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater();
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

// The toolbar's up arrow closes the screen; the event is still passed on to the superclass.
if(id == android.R.id.home){
    this.finish();
}
        return super.onOptionsItemSelected(item);
    }
}
