package dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * Actions offered for one movement row; the host opens the matching editor.
 */
public class OpcionesMovimientoDialog extends DialogFragment {

    public interface Listener {
    }
}
