package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic list picker that reports the zero-based index of the tapped entry in opciones.
 */
public class ListaOpcionesDialog extends DialogFragment {
    // Utilizar esta instancia de la interfaz para entregar los resultados de la ventana de diálogo a la actividad anfitriona.

    public interface Listener {
        public void onOpcionSeleccionada(int posicion);
    }
    Listener listener;

    public String titulo;
    public List<String> opciones;
    private int callerId;

    public ListaOpcionesDialog() {
    }

    public ListaOpcionesDialog(int callerId) {
        this.callerId = callerId;
    }

    /**
     * opciones must be non-null before onCreateDialog runs. The no-arg constructor leaves both
     * fields null.
     */
    public ListaOpcionesDialog(String titulo, List<String> opciones) {
        this.titulo = titulo;
        this.opciones = opciones;
    }

    // Utilizar este método de instancia para asegurarse de que la actividad anfitriona implementó la interfaz de la ventana de diálogo.

    public void onAttach(Context context) {
        super.onAttach(context);
        // Verificar si la actividad anfitriona implementa la interfaz de la ventana de diálogo.
        try {
            // Instantiate the NoticeDialogListener so we can send events to the host
            // Instanciar la interfaz NoticeDialogListener  para que podamos enviar eventos a la actividad anfitriona.
            listener = (Listener) context;
        } catch (ClassCastException e) {
            // La actividad anfitriona no implementó la interfaz. Lanzar excepción.
            throw new ClassCastException(toString() + " must implement NoticeDialogListener");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("titulo", titulo);
        outState.putInt("callerId", callerId);
        if (opciones != null) {
            outState.putStringArrayList("opciones", new ArrayList<>(opciones));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (opciones == null && savedInstanceState != null) {
            titulo = savedInstanceState.getString("titulo");
            callerId = savedInstanceState.getInt("callerId");
            opciones = savedInstanceState.getStringArrayList("opciones");
        }

        // Copied into an array for setItems. The order is kept, so the reported index matches
        // opciones.
        final CharSequence[] items = opciones.toArray(new CharSequence[opciones.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(titulo)
                .setItems(items, new DialogInterface.OnClickListener() {
                    // An items list closes the dialog by itself after a tap, so no dismiss is
                    // needed here.
                    public void onClick(DialogInterface dialog, int item) {
                        // Pasar resultado a la actividad que llamó al fragmento
                        listener.onOpcionSeleccionada(item);
                    }
                });

        return builder.create();
    }
}
