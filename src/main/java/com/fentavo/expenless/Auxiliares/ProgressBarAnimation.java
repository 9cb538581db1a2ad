package com.fentavo.expenless.Auxiliares;

import android.widget.ProgressBar;

import app.util.ProgressAnimation;

/**
 * The app's ProgressAnimation for a bar filling up to {@code to}; the bar always starts from 0.
 */
public class ProgressBarAnimation extends ProgressAnimation {

    public ProgressBarAnimation(ProgressBar progressBar, float from, float to) {
        this.progressBar = progressBar;
        this.targetProgress = (int) to;
    }
}
