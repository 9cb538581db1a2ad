/*
 * Shows a dialog listing the selected account's budgets of one frequency, each with its planned
 * total and the spending recorded in its month, and reports the tapped budget to a listener.
 * onAttach resolves the listener, onCreateDialog loads the budgets and builds the list, and
 * cargarAdaptador turns each budget into one summary row. Rows are built in the same order as the
 * loaded budgets, and the click handler relies on that shared order to map a list position back to
 * a budget id.
 */
package com.fentavo.expenless.Dialogos;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.Adaptadores.ListaPresupuestoAdapter;
import com.fentavo.expenless.Auxiliares.ContextoAplicacion;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Auxiliares.FuncionesFecha;
import com.fentavo.expenless.Entidades.Categoria;
import com.fentavo.expenless.Entidades.Presupuesto;
import com.fentavo.expenless.Entidades.SubCategoria;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoriaMonto;
import com.fentavo.expenless.TiposDatos.DTGrupoMonto;
import com.fentavo.expenless.TiposDatos.DTPresupuestoMonto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DFSeleccionarPresupuesto extends DialogFragment {
    private RelativeLayout emptyBudgets;
    NoticeDialogListener listener;
    private FinanzasDataBase finanzasDataBase;

    private List<Presupuesto> presupuestos;
    private ListaPresupuestoAdapter presupuestoListaAdapter;
    private List<DTPresupuestoMonto> presupuestoResumen;
    private List<DTGrupoMonto> presupuestosGrupos;

    private ListView presupuestoLista;
    private int CuentaId;
    private int frecuenciaParametro;
    private boolean vengoDeFragment;

    public DFSeleccionarPresupuesto() {
    }

    /**
     * vengoDeParametro decides where onAttach looks for the listener: the target fragment when
     * true, otherwise the host context. Both values are kept in the arguments too, which a dialog
     * re-created through the no-argument constructor gets back before onAttach runs.
     */
    public DFSeleccionarPresupuesto(boolean vengoDeParametro, int frecuenciaParametro) {
        this.vengoDeFragment = vengoDeParametro;
        this.frecuenciaParametro = frecuenciaParametro;
        Bundle args = new Bundle();
        args.putBoolean("vengoDeFragment", vengoDeParametro);
        args.putInt("frecuenciaParametro", frecuenciaParametro);
        setArguments(args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When there are no arguments, the fields keep what the constructor set, which for the
        // no-argument constructor is false and 0.
        if (getArguments() != null) {
            vengoDeFragment = getArguments().getBoolean("vengoDeFragment");
            frecuenciaParametro = getArguments().getInt("frecuenciaParametro");
        }
        try {
            if (vengoDeFragment) {
                // A target fragment that does not implement the interface makes this cast throw,
                // and the catch below rethrows it with a clearer message.
                listener = (DFSeleccionarPresupuesto.NoticeDialogListener) getTargetFragment();
            } else {
                listener = (DFSeleccionarPresupuesto.NoticeDialogListener) context;
            }
        } catch (ClassCastException e) {
            // The context doesn't implement the interface, throw exception
            throw new ClassCastException(toString() + " must implement NoticeDialogListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.dialog_seleccionar_presupuesto, null);
        finanzasDataBase = FinanzasDataBase.getInstance(dialoglayout.getContext());
        ContextoAplicacion m = (ContextoAplicacion) getActivity().getApplication();
        // This account id filters the budget query and the spending queries in cargarAdaptador.
        CuentaId = m.getSelectedAccountId();

        emptyBudgets = dialoglayout.findViewById(R.id.presupuestoEmptyDescriptionLL);

        TextView tituloPresupuesto = dialoglayout.findViewById(R.id.tituloSeleccionPresupuesto);
        // Frequency 1 switches the title to the year-copy text; any other value keeps the layout's
        // default title.
        if (frecuenciaParametro == 1) {
            tituloPresupuesto.setText(R.string.PresupuestoSeleccionarFechaCopiarAnio);
        }

        // The order of this list decides the order of presupuestoResumen and of the rows on
        // screen.
        presupuestos = finanzasDataBase.getPresupuestoDao().findPresupuestosByFrecuencua(frecuenciaParametro, CuentaId);
        presupuestoLista = dialoglayout.findViewById(R.id.presupuestosLista);

        //Cargo los adaptadores
        cargarAdaptador();
        // The adapter can only be built after cargarAdaptador, because presupuestoResumen is
        // created there and would still be null before it.
        presupuestoListaAdapter = new ListaPresupuestoAdapter(getContext(), R.layout.item_presupuesto, presupuestoResumen, frecuenciaParametro);
        presupuestoLista.setAdapter(presupuestoListaAdapter);
        // This must run after the adapter is created, because it reads the adapter's row count.
        hideEmptyTransferScreen();
        presupuestoLista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                // The position indexes presupuestos rather than the adapter's data, which works
                // because cargarAdaptador adds exactly one summary per budget, in order.
                listener.onDialogSeleccionarPresupuestoClick(presupuestos.get(position).getPresupuestoId(), frecuenciaParametro);
                DFSeleccionarPresupuesto.this.getDialog().cancel();
            }
        });


        builder.setView(dialoglayout);


        return builder.create();
    }

    /**
     * Needs presupuestos and finanzasDataBase set first, and replaces presupuestoResumen with a
     * fresh list on every call.
     */
    public void cargarAdaptador() {
        presupuestoResumen = new ArrayList<>();

        for (Presupuesto p : presupuestos){
            // The currency symbol comes from the budget's own account, while the spending below is
            // summed for CuentaId.
            String moneda = finanzasDataBase.getCuentaDao().findById(p.getPresupuestoCuenta()).getCuentaMonedaSimbolo();

            presupuestosGrupos = finanzasDataBase.getPresupuestoDao().getGruposPresupuesto(p.getPresupuestoId());

            float presupuestoTotal = 0;
            float gastosTotal = 0;

            DTPresupuestoMonto presupuestoMontoActual = new DTPresupuestoMonto();
            presupuestoMontoActual.setDTPresupuestoId(p.getPresupuestoId());
            presupuestoMontoActual.setDTPresupuestoDescripcion(p.getPresupuestoDescripcion());
            presupuestoMontoActual.setDTPresupuestoCuentaId(p.getPresupuestoCuenta());

            // The range starts on day 1 of the budget's stored month and year and ends on that
            // month's last date.
            Date fromDate = FuncionesFecha.createDate(1, p.getPresupuesotMes(), p.getPresupuestoAnio());
            fromDate = FuncionesFecha.getFirstDateOfMonth(fromDate, getContext());

            Date toDate = FuncionesFecha.getLastDateOfMonth(fromDate, getContext());

            // The end bound is zero time on the day after the month's last date, so for a March
            // budget the range runs from March 1 to April 1 and covers all of March 31.
            List<DTCategoriaMonto> gastosPorSubCategoriasPorPeriodo = finanzasDataBase.getMovimientoDao().getGastosMontoSubCategoriasBetweenDates(CuentaId,FuncionesFecha.getZeroTimeDate(fromDate), FuncionesFecha.getZeroTimeDate(FuncionesFecha.addDay(toDate, 1)));
            List<DTCategoriaMonto> gastosPorCategoriasPorPeriodo = finanzasDataBase.getMovimientoDao().getMontoCategoriasBetweenDates(-1,CuentaId,FuncionesFecha.getZeroTimeDate(fromDate), FuncionesFecha.getZeroTimeDate(FuncionesFecha.addDay(toDate, 1)));

            // Each group adds its planned amount to presupuestoTotal and the spending of its
            // categories and subcategories to gastosTotal, so a category listed in two groups is
            // counted twice.
            for (DTGrupoMonto g: presupuestosGrupos) {
                List<SubCategoria> subCategoriasPresupuesto = finanzasDataBase.getPresupuestoGrupoDao().getItemsSubcategoriaPresupuesto(g.getDTGrupoId());
                List<Categoria> categoriasPresupuesto = finanzasDataBase.getPresupuestoGrupoDao().getItemsCategoriaPresupuesto(g.getDTGrupoId());

                g.setDTSubCategorias(subCategoriasPresupuesto);
                g.setDTCategorias(categoriasPresupuesto);

                // For example, groups planned at 100 and 50 give a budget total of 150.
                presupuestoTotal += g.getDTPresupuestoMonto();

                for (Categoria c : g.getDTCategorias()) {
                    for (DTCategoriaMonto cm : gastosPorCategoriasPorPeriodo) {
                        // Rows are matched by category id, and each matching amount is added as a
                        // float.
                        if (cm.getCategoriaId() == c.getCategoriaId()) {
                            gastosTotal += cm.getCategoriaMonto().floatValue();
                        }
                    }
                }
                for (SubCategoria sc : g.getDTSubCategorias()) {
                    for (DTCategoriaMonto cm : gastosPorSubCategoriasPorPeriodo) {
                        // In the subcategory totals, getCategoriaId holds the subcategory id,
                        // which is why it is compared with getSubCategoriaId.
                        if (cm.getCategoriaId() == sc.getSubCategoriaId()) {
                            gastosTotal += cm.getCategoriaMonto().floatValue();
                        }
                    }
                }
            }

            presupuestoMontoActual.setDTPresupuestoMonto(presupuestoTotal);
            presupuestoMontoActual.setDTMonto(gastosTotal);
            presupuestoMontoActual.setDTPresupuestoFecha(p.getPresupuestoFecha());
            presupuestoMontoActual.setDTMonedaDescripcion(moneda);

            presupuestoResumen.add(presupuestoMontoActual);

        }
    }

    /**
     * Shows the empty-list description only when the adapter has no rows; INVISIBLE still keeps
     * its space in the layout.
     */
    public void hideEmptyTransferScreen() {
        if (presupuestoListaAdapter.getCount() > 0) {
            emptyBudgets.setVisibility(View.INVISIBLE);
        } else {
            emptyBudgets.setVisibility(View.VISIBLE);
        }
    }

    /* The activity that creates an instance of this dialog fragment must
   * implement this interface in order to receive event callbacks. */
    public interface NoticeDialogListener {
        /**
         * Receives the id of the tapped budget and the frequency the dialog was opened with.
         */
        void onDialogSeleccionarPresupuestoClick(int presupuestoId, int frecuenciaParametro);
    }

}
