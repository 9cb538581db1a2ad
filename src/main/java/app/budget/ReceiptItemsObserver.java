/*
 * Applies each new list of recognised receipt items to ReceiptFragment. It sets the date text from
 * the first item, stores the list and its RecognitionHelper analysis on the view model, and then
 * fills the RecyclerView, the total and the add-to-budget button from that analysis. The analysis
 * must be computed first, because the adapter, the total and the button all read its
 * associated-movements flag.
 */
package app.budget;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import androidx.lifecycle.Observer;
import app.adapters.RecognizedItemsAdapter;
import app.movements.RecognitionHelper;
import app.util.FinanzasUtil;

public final class ReceiptItemsObserver implements Observer {

    public final ReceiptFragment fragment;
    public final View rootView;

    public ReceiptItemsObserver(ReceiptFragment fragment, View rootView) {
        super();
        this.fragment = fragment;
        this.rootView = rootView;
    }

    @Override
    public void onChanged(Object t) {
        List<DTReconocimientoItem> list = (List<DTReconocimientoItem>) t;
        ReceiptFragment f = fragment;
        // A fragment with no activity is ignored, because the steps below need its context.
        if (f.getActivity() == null) {
            return;
        }
        // The first item's movement date wins, and its recognition date is used only when the
        // movement date is null; with neither date, or with a null or empty list, the date text is
        // left as it was.
        if (null != list) {
            if (list.size() > 0) {
                if (list.get(0).getMovimientoFecha() != null) {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    String formattedDate = sdf.format(list.get(0).getMovimientoFecha());
                    f.dateText.setText(formattedDate);
                } else {
                    if (list.get(0).getItemReconocimientoDate() != null) {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        String formattedDate = sdf.format(list.get(0).getItemReconocimientoDate());
                        f.dateText.setText(formattedDate);
                    }
                }
            }
        }
        f.viewModel.items = list;
        Context context = f.getContext();
        f.viewModel.analisis = RecognitionHelper.analyzeItems(context, list, f.viewModel.currencyFormat);
        f.recyclerView.setHasFixedSize(true);
        // A fresh LinearLayoutManager is set on every emission and replaces the previous one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(f.getActivity(), LinearLayoutManager.VERTICAL, false);
        f.recyclerView.setLayoutManager(layoutManager);
        // The adapter is built once, with the associated-movements flag from that first analysis;
        // later lists replace its items in place and trigger a full redraw.
        if (f.adapter == null) {
            f.adapter = new RecognizedItemsAdapter(f.getActivity(),
                    f.viewModel.cuenta,
                    list, f.viewModel.analisis.isTieneMovimientosAsociasdos(), f);
            f.recyclerView.setAdapter(f.adapter);
        } else {
            f.adapter.items.clear();
            f.adapter.items.addAll(list);
            f.adapter.notifyDataSetChanged();
        }
        // When the items are linked to movements, the total shown is the movements' total;
        // otherwise it is the items' own total.
        if (f.viewModel.analisis.isTieneMovimientosAsociasdos()){
            f.totalText.setText(FinanzasUtil.formatAmount(f.viewModel.analisis.getPrecioTotalMovs()));
        }else{
            f.totalText.setText(FinanzasUtil.formatAmount(f.viewModel.analisis.getPrecioTotal()));
        }

        View view = rootView;
        FloatingActionButton fab = view.findViewById(R.id.fabAddToBudget);
        // Without linked movements the button adds the receipt to the budget, and the
        // automaticAddScan preference, false by default, calls addToBudget straight away on every
        // emission. With linked movements the button and its label are hidden, and nothing here
        // shows them again.
        if (!f.viewModel.analisis.isTieneMovimientosAsociasdos()) {
            fab.setOnClickListener(v -> f.addToBudget());
            SharedPreferences sharedPreferences = f.getActivity().getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
            if (sharedPreferences.getBoolean("automaticAddScan", false))
                f.addToBudget();
        } else {
            fab.setVisibility(View.GONE);
            view.findViewById(R.id.tvAddToBudget).setVisibility(View.GONE);
        }
    }
}
