package animations;

import android.widget.Toast;

import com.fentavo.expenless.Actividades.ActivityMain;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import java.util.ArrayList;

/**
 * Tells on the UI thread how many movements the voice entry added, and shows them on the main
 * screen.
 */
public final class TransactionAnimation implements Runnable {
    public final int source;
    public final ActivityMain activity;
    public final ArrayList<DTMovimiento> movimientos;

    public TransactionAnimation(int source, ActivityMain activity, ArrayList<DTMovimiento> movimientos) {
        this.source = source;
        this.activity = activity;
        this.movimientos = movimientos;
    }

    @Override
    public void run() {
        int palabra = movimientos.size() == 1 ? R.string.word_transaccion : R.string.word_transacciones;
        Toast.makeText(activity, "+" + movimientos.size() + " " + activity.getString(palabra), Toast.LENGTH_SHORT).show();
        // The open tab is loaded again with the new movements, as after the movement editor.
        activity.actualizarCuentas();
    }
}
