/*
 * Builds its view in code: two date buttons, then one button each for categories, subcategories,
 * tags and accounts, each opening its own multi-choice sub-list. Picks are written straight back
 * into the fields (the dates directly, the lists into the ArrayList that lista returns and
 * onCreateDialog keeps in the field), so OK reports whatever the fields hold at that moment. All
 * fields go into the saved state and are read back before the view is built. Accounts may be given
 * only as ids in accountSelection and are then looked up in the database.
 */
package dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

/**
 * Search filters: a date range (from, to) and the categories, subcategories, tags and accounts to
 * search in, each chosen in its own list (ticked as they came; none = all). OK gives the host
 * activity the filters; Clear gives none.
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
    /**
     * Ids of the accounts to pre-select. onCreateDialog uses them only when accounts is null;
     * buildAccountSelection produces them from a list of accounts.
     */
    public ArrayList<Integer> accountSelection;

    /** Ids of the accounts already chosen (none = all). */
    public static ArrayList<Integer> buildAccountSelection(ArrayList<DTCuenta> accounts) {
        // A null list gives an empty result rather than null; accounts with ids 4 and 7 give [4,
        // 7].
        ArrayList<Integer> ids = new ArrayList<>();
        if (accounts != null) {
            for (DTCuenta cuenta : accounts) {
                ids.add(cuenta.getCuentaId());
            }
        }
        return ids;
    }

    /** How the host reads the chosen items back: their names and ids. */
    interface Item<T> {
        String nombre(T item);

        int id(T item);
    }

    /**
     * The two date buttons; onCreateDialog replaces them each time it builds the view.
     */
    public Button desde;
    public Button hasta;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lists are saved as the objects the pickers fill, so selections confirmed in sub-lists
        // before a rotation come back ticked.
        outState.putSerializable("dateFrom", dateFrom);
        outState.putSerializable("dateTo", dateTo);
        outState.putSerializable("categories", categories);
        outState.putSerializable("subCategories", subCategories);
        outState.putSerializable("tags", tags);
        outState.putSerializable("accounts", accounts);
        outState.putIntegerArrayList("accountSelection", accountSelection);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            dateFrom = (Date) savedInstanceState.getSerializable("dateFrom");
            dateTo = (Date) savedInstanceState.getSerializable("dateTo");
            categories = (ArrayList<DTCategoria>) savedInstanceState.getSerializable("categories");
            subCategories = (ArrayList<DTSubCategoria>) savedInstanceState.getSerializable("subCategories");
            tags = (ArrayList<DTEtiqueta>) savedInstanceState.getSerializable("tags");
            accounts = (ArrayList<DTCuenta>) savedInstanceState.getSerializable("accounts");
            accountSelection = savedInstanceState.getIntegerArrayList("accountSelection");
        }
        FinanzasDataBase db = FinanzasDataBase.getDatabase(requireContext());
        // Resolves accountSelection against all accounts in the DAO's listOrdered order, so a
        // selection of [7, 4] still comes out in stored order; ids with no matching account are
        // dropped.
        if (accounts == null && accountSelection != null && !accountSelection.isEmpty()) {
            accounts = new ArrayList<>();
            for (Object o : db.getCuentaDao().listOrdered()) {
                if (accountSelection.contains(((DTCuenta) o).getCuentaId())) {
                    accounts.add((DTCuenta) o);
                }
            }
        }
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        desde = fecha(layout, true);
        hasta = fecha(layout, false);
        // lista returns a new list holding the matching rows of the full table, and the field is
        // swapped for it, so from here on the field is the list the picker edits; chosen items no
        // longer in the table drop out.
        categories = lista(layout, R.string.categorias, db.getCategoriaDaoContract().getAll(), categories,
                new Item<DTCategoria>() {
                    public String nombre(DTCategoria c) { return c.getCategoriaNombre(); }
                    public int id(DTCategoria c) { return c.getCategoriaId(); }
                });
        subCategories = lista(layout, R.string.subcategorias, db.getSubCategoriaDao().getAll(), subCategories,
                new Item<DTSubCategoria>() {
                    public String nombre(DTSubCategoria s) { return s.getSubCategoriaNombre(); }
                    public int id(DTSubCategoria s) { return s.getSubCategoriaId(); }
                });
        // Only tags not marked deleted are offered.
        tags = lista(layout, R.string.EtiquetaSeleccionar, db.getEtiquetaDao().getEtiquetasNotDeleted(), tags,
                new Item<DTEtiqueta>() {
                    public String nombre(DTEtiqueta e) { return e.getEtiquetaNombre(); }
                    public int id(DTEtiqueta e) { return e.getEtiquetaId(); }
                });
        // Accounts use the same listOrdered order as the id lookup above.
        accounts = lista(layout, R.string.cuentas, db.getCuentaDao().listOrdered(), accounts,
                new Item<DTCuenta>() {
                    public String nombre(DTCuenta c) { return c.getCuentaNombre(); }
                    public int id(DTCuenta c) { return c.getCuentaId(); }
                });
        // The host activity must implement FiltrosListener. OK passes the field lists themselves,
        // not copies; Clear sends null dates and four new empty lists.
        FiltrosListener listener = (FiltrosListener) requireActivity();
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.filtros)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (d, which) ->
                        listener.onFiltersApplied(dateFrom, dateTo, categories, subCategories, tags, accounts))
                .setNeutralButton(R.string.filtros_limpiar, (d, which) ->
                        listener.onFiltersApplied(null, null, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /** A button showing the from/to date; it opens a date picker. */
    public Button fecha(LinearLayout layout, boolean esDesde) {
        // Builds the date button, adds it to the layout and returns it; the picker opens on the
        // stored date, or on today when none is set.
        Button button = new Button(requireContext());
        mostrarFecha(button, esDesde);
        button.setOnClickListener(v -> {
            Calendar calendar = DateUtils.toCalendar(esDesde ? (dateFrom != null ? dateFrom : new Date()) : (dateTo != null ? dateTo : new Date()));
            new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
                if (esDesde) {
                    // DatePickerDialog months are 0-based, so January arrives as 0 and is passed
                    // to createDate as 1; the label is refreshed right after.
                    dateFrom = DateUtils.createDate(day, month + 1, year);
                } else {
                    dateTo = DateUtils.createDate(day, month + 1, year);
                }
                mostrarFecha(button, esDesde);
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        });
        layout.addView(button);
        return button;
    }

    public void mostrarFecha(Button button, boolean esDesde) {
        // Fills the from/to resource text with the date in DateUtils format 1, or "-" while no
        // date is set.
        Date date = esDesde ? dateFrom : dateTo;
        button.setText(getString(esDesde ? R.string.filtros_desde : R.string.filtros_hasta,
                date == null ? "-" : DateUtils.formatDate(1, date)));
    }

    /**
     * A button with the title and the count chosen; it opens the items as a multi-choice list.
     * Returns the list the choices are kept in.
     */
    @SuppressWarnings("unchecked")
    public <T> ArrayList<T> lista(LinearLayout layout, int titulo, List<?> todos, ArrayList<T> elegidos, Item<T> item) {
        // Ticks each row whose id matches one in elegidos and copies those rows into seleccion:
        // all = A(1), B(2), C(3) with elegidos = C(3) gives marcados [false, false, true] and a
        // button reading "title (1)". A null elegidos ticks nothing.
        ArrayList<T> seleccion = new ArrayList<>();
        String[] nombres = new String[todos.size()];
        boolean[] marcados = new boolean[todos.size()];
        for (int i = 0; i < nombres.length; i++) {
            T t = (T) todos.get(i);
            nombres[i] = item.nombre(t);
            if (elegidos != null) {
                for (T e : elegidos) {
                    marcados[i] |= item.id(e) == item.id(t);
                }
            }
            if (marcados[i]) {
                seleccion.add(t);
            }
        }
        Button button = new Button(requireContext());
        button.setText(getString(titulo) + " (" + seleccion.size() + ")");
        button.setOnClickListener(v -> new AlertDialog.Builder(requireContext())
                .setTitle(titulo)
                .setMultiChoiceItems(nombres, marcados, (d, which, checked) -> marcados[which] = checked)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // seleccion is refilled in place because the caller stored this same object in
                    // its field; a new list would leave both the field and the result sent on OK
                    // unchanged.
                    seleccion.clear();
                    for (int i = 0; i < marcados.length; i++) {
                        if (marcados[i]) {
                            seleccion.add((T) todos.get(i));
                        }
                    }
                    button.setText(getString(titulo) + " (" + seleccion.size() + ")");
                })
                .show());
        // Buttons go into the layout in call order, so the four lists appear below the two dates.
        layout.addView(button);
        return seleccion;
    }
}
