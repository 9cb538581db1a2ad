package dialogs;

import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.TiposDatos.DTCuenta;

/**
 * Default currency picker; the host receives the account whose currency becomes the default.
 */
public class SeleccionMonedaDialog extends DialogFragment {

    public interface Listener {
        void onMonedaDefectoSeleccionada(DTCuenta cuenta);
    }
}
