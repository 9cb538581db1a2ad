// Stand-in for the PremiumHelper (Zipoapps) splash screen: once the helper is ready it calls
// J0(result); J0 opens the configured intro screen while the intro_complete flag is false, else the
// main screen, and closes the splash. No offer or ad is shown on the way.
package com.zipoapps.premiumhelper.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import com.zipoapps.premiumhelper.util.e0_2;

import k4.m_2;
import kotlin.Unit;

public class PHSplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is nothing to load (no billing, no remote configuration): hand over right after
        // the activity is created.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isFinishing()) {
                J0(new e0_2<>(Unit.INSTANCE, null));
            }
        });
    }

    public void J0(e0_2<Unit> result) {
        m_2 premiumHelper = m_2.a_2.a();
        PremiumHelperConfiguration configuration = premiumHelper.configuration;
        Class<? extends Activity> next = configuration.mainActivityClass;
        if (configuration.introActivityClass != null
                && !premiumHelper.f.getBoolean("intro_complete", false)) {
            next = configuration.introActivityClass;
        }
        startActivity(new Intent(this, next));
        finish();
    }
}
