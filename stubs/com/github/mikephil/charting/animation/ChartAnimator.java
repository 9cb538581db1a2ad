// Stand-in for MPAndroidChart (not served by the registries here): animation phases (the stand-in does not animate: both phases stay 1).
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
