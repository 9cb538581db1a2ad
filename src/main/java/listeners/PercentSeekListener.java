package listeners;

import android.widget.SeekBar;

import com.fentavo.expenless.Actividades.ActivityAgregarPresupuesto;

/**
 * The budget's percentage bar (progress 100 = 0%): each change the user makes is shown and
 * applied to the group amounts, as the -/+ buttons do.
 */
public final class PercentSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityAgregarPresupuesto activity;

    public PercentSeekListener(ActivityAgregarPresupuesto activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            activity.percentLabel.setText((progress - 100) + "%");
            activity.applyPercentage(progress - 100);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
