/*
 * Keeps three copies of a scanned receipt in step: the fragment's view model, the local database
 * through the two recognition DAOs, and, when the user is premium and has a cloud id, the remote
 * copy pushed by subir. onCreateView sets reconocimientoId, currency format and cloudId on the
 * view model and starts observing the receipt row. The callbacks that follow read viewModel.items,
 * cuenta, cuentaId, fechaTicket and reconocimiento and assume these are already set; item
 * callbacks receive a position into viewModel.items.
 */
package app.budget;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Actividades.ActivityAgregarMovimiento;
import com.fentavo.expenless.Actividades.ActivityAgregarReconocimiento;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.math.BigDecimal;
import java.util.List;

import access.AccessChecker;
import app.adapters.RecognizedItemsAdapter;
import app.dialogs.AttachmentDialog;
import app.dialogs.ConfirmDialog;
import app.finance.dao.MovimientoData;
import app.finance.dao.ReceiptRecognition;
import app.finance.dao.ReconocimientoRecord;
import app.movements.MovimientoHelper;
import app.util.DateUtils;
import app.util.FinanzasUtil;
import dialogs.CuentaPickerDialog;
import dialogs.NumberPickerDialog;
import listeners.SyncCallback;
import recognition.ReconocimientoRemoteDelete;

/**
 * The receipt screen ("reconocimientoId"): date, account, ticket image, items and total, filled by
 * ReceiptObserver and ReceiptItemsObserver. Item names, prices and subcategories are stored as they
 * change; the account can be changed; "add to expenses" turns the items without a movement into
 * expenses of the receipt's account; an accepted item opens the movement editor filled from it. The
 * menu scans the receipt again or deletes it (ConfirmDialog, heard by the activity).
 */
