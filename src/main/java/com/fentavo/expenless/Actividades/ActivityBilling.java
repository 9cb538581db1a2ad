package com.fentavo.expenless.Actividades;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fentavo.expenless.R;

import access.AccessChecker;

/**
 * Purchase screen of the older lists. Purchases go through the app store, a host service that is
 * not present here: nothing is bought or granted; the screen says whether premium is active and
 * closes.
 */
public class ActivityBilling extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, AccessChecker.isPremium() ? R.string.activities2_premium_activo
                : R.string.activities2_compras_no_disponibles, Toast.LENGTH_LONG).show();
        finish();
    }
}
