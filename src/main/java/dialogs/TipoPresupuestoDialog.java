package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.R;

/**
 * Three-choice dialog. It reports 1 for nuevoPresupuestoRL, 2 for generarPresupuestoRL and 3 for
 * copiarPresupuestoRL, then closes.
 */
public class TipoPresupuestoDialog extends DialogFragment {
    // Utilizar esta instancia de la interfaz para entregar los resultados de la ventana de diálogo al fragmento o actividad anfitriona.

    public interface Listener {
        public void onTipoPresupuestoSeleccionado(int opcion);
    }
    Listener listener;
    /**
     * Defaults to true, so a re-creation through the no-arg constructor reports to the target
     * fragment.
     */
    boolean vengoDeFragment = true;
    public TipoPresupuestoDialog() {
        this.vengoDeFragment = true;
    }

    public TipoPresupuestoDialog(boolean vengoDeFragment) {
        this.vengoDeFragment = vengoDeFragment;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Verificar si el anfitrión implementa la interfaz de la ventana de diálogo.
        try {
            // Instantiate the NoticeDialogListener so we can send events to the host
            // Instanciar la interfaz listener con esto
            if (vengoDeFragment) {
                // The caller must have set a target fragment. A null target passes the cast
                // without an exception; only a target of another type raises ClassCastException.
                listener = (Listener) getTargetFragment();
            } else {
               // With false, the host activity itself must implement the listener.
               listener = (Listener) activity;
            }
        } catch (ClassCastException e) {
            // El anfitrión no implementó la interfaz. Lanzar excepción.
            throw new ClassCastException(toString() + " must implement NoticeDialogListener");
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Obtener el diseñador de layouts y los botones.
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_nuevo_presupuesto, null);
        RelativeLayout nuevoPresupuesto = view.findViewById(R.id.nuevoPresupuestoRL);
        RelativeLayout generarPresupuesto = view.findViewById(R.id.generarPresupuestoRL);
        RelativeLayout copiarPresupuesto = view.findViewById(R.id.copiarPresupuestoRL);

        // The codes 1, 2 and 3 are fixed and must match what the listener expects.
        nuevoPresupuesto.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Pasar resultado a la actividad que llamó al fragmento
                listener.onTipoPresupuestoSeleccionado(1);
                // Cerrar el diálogo
                dismiss();
            }
        });
        generarPresupuesto.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Pasar resultado a la actividad que llamó al fragmento
                listener.onTipoPresupuestoSeleccionado(2);
                // Cerrar el diálogo
                dismiss();
            }
        });
        copiarPresupuesto.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Pasar resultado a la actividad que llamó al fragmento
                listener.onTipoPresupuestoSeleccionado(3);
                // Cerrar el diálogo
                dismiss();
            }
        });
        // Asignamos la vista y creamos el diálogo.

        builder.setView(view);
        AlertDialog dialog= builder.create();
        return dialog;
    }
}
