package com.fentavo.expenless.Actividades;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fentavo.expenless.R;

import access.AccessChecker;
import services.AppServices;

/**
 * Purchase screen of the older lists: it opens the premium offer (or says premium is active) and
 * closes.
 */
public class ActivityBilling extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AccessChecker.isPremium()) {
            Toast.makeText(this, R.string.activities2_premium_activo, Toast.LENGTH_LONG).show();
        } else {
            AppServices.showPremiumOffer(this, "billing");
        }
        finish();
    }
}
