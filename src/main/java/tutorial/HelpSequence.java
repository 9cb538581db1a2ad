package tutorial;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Help tour: its steps shown one after the other (title and description); closing a step goes on
 * to the next one when continueOnCancel is set.
 */
public class HelpSequence {
    public final Activity activity;
    public final List<HelpTarget> targets = new ArrayList<>();
    public boolean continueOnCancel;

    public HelpSequence(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        show(0);
    }

    private void show(int index) {
        if (index >= targets.size()) {
            return;
        }
        HelpTarget target = targets.get(index);
        new AlertDialog.Builder(activity)
                .setTitle(target.title)
                .setMessage(target.description)
                .setPositiveButton(android.R.string.ok, (d, which) -> show(index + 1))
                .setOnCancelListener(d -> {
                    if (continueOnCancel) {
                        show(index + 1);
                    }
                })
                .show();
    }
}
