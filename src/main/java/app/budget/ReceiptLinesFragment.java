/*
 * Loads the receipt's stored temporary lines, splits them into two lists by their product-or-price
 * flag, and binds each list to its own adapter and touch helper. The adapters reorder, remove and
 * edit those same list objects, so on acceptance the fragment reads the lists as they stand.
 * Acceptance first checks every price line and only then casts the host to
 * ActivityAgregarReconocimiento and saves, so the host must be that activity. Drag starts are sent
 * to the right helper by the type of the view holder.
 */
package app.budget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Actividades.ActivityAgregarReconocimiento;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItemTemp;

import java.util.ArrayList;
import java.util.List;

import app.adapters.ItemEditAdapter;
import app.adapters.RecognizedItemAdapter;
import app.util.AdapterSwipeCallback;
import app.util.FinanzasUtil;
import recognition.ReconocimientoRemoteDelete;

/**
 * The receipt editor (mode 2): the recognized product lines (ItemEditAdapter) beside the price
 * lines (RecognizedItemAdapter, which marks a line that is no number). Lines are dragged into
 * order, swiped or deleted, and a tap edits a line's text; the check button pairs them into the
 * receipt's items and stores them as a scan does (ActivityAgregarReconocimiento.saveRecognizedItems).
 * The receipt menu (scan again, delete) is the receipt screen's.
 */
