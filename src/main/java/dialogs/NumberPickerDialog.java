/*
 * Loads every subcategory from the database and keeps only those of categoriaId, unless
 * categoriaId is 0. It lists their names as a single-choice list with selectedPosition checked. A
 * tap sends origin and the picked subcategory to the target fragment if that fragment implements
 * Listener, then closes the dialog. The three fields pass through the saved state, so the caller
 * sets them before showing and re-creation restores them.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.util.List;

/**
 * Picks the subcategory of a receipt item: the subcategories of category categoriaId (0: of every
 * category) in a list, selectedPosition checked (-1: none). The target fragment hears the choice
 * together with the origin (the item's row) it was opened for.
 */
public class NumberPickerDialog extends DialogFragment {

    public interface Listener {
        void onSubCategoryPicked(int origin, DTSubCategoria subCategoria);
    }

    public int categoriaId;
    public int origin;
    /**
     * This is an index into the filtered list, not a subcategory id, and -1 checks no row. It
     * defaults to 0, so the first row is checked unless the caller sets another value.
     */
    public int selectedPosition;

    public NumberPickerDialog() {
    }

    public NumberPickerDialog(int categoriaId) {
        this.categoriaId = categoriaId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("categoriaId", categoriaId);
        outState.putInt("origin", origin);
        outState.putInt("selectedPosition", selectedPosition);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            categoriaId = savedInstanceState.getInt("categoriaId");
            origin = savedInstanceState.getInt("origin");
            selectedPosition = savedInstanceState.getInt("selectedPosition");
        }
        List<DTSubCategoria> subCategorias = FinanzasDataBase.getDatabase(requireContext()).getSubCategoriaDao().getAll();
        if (categoriaId != 0) {
            // removeIf changes the list returned by getAll in place, so that list must be mutable.
            // For example, with categoriaId 3 and subcategories of categories 1, 3 and 3, two rows
            // remain.
            subCategorias.removeIf(s -> s.getSubCategoriaCategoriaId() != categoriaId);
        }
        // nombres[i] and subCategorias.get(i) share an index, which is how a tapped position maps
        // back to its subcategory.
        String[] nombres = new String[subCategorias.size()];
        for (int i = 0; i < nombres.length; i++) {
            nombres[i] = subCategorias.get(i).getSubCategoriaNombre();
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.receipt_pick_category)
                .setSingleChoiceItems(nombres, selectedPosition, (d, which) -> {
                    // The target fragment is set by the caller. If there is none, or it lacks
                    // Listener, the tap only closes the dialog.
                    if (getTargetFragment() instanceof Listener) {
                        ((Listener) getTargetFragment()).onSubCategoryPicked(origin, subCategorias.get(which));
                    }
                    // Single-choice items do not close the dialog on their own, so it is dismissed
                    // explicitly here.
                    d.dismiss();
                })
                .create();
    }
}
