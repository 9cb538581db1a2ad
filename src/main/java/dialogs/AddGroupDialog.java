package dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * Adding a budget group: the host activity is asked for the group with the grouping mode.
 */
public class AddGroupDialog extends DialogFragment {

    public interface AddGroupListener {
        void onAddGroupRequested(int modo);
    }
}
