/*
 * The bar calls onOffsetChanged on each scroll step, and the header view is looked up again on
 * every call.
 */
package app.listeners;

import android.view.View;

import com.fentavo.expenless.Actividades.ActivityTrabajarCategoriaScrolling;
import com.fentavo.expenless.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The category header fades out as the bar collapses.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ActivityTrabajarCategoriaScrolling activity;

    public AppBarOffsetListener(ActivityTrabajarCategoriaScrolling activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        View header = activity.findViewById(R.id.linearHeader);
        int rango = appBarLayout.getTotalScrollRange();
        // verticalOffset runs from 0 down to minus the scroll range. For a range of 200 and an
        // offset of -50, alpha is 1 - 50/200 = 0.75. A range of 0 keeps the header opaque and
        // avoids dividing by zero.
        header.setAlpha(rango == 0 ? 1f : 1f - Math.abs(verticalOffset) / (float) rango);
    }
}
