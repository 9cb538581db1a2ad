package com.fentavo.expenless.Actividades;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fentavo.expenless.R;

/**
 * Voice entry settings: mic button (and the receipt scan button) on the main screen, open the
 * editor for a single dictated movement, close the app after a widget dictation, movement
 * animation (the preferences the main screen reads, with its defaults).
 */
public class ActivityConfiguracionMic extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuracion_mic);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SharedPreferences prefs = getSharedPreferences("MisFinanzasPref", MODE_PRIVATE);
        enlazar(prefs, R.id.switch_mic_button, "showMicButton", true);
        enlazar(prefs, R.id.switch_scan_button, "showSmartScanButton", false);
        enlazar(prefs, R.id.switch_open_edit, "openEditTrn", false);
        enlazar(prefs, R.id.switch_close_app, "closeAppAfterWidgetMic", true);
        enlazar(prefs, R.id.switch_anim, "showAnimTrns", true);
    }

    public final void enlazar(SharedPreferences prefs, int id, String clave, boolean porDefecto) {
        CompoundButton interruptor = findViewById(id);
        interruptor.setChecked(prefs.getBoolean(clave, porDefecto));
        interruptor.setOnCheckedChangeListener((boton, activo) -> prefs.edit().putBoolean(clave, activo).apply());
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
