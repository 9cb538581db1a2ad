package app.budget;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Actividades.ActivityAgregarMovimiento;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTReconocimiento;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;

import java.math.BigDecimal;
import java.util.List;

import app.adapters.RecognizedItemsAdapter;
import app.util.DateUtils;

/**
 * The items of a scanned receipt ("reconocimientoId"), shown or (with "editable") edited: names
 * and prices are stored as they change, an item can be removed, and an accepted item opens the
 * movement editor filled from it.
 */
public class ReceiptFragment extends Fragment implements RecognizedItemsAdapter.RecognizedItemCallback {

    public List<DTReconocimientoItem> items;
    public DTReconocimiento reconocimiento;

    public static ReceiptFragment newInstance(int reconocimientoId, boolean editable) {
        ReceiptFragment fragment = new ReceiptFragment();
        Bundle args = new Bundle();
        args.putInt("reconocimientoId", reconocimientoId);
        args.putBoolean("editable", editable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reconocimiento, container, false);
        FinanzasDataBase db = FinanzasDataBase.getDatabase(requireContext());
        int id = requireArguments().getInt("reconocimientoId");
        reconocimiento = db.getTarjetaCierreDao().findById(id);
        items = db.getTipoCambioDao().getItemsByReconocimiento(id);
        RecyclerView lista = view.findViewById(R.id.recycler_items_reconocimiento);
        lista.setLayoutManager(new LinearLayoutManager(requireContext()));
        lista.setAdapter(new RecognizedItemsAdapter(requireContext(),
                reconocimiento != null ? db.getCuentaDao().getDtById(reconocimiento.getReconocimientoCuentaId()) : null,
                items, requireArguments().getBoolean("editable"), this));
        return view;
    }

    @Override
    public void onItemAccepted(DTReconocimientoItem item) {
        Intent intent = new Intent(requireContext(), ActivityAgregarMovimiento.class);
        intent.putExtra("ARG_SCAN_TRN_CUENTAID", reconocimiento.getReconocimientoCuentaId());
        intent.putExtra("ARG_SCAN_TRN_SUBCATEGORIAID", item.getSubcategoriaid());
        intent.putExtra("ARG_SCAN_TRN_DESC", item.getItemTexto());
        intent.putExtra("ARG_SCAN_TRN_IMPORTE", String.valueOf(item.getPrecio()));
        intent.putExtra("ARG_SCAN_TRN_FECHA", DateUtils.formatDate(item.getItemReconocimientoDate() != null
                ? item.getItemReconocimientoDate() : reconocimiento.getReconocimientoFecha()));
        intent.putExtra("ARG_SCAN_TRN_PATH", reconocimiento.getReconocimientoTicket());
        intent.putExtra("ARG_SCAN_TRN_ITEMREC", item.getItemId());
        startActivity(intent);
    }

    @Override
    public void onNameChanged(int position, String name) {
        items.get(position).setItemTexto(name);
        FinanzasDataBase.getDatabase(requireContext()).getTipoCambioDao().updateText(items.get(position).getItemId(), name);
    }

    @Override
    public void onPriceChanged(int position, BigDecimal price) {
        items.get(position).setItemPrecio(price.toPlainString());
    }

    @Override
    public void onRemoveItem(int position) {
        FinanzasDataBase.getDatabase(requireContext()).getTipoCambioDao().deleteItem(items.get(position).getItemId());
        items.remove(position);
    }

    @Override
    public void onSelectCategory(int position) {
    }
}
