package tutorial;

import android.view.View;

/**
 * Help step about one view of the screen.
 */
public class HelpTargetView extends HelpTarget {
    public final View view;

    public HelpTargetView(View view, String title, String description) {
        super(title, description);
        this.view = view;
    }
}