public class ReceiptFragment extends Fragment implements RecognizedItemsAdapter.RecognizedItemCallback,
        CuentaPickerDialog.CuentaPickerListener, NumberPickerDialog.Listener {

    /**
     * Scoped to this fragment, so it outlives configuration changes but is not shared with the
     * activity.
     */
    public ReceiptViewModel viewModel;
    public FinanzasDataBase database;
    public TextView dateText;
    public TextView accountText;
    public TextView totalText;
    public RecyclerView recyclerView;
    public RecognizedItemsAdapter adapter;

    public static ReceiptFragment newInstance(int reconocimientoId) {
        ReceiptFragment fragment = new ReceiptFragment();
        Bundle args = new Bundle();
        args.putInt("reconocimientoId", reconocimientoId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reconocimiento, container, false);
        setHasOptionsMenu(true);
        database = FinanzasDataBase.getDatabase(requireContext());
        viewModel = new ViewModelProvider(this).get(ReceiptViewModel.class);
        viewModel.reconocimientoId = requireArguments().getInt("reconocimientoId");
        viewModel.currencyFormat = FinanzasUtil.getDefaultSubCategoria(requireActivity());
        // Read from the screen's own application (under tests a view model can be made with an earlier one).
        viewModel.cloudId = requireActivity().getSharedPreferences("MisFinanzasPref", 0).getString("fsUserId", "");
        dateText = view.findViewById(R.id.tvReceiptDate);
        accountText = view.findViewById(R.id.tvReceiptAccount);
        totalText = view.findViewById(R.id.tvReceiptTotal);
        recyclerView = view.findViewById(R.id.recycler_items_reconocimiento);
        // Tied to the view's lifecycle, so each recreated view gets one fresh observer and the old
        // one stops with its view.
        viewModel.repository.recognitionDao.liveById(viewModel.reconocimientoId).observe(getViewLifecycleOwner(), new ReceiptObserver(this, view));
        return view;
    }

    /** Every item without a movement becomes an expense of the receipt's account, linked to the item. */
    public void addToBudget() {
        for (DTReconocimientoItem item : viewModel.items) {
            // Both null and 0 mean no linked movement; any other id means the item is already an
            // expense and is skipped.
            if (item.getItemMovimientoId() != null && item.getItemMovimientoId() != 0) {
                continue;
            }
            DTMovimiento movimiento = new DTMovimiento(item);
            // Account and currency come from the receipt's current account, not from the item.
            movimiento.setMovimientoCuentaId(viewModel.cuentaId);
            movimiento.setMovimientoCuentaMonedaSimbolo(viewModel.cuenta.getCuentaMonedaSimbolo());
            // An item without its own date takes the ticket date.
            if (movimiento.getMovimientoFecha() == null) {
                movimiento.setMovimientoFecha(viewModel.fechaTicket);
            }
            movimiento.setMovimientoFechaCreacion(DateUtils.now());
            // The insert's row id, cast to int, becomes the movement id and is written to the
            // item, linking the two.
            int movimientoId = (int) database.getMovimientoDao().insertMovimiento(new MovimientoData(movimiento));
            database.getReconocimientoDao2().updateMovimientoId(item.getItemId(), movimientoId);
            // With cloud sync the expense goes up as the movement editor's do, its item naming it by cloud id.
            if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(viewModel.cloudId)) {
                // The cloud copy needs the local id plus the cloud ids of account and subcategory;
                // the subcategory is looked up by its local id.
                movimiento.setMovimientoId(movimientoId);
                movimiento.setMovimientoCuentaFSId(viewModel.cuenta.getCuentaFSId());
                movimiento.setMovimientoSubCategoriaFSId(database.getSubCategoriaDao().getById(movimiento.getMovimientoSubCategoriaId()).getSubCategoriaFSId());
                MovimientoHelper.uploadMovimiento(requireActivity(), 1, viewModel.cloudId, movimiento,
                        viewModel.reconocimiento.getReconocimientoFSId(), item.getItemFSId(), new SyncCallback(0));
            }
        }
        // Flagged and stored once after the loop, whether or not any item was converted in this
        // call.
        viewModel.reconocimiento.setTieneMovimientosCreados(true);
        database.getReconocimientoDao().update(new ReceiptRecognition(viewModel.reconocimiento));
        // Sent after all inserts so one update covers every new expense.
        FinanzasUtil.sendWidgetUpdate(requireActivity());
    }

    public void showAttachment(AttachmentDialog dialog) {
        dialog.show(getParentFragmentManager(), "missiles");
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The shared receipt menu is tried first; only items it does not handle reach the default.
        return opcionMenu(this, item) || super.onOptionsItemSelected(item);
    }

    /** The receipt menu of the screen and of the editor: scan again, or delete (ConfirmDialog). */
    public static boolean opcionMenu(Fragment fragment, MenuItem item) {
        // Rescan casts the host to ActivityAgregarReconocimiento, so any fragment passed in must
        // live in that activity or the cast throws.
        if (item.getItemId() == R.id.action_receipt_rescan) {
            ((ActivityAgregarReconocimiento) fragment.requireActivity()).launchCamera();
            return true;
        }
        if (item.getItemId() == R.id.action_receipt_delete) {
            // Only the title and option texts are set here; the answer is handled outside this
            // fragment.
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.titulo = fragment.getString(R.string.receipt_delete_title);
            dialog.opcion = fragment.getString(R.string.receipt_delete_expenses);
            dialog.show(fragment.getParentFragmentManager(), "missiles");
            return true;
        }
        // False lets the caller fall through to the default menu handling.
        return false;
    }

    @Override
    public void onItemAccepted(DTReconocimientoItem item) {
        // Opens the movement editor prefilled from the item, the receipt's account and the ticket
        // path; ARG_SCAN_TRN_ITEMREC carries the item id alongside.
        Intent intent = new Intent(requireContext(), ActivityAgregarMovimiento.class);
        intent.putExtra("ARG_SCAN_TRN_CUENTAID", viewModel.cuentaId);
        intent.putExtra("ARG_SCAN_TRN_SUBCATEGORIAID", item.getSubcategoriaid());
        intent.putExtra("ARG_SCAN_TRN_DESC", item.getItemTexto());
        // The price travels as text, through String.valueOf.
        intent.putExtra("ARG_SCAN_TRN_IMPORTE", String.valueOf(item.getPrecio()));
        intent.putExtra("ARG_SCAN_TRN_FECHA", DateUtils.formatDate(item.getItemReconocimientoDate() != null
                ? item.getItemReconocimientoDate() : viewModel.fechaTicket));
        intent.putExtra("ARG_SCAN_TRN_PATH", viewModel.ticket);
        intent.putExtra("ARG_SCAN_TRN_ITEMREC", item.getItemId());
        startActivity(intent);
    }

    @Override
    public void onNameChanged(int position, String name) {
        // The in-memory item changes first so later reads and any upload see the new text.
        DTReconocimientoItem item = viewModel.items.get(position);
        item.setItemTexto(name);
        // Only the text column is written, while price and subcategory changes store the whole
        // record.
        database.getReconocimientoDao2().updateText(item.getItemId(), name);
        subir(item);
    }

    @Override
    public void onPriceChanged(int position, BigDecimal price) {
        DTReconocimientoItem item = viewModel.items.get(position);
        // Stored without an exponent: a BigDecimal of 1E+1 becomes "10".
        item.setItemPrecio(price.toPlainString());
        database.getReconocimientoDao2().update(new ReconocimientoRecord(item));
        subir(item);
    }

    @Override
    public void onRemoveItem(int position) {
        // The id is read at the given position, so the position must still match viewModel.items
        // when the remove button is tapped.
        database.getReconocimientoDao2().deleteItem(viewModel.items.get(position).getItemId());
    }

    @Override
    public void onSelectCategory(int position) {
        adapter.showPicker(position);
    }

    @Override
    public void onSubCategoryPicked(int origin, DTSubCategoria subCategoria) {
        // The row display and the view model item are both updated before the record is stored and
        // uploaded.
        adapter.setSubcategory(origin, subCategoria);
        DTReconocimientoItem item = viewModel.items.get(origin);
        item.setItemReconocimientoSubcategoriaId(subCategoria.getSubCategoriaId());
        database.getReconocimientoDao2().update(new ReconocimientoRecord(item));
        subir(item);
    }

    @Override
    public void onAccountSelected(DTCuenta cuenta) {
        // Local and cloud account ids are set together so the stored row and the uploaded document
        // agree.
        viewModel.reconocimiento.setReconocimientoCuentaId(cuenta.getCuentaId());
        viewModel.reconocimiento.setReconocimientoCuentaFSId(cuenta.getCuentaFSId());
        database.getReconocimientoDao().update(new ReceiptRecognition(viewModel.reconocimiento));
        // null uploads only the receipt document, as no item changed.
        subir(null);
    }

    /** With cloud sync, the receipt's document and the changed item's go up, for the other installs' next start. */
    public void subir(DTReconocimientoItem item) {
        // Needs both premium access and a cloud user id; otherwise every change stays local.
        if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(viewModel.cloudId)) {
            ReconocimientoRemoteDelete.syncRecognition(requireActivity(), viewModel.cloudId, viewModel.reconocimiento, new SyncCallback(0));
            if (item != null) {
                // Only the changed item is sent, wrapped in an immutable one-element list.
                ReconocimientoRemoteDelete.syncItems(requireActivity(), viewModel.cloudId, viewModel.reconocimiento, List.of(item), new SyncCallback(0));
            }
        }
    }
}