public class ReceiptLinesFragment extends Fragment implements ItemEditAdapter.ItemEditListener, ItemEditAdapter.ItemDragCallback,
        RecognizedItemAdapter.RecognizedItemListener, RecognizedItemAdapter.DragStartCallback {

    /**
     * The same list object is given to productosAdapter, so drags, swipes and edits change it in
     * place; its order at acceptance is the order handed to combineItems together with precios.
     */
    public final List<DTReconocimientoItem> productos = new ArrayList<>();
    public final List<DTReconocimientoItem> precios = new ArrayList<>();
    public ItemEditAdapter productosAdapter;
    public RecognizedItemAdapter preciosAdapter;
    public ItemTouchHelper productosTouch;
    public ItemTouchHelper preciosTouch;
    /**
     * Read from the arguments in onCreateView and used both to load the lines and to find the
     * receipt when saving.
     */
    public int reconocimientoId;

    /**
     * The id travels in the arguments so it outlives re-creation of the fragment; onCreateView
     * reads it with requireArguments, which throws if the fragment was built without them.
     */
    public static ReceiptLinesFragment newInstance(int reconocimientoId) {
        ReceiptLinesFragment fragment = new ReceiptLinesFragment();
        Bundle args = new Bundle();
        args.putInt("reconocimientoId", reconocimientoId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receipt_lines, container, false);
        setHasOptionsMenu(true);
        reconocimientoId = requireArguments().getInt("reconocimientoId");
        FinanzasDataBase database = FinanzasDataBase.getDatabase(requireContext());
        // The lists are final fields that outlive the view, so a second onCreateView, for example
        // on return from the back stack, would otherwise add every line a second time.
        productos.clear();
        precios.clear();
        // Each stored line becomes a new item with trimmed text and the four box edges. A true
        // flag sends it to the products and a false one to the prices, keeping the order the DAO
        // returns.
        for (DTReconocimientoItemTemp linea : (List<DTReconocimientoItemTemp>) database.getReconciliationDao().getByReconocimientoId(reconocimientoId)) {
            DTReconocimientoItem item = new DTReconocimientoItem();
            item.setItemTexto(linea.getItemTempTexto().trim());
            item.setItemBoxTop(linea.getItemTempBoxTop());
            item.setItemBoxBottom(linea.getItemTempBoxBottom());
            item.setItemBoxLeft(linea.getItemTempBoxLeft());
            item.setItemBoxRight(linea.getItemTempBoxRight());
            (linea.isItemTempProductoOPrecio() ? productos : precios).add(item);
        }
        // The fragment is passed twice, as the tap listener and as the drag callback.
        productosAdapter = new ItemEditAdapter(requireActivity(), productos, this, this);
        // The helper is kept so onStartDrag can start a drag on this list.
        productosTouch = lista(view.findViewById(R.id.recycler_productos), productosAdapter);
        preciosAdapter = new RecognizedItemAdapter(requireActivity(), precios, this, this);
        preciosTouch = lista(view.findViewById(R.id.recycler_precios), preciosAdapter);
        view.findViewById(R.id.fabAceptarLineas).setOnClickListener(v -> aceptar());
        return view;
    }

    /**
     * The cast to app.touch.ItemTouchAdapter throws ClassCastException while the view is built if
     * the adapter does not implement it; the returned helper is already attached.
     */
    public ItemTouchHelper lista(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        ItemTouchHelper touch = new ItemTouchHelper(new AdapterSwipeCallback((app.touch.ItemTouchAdapter) adapter));
        touch.attachToRecyclerView(recyclerView);
        return touch;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The receipt screen's shared handler gets the item first, and the default handling runs
        // only when it returns false.
        return ReceiptFragment.opcionMenu(this, item) || super.onOptionsItemSelected(item);
    }

    /** Every price line must read as a number; then the lines become the receipt's items. */
    public void aceptar() {
        // The saved decimal-separator choice, or the detected default when none is saved, decides
        // how price texts are normalized.
        int formato = requireActivity().getSharedPreferences("MisFinanzasPref", 0)
                .getInt("DecSepFormatoOptions", FinanzasUtil.detectDefaultDecimalSeparator());
        for (DTReconocimientoItem precio : precios) {
            // The first price whose normalized text is not digits with at most one decimal part,
            // such as "12.50" passing while "12." or "abc" fail, shows the toast and returns
            // before anything is saved.
            if (!FinanzasUtil.parseDecimalText(formato, precio.getItemTexto()).matches("\\d+(?:[\\.,]\\d+)?")) {
                Toast.makeText(requireContext(), R.string.receipt_lines_invalid_price, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Throws ClassCastException if the host is any other activity.
        ActivityAgregarReconocimiento activity = (ActivityAgregarReconocimiento) requireActivity();
        if (activity.viewModel.progressDialog == null) {
            // Opened from a list, not after a scan: there is no scan progress to close.
            activity.viewModel.progressDialog = new android.app.ProgressDialog(activity);
        }
        // The receipt is read again by id, and combineItems gets both lists in their current
        // edited order.
        activity.saveRecognizedItems(FinanzasDataBase.getDatabase(activity).getReconocimientoDao().findById(reconocimientoId),
                ReconocimientoRemoteDelete.combineItems(productos, precios, reconocimientoId));
    }

    /** A dialog with the line's text; its OK button stores the new text in the line. */
    public void editarLinea(DTReconocimientoItem linea, RecyclerView.Adapter adapter, int position) {
        // The dialog edits the line object itself, which the adapter also holds. Cancel leaves it
        // unchanged, and OK redraws only the row at the position captured when the dialog opened.
        EditText texto = new EditText(requireContext());
        texto.setText(linea.getItemTexto());
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.receipt_line_edit)
                .setView(texto)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    linea.setItemTexto(texto.getText().toString().trim());
                    adapter.notifyItemChanged(position);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onItemTextClick(int position) {
        // A tap on a product row edits the product at that position.
        editarLinea(productos.get(position), productosAdapter, position);
    }

    @Override
    public void onItemTextClicked(int position, String itemText) {
        // The text passed in is not used; the current text is read from the price list at that
        // position.
        editarLinea(precios.get(position), preciosAdapter, position);
    }

    @Override
    public void onDataChanged() {
        // The adapters edit these same lists: nothing else to update.
    }

    /**
     * An ItemEditAdapter.ItemEditViewHolder is dragged by the products helper; any other holder
     * goes to the prices helper.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        (holder instanceof ItemEditAdapter.ItemEditViewHolder ? productosTouch : preciosTouch).startDrag(holder);
    }
}
