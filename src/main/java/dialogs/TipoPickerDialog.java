/*
 * Builds a flat list by walking the categories of sign tipo and, for each one, its subcategories
 * in their listed order. Three parallel lists hold the subcategory, its category and the label at
 * the same index. A tapped position therefore yields both ids, the name and the category's sign
 * for the host activity. tipo is saved and restored, and the Cancel button calls
 * onPickerCancelled.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.util.ArrayList;
import java.util.List;

/**
 * Subcategories of the categories of one sign (tipo: -1 expenses, 1 income), shown as
 * "Category - Subcategory". The pick (category id, subcategory id, name, sign) goes to the host
 * activity; closing without a pick is reported too.
 */
public class TipoPickerDialog extends DialogFragment {

    public interface TipoPickerListener {
        void onCategorySelected(DialogFragment dialog, int categoriaId, int subCategoriaId, String subCategoriaNombre, int signo);

        /**
         * The default does nothing, so hosts that ignore cancelling need not implement it. Only
         * the Cancel button calls it.
         */
        default void onPickerCancelled() {
        }
    }

    /**
     * This value is passed to findBySigno. With the empty constructor it is 0 until a saved state
     * restores it.
     */
    public int tipo;

    public TipoPickerDialog() {
    }

    public TipoPickerDialog(int tipo) {
        this.tipo = tipo;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tipo", tipo);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            tipo = savedInstanceState.getInt("tipo");
        }
        FinanzasDataBase db = FinanzasDataBase.getDatabase(requireContext());
        List<DTCategoria> categorias = db.getCategoriaDaoContract().findBySigno(tipo);
        List<DTSubCategoria> subCategorias = new ArrayList<>();
        List<String> nombres = new ArrayList<>();
        // categoriaDe repeats the owning category once per subcategory, in step with subCategorias
        // and nombres. For example, if Food holds Bread and Milk and Salary holds Bonus, index 2
        // gives Salary and Bonus.
        List<DTCategoria> categoriaDe = new ArrayList<>();
        for (DTCategoria categoria : categorias) {
            // A category with no subcategories adds no row, so it cannot be picked.
            List<DTSubCategoria> subs = db.getSubCategoriaDao().listByCategoryIdOrdered(categoria.getCategoriaId());
            for (DTSubCategoria sub : subs) {
                subCategorias.add(sub);
                categoriaDe.add(categoria);
                nombres.add(categoria.getCategoriaNombre() + " - " + sub.getSubCategoriaNombre());
            }
        }
        TipoPickerListener listener = (TipoPickerListener) requireActivity();
        // The sign sent is read from the picked category itself. The dialog passes this as the
        // first argument so the host can tell which picker answered.
        return new AlertDialog.Builder(requireContext())
                .setItems(nombres.toArray(new String[0]), (d, which) -> listener.onCategorySelected(this,
                        categoriaDe.get(which).getCategoriaId(), subCategorias.get(which).getSubCategoriaId(),
                        subCategorias.get(which).getSubCategoriaNombre(), categoriaDe.get(which).getCategoriaSigno()))
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onPickerCancelled())
                .create();
    }
}
