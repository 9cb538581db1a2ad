/*
 * Builds a multi-choice list of the categories returned by findBySigno(-1), each followed by its
 * subcategories indented by three spaces. Items in the "tomadas" lists are left out, and items in
 * categorias or subCategorias start ticked. The four lists are saved to and restored from the
 * instance state, because a recreated dialog comes back through the no-argument constructor. On
 * OK, the ticked positions are split by type and passed with index to the host activity, which
 * must implement CategoryPickerListener.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.util.ArrayList;
import java.util.List;

/**
 * Expense categories and their subcategories to put in a budget group (several may be ticked);
 * those already in another group are left out, those of the group being edited come ticked.
 * OK hands the group index (null = new group) and the ticked ones to the host activity.
 */
public class CategoryPickerDialog extends DialogFragment {

    public interface CategoryPickerListener {
        void onCategoriesPicked(Integer index, ArrayList<DTCategoria> categorias, ArrayList<DTSubCategoria> subCategorias);
    }

    /**
     * The selections to pre-tick. They are compared by id only, not by object identity.
     */
    public ArrayList<DTCategoria> categorias;
    public ArrayList<DTSubCategoria> subCategorias;
    /**
     * Subcategories to hide because they are already used elsewhere.
     */
    public ArrayList<DTSubCategoria> subCategoriasTomadas;
    public ArrayList<DTCategoria> categoriasTomadas;
    /**
     * Passed back unchanged to the listener on OK.
     */
    public Integer index;

    public CategoryPickerDialog() {
    }

    /**
     * Direct construction only. After recreation the fields come from onCreateDialog's saved state
     * instead.
     */
    public CategoryPickerDialog(ArrayList<DTCategoria> categorias, ArrayList<DTSubCategoria> subCategorias,
                                ArrayList<DTSubCategoria> subCategoriasTomadas, ArrayList<DTCategoria> categoriasTomadas) {
        this.categorias = categorias;
        this.subCategorias = subCategorias;
        this.subCategoriasTomadas = subCategoriasTomadas;
        this.categoriasTomadas = categoriasTomadas;
    }

    /**
     * Scans linearly for the id; esCategoria decides which type the elements are cast to. The list
     * must hold elements of that type, or the cast throws.
     */
    private static boolean tomada(List<?> tomadas, int id, boolean esCategoria) {
        for (Object o : tomadas) {
            if (esCategoria ? ((DTCategoria) o).getCategoriaId() == id : ((DTSubCategoria) o).getSubCategoriaId() == id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("categorias", categorias);
        outState.putSerializable("subCategorias", subCategorias);
        outState.putSerializable("subCategoriasTomadas", subCategoriasTomadas);
        outState.putSerializable("categoriasTomadas", categoriasTomadas);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Restores the lists written by onSaveInstanceState, under the same keys.
        if (savedInstanceState != null) {
            categorias = (ArrayList<DTCategoria>) savedInstanceState.getSerializable("categorias");
            subCategorias = (ArrayList<DTSubCategoria>) savedInstanceState.getSerializable("subCategorias");
            subCategoriasTomadas = (ArrayList<DTSubCategoria>) savedInstanceState.getSerializable("subCategoriasTomadas");
            categoriasTomadas = (ArrayList<DTCategoria>) savedInstanceState.getSerializable("categoriasTomadas");
        }
        FinanzasDataBase db = FinanzasDataBase.getDatabase(requireContext());
        // These three lists grow together, one entry per shown row, so a position in the dialog
        // indexes all three.
        List<Object> opciones = new ArrayList<>();
        List<String> nombres = new ArrayList<>();
        List<Boolean> marcadas = new ArrayList<>();
        for (Object c : db.getCategoriaDaoContract().findBySigno(-1)) {
            DTCategoria categoria = (DTCategoria) c;
            if (!tomada(categoriasTomadas, categoria.getCategoriaId(), true)) {
                opciones.add(categoria);
                nombres.add(categoria.getCategoriaNombre());
                marcadas.add(tomada(categorias, categoria.getCategoriaId(), true));
            }
            // Runs even when the category itself was hidden as taken. A taken category's free
            // subcategories still appear, with no heading row above them.
            for (Object s : db.getSubCategoriaDao().listByCategoryIdOrdered(categoria.getCategoriaId())) {
                DTSubCategoria sub = (DTSubCategoria) s;
                if (!tomada(subCategoriasTomadas, sub.getSubCategoriaId(), false)) {
                    opciones.add(sub);
                    nombres.add("   " + sub.getSubCategoriaNombre());
                    marcadas.add(tomada(subCategorias, sub.getSubCategoriaId(), false));
                }
            }
        }
        // setMultiChoiceItems needs a primitive array. The click listener keeps it updated as rows
        // are ticked.
        boolean[] checked = new boolean[marcadas.size()];
        for (int i = 0; i < checked.length; i++) {
            checked[i] = marcadas.get(i);
        }
        // Cast at build time, so a host activity without the interface throws here before the
        // dialog shows.
        CategoryPickerListener listener = (CategoryPickerListener) requireActivity();
        return new AlertDialog.Builder(requireContext())
                .setMultiChoiceItems(nombres.toArray(new String[0]), checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    ListView lista = ((AlertDialog) d).getListView();
                    ArrayList<DTCategoria> cats = new ArrayList<>();
                    ArrayList<DTSubCategoria> subs = new ArrayList<>();
                    for (int i = 0; i < checked.length; i++) {
                        // Reads the tick state from the ListView. Since opciones mixes both types,
                        // instanceof sends each ticked row to the category or the subcategory
                        // list.
                        if (lista.isItemChecked(i) && opciones.get(i) instanceof DTCategoria) {
                            cats.add((DTCategoria) opciones.get(i));
                        } else if (lista.isItemChecked(i)) {
                            subs.add((DTSubCategoria) opciones.get(i));
                        }
                    }
                    listener.onCategoriesPicked(index, cats, subs);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
