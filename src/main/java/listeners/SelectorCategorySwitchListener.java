/*
 * Keeps the "SelectorCategory" flag in the "MisFinanzasPref" preferences file equal to the
 * settings switch's checked state. The flag is rewritten on every change, including a change made
 * by code.
 */
package listeners;

import android.content.Context;
import android.widget.CompoundButton;

import com.fentavo.expenless.Actividades.ActivityConfiguracion;

/**
 * Settings switch for asking the category of each new movement (preference "SelectorCategory").
 */
public final class SelectorCategorySwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityConfiguracion activity;

    public SelectorCategorySwitchListener(ActivityConfiguracion activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // apply() updates the in-memory preferences at once and saves them to disk in the
        // background, so the UI thread never waits.
        activity.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit()
                .putBoolean("SelectorCategory", isChecked).apply();
    }
}
