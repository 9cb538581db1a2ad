package app.util;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

/** Moves a progress bar from 0 to {@link #targetProgress} over the animation's duration. */
public class ProgressAnimation extends Animation {
    public ProgressBar progressBar;
    public int targetProgress;

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        progressBar.setProgress((int) (targetProgress * interpolatedTime));
    }
}
