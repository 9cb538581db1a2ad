/*
 * Edits a tag's name in a text field and its colour in a six-column palette grid. The grid reports
 * taps to onItemSelected, which stores the chosen colour as a resource entry name in color. The
 * tag and the colour are kept in the saved state, and OK reads the trimmed name together with
 * color at the moment it is pressed.
 */
package dialogs;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;

import app.adapters.ColorPickerAdapter;

/**
 * New or edited tag: a name and a colour from the palette. OK hands name, colour (resource entry
 * name) and the tag's Firestore id to the host activity; an empty name is not saved.
 */
public class EtiquetaDialog extends DialogFragment implements ColorPickerAdapter.ItemSelectListener {

    public interface EtiquetaDialogListener {
        void saveEtiqueta(String title, String color, String etiquetaFsId);
    }

    public DTEtiqueta etiqueta;
    public String color;

    public EtiquetaDialog() {
    }

    public EtiquetaDialog(DTEtiqueta etiqueta) {
        this.etiqueta = etiqueta;
        // Starts from the tag's own colour; a null tag leaves color null until the palette default
        // is applied in onCreateDialog.
        this.color = etiqueta != null ? etiqueta.getEtiquetaColor() : null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("etiqueta", etiqueta);
        outState.putString("color", color);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            etiqueta = (DTEtiqueta) savedInstanceState.getSerializable("etiqueta");
            color = savedInstanceState.getString("color");
        }
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_crear_etiqueta, null);
        EditText nombre = view.findViewById(R.id.etiquetaET);
        if (etiqueta != null) {
            nombre.setText(etiqueta.getEtiquetaNombre());
        }
        TypedArray colores = getResources().obtainTypedArray(R.array.palette_colors);
        // With no colour yet, the first palette entry's resource name becomes the default, so OK
        // sends a palette colour name even when none was tapped.
        if (color == null) {
            color = getResources().getResourceEntryName(colores.getResourceId(0, 0));
        }
        ColorPickerAdapter adapter = new ColorPickerAdapter(requireContext(), colores, 0);
        adapter.listener = this;
        RecyclerView lista = view.findViewById(R.id.listaColores);
        lista.setLayoutManager(new GridLayoutManager(requireContext(), 6));
        lista.setAdapter(adapter);
        return new AlertDialog.Builder(requireContext())
                .setView(view)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    String texto = nombre.getText().toString().trim();
                    if (!texto.isEmpty()) {
                        ((EtiquetaDialogListener) requireActivity()).saveEtiqueta(texto, color,
                                etiqueta != null ? etiqueta.getEtiquetaFSId() : null);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onItemSelected(int position, int value) {
        TypedArray colores = getResources().obtainTypedArray(R.array.palette_colors);
        // Turns the tapped grid position into the palette entry's resource name: position 2 stores
        // the name of the third entry in palette_colors.
        color = getResources().getResourceEntryName(colores.getResourceId(position, 0));
        colores.recycle();
    }
}
