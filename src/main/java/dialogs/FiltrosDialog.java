package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search filters: the accounts to search in (ticked as accountSelection says); dates, categories,
 * subcategories and tags are handed back as they came. OK gives the host activity the filters.
 */
public class FiltrosDialog extends DialogFragment {

    public interface FiltrosListener {
        void onFiltersApplied(Date dateFrom, Date dateTo, ArrayList<DTCategoria> categories, ArrayList<DTSubCategoria> subCategories,
                              ArrayList<DTEtiqueta> tags, ArrayList<DTCuenta> accounts);
    }

    public int mode;
    public Date dateFrom;
    public Date dateTo;
    public ArrayList<DTCategoria> categories;
    public ArrayList<DTSubCategoria> subCategories;
    public ArrayList<DTEtiqueta> tags;
    public ArrayList<DTCuenta> accounts;
    public ArrayList<Integer> accountSelection;

    /** Ids of the accounts already chosen (none = all). */
    public static ArrayList<Integer> buildAccountSelection(ArrayList<DTCuenta> accounts) {
        ArrayList<Integer> ids = new ArrayList<>();
        if (accounts != null) {
            for (DTCuenta cuenta : accounts) {
                ids.add(cuenta.getCuentaId());
            }
        }
        return ids;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<DTCuenta> todas = FinanzasDataBase.getDatabase(requireContext()).getCuentaDao().listOrdered();
        String[] nombres = new String[todas.size()];
        boolean[] marcadas = new boolean[todas.size()];
        for (int i = 0; i < nombres.length; i++) {
            nombres[i] = todas.get(i).getCuentaNombre();
            marcadas[i] = accountSelection != null && accountSelection.contains(todas.get(i).getCuentaId());
        }
        FiltrosListener listener = (FiltrosListener) requireActivity();
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.activities2_cuentas)
                .setMultiChoiceItems(nombres, marcadas, (d, which, checked) -> marcadas[which] = checked)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    ArrayList<DTCuenta> elegidas = new ArrayList<>();
                    for (int i = 0; i < marcadas.length; i++) {
                        if (marcadas[i]) {
                            elegidas.add(todas.get(i));
                        }
                    }
                    listener.onFiltersApplied(dateFrom, dateTo, categories, subCategories, tags, elegidas);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
