/*
 * Shows one tab of budgets for the selected account, each row pairing a budget's planned total
 * with what was spent in its month. When the view is created, the budgets for this tab's frequency
 * are loaded, cargarAdaptador turns them into summary rows, and the list adapter and empty-state
 * panel are set up. Tapping a row opens the budget editor. The button opens either the editor for
 * a new budget or the billing screen. When the editor returns, onActivityResult reloads the
 * budgets and rebuilds the rows in place.
 */
package com.fentavo.expenless.Fragmentos;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fentavo.expenless.Actividades.ActivityAgregarPresupuesto;
import com.fentavo.expenless.Actividades.ActivityBilling;
import com.fentavo.expenless.Actividades.ui.main.PageViewModel;
import com.fentavo.expenless.Adaptadores.ListaPresupuestoAdapter;
import com.fentavo.expenless.Auxiliares.ContextoAplicacion;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Auxiliares.Funciones;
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

public class TabFragmentListaPresupuesto extends Fragment {

    private PageViewModel pageViewModel;
    /**
     * Frequency filter for this tab, derived from the section index in onCreate; it stays 0 when
     * the fragment has no arguments.
     */
    private int PresupuestoFrecuencia;
    private static final String ARG_SECTION_NUMBER = "section_number";
    private RelativeLayout emptyTransfers;
    private FinanzasDataBase finanzasDataBase;
    private int CuentaId;
    /**
     * Budgets loaded for the frequency and account; presupuestoResumen is built from it in the
     * same order, so a list position indexes both lists.
     */
    private List<Presupuesto> presupuestos;
    private List<DTPresupuestoMonto> presupuestoResumen;
    private List<DTGrupoMonto> presupuestosGrupos;
    private ListView presupuestoLista;
    private ListaPresupuestoAdapter presupuestoListaAdapter;

    /**
     * Builds the tab with its section index in the arguments, which onCreate reads to pick the
     * frequency.
     */
    public static TabFragmentListaPresupuesto newInstance(int index) {
        TabFragmentListaPresupuesto fragment = new TabFragmentListaPresupuesto();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageViewModel = ViewModelProviders.of(this).get(PageViewModel.class);
        int index = 1;
        if (getArguments() != null) {
            index = getArguments().getInt(ARG_SECTION_NUMBER);
            // Alternates the frequency by parity: index 1 gives 2, index 2 gives 1.
            PresupuestoFrecuencia = (index % 2) + 1;

        }
        pageViewModel.setIndex(index);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_presupuesto, container, false);
        emptyTransfers = (RelativeLayout)view.findViewById(R.id.presupuestoEmptyDescriptionLL);
        finanzasDataBase = FinanzasDataBase.getInstance(view.getContext());
        // The account comes from the application object, so every query in this fragment is
        // limited to the account selected there.
        CuentaId = ((ContextoAplicacion) getActivity().getApplication()).getSelectedAccountId();
        presupuestos = finanzasDataBase.getPresupuestoDao().findPresupuestosByFrecuencua(PresupuestoFrecuencia,CuentaId);
        presupuestoLista = (ListView) view.findViewById(R.id.presupuestosLista);
        // Must run before the adapter is built, since it fills presupuestoResumen, which the
        // adapter is given.
        cargarAdaptador();
        presupuestoListaAdapter = new ListaPresupuestoAdapter(getContext(),R.layout.item_presupuesto,presupuestoResumen,PresupuestoFrecuencia);
        presupuestoLista.setAdapter(presupuestoListaAdapter);
        // Called only after setAdapter, because it reads the adapter's count.
        hideEmptyTransferScreen();
        presupuestoLista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent nuevoPresupuesto = new Intent(view.getContext(), ActivityAgregarPresupuesto.class);
                nuevoPresupuesto.putExtra("parametroPresupuestoModo",2);
                // Relies on presupuestos and the adapter rows sharing the same order, so the
                // tapped position maps to the matching budget id.
                nuevoPresupuesto.putExtra("parametroPresupuestoEditar",presupuestos.get(position).getPresupuestoId());
                startActivityForResult(nuevoPresupuesto, 1);
            }
        });
        FloatingActionButton fab = (FloatingActionButton)view.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean b = Funciones.getIsPro(getContext(), "");
                // Without the pro flag only one budget can be created: once one or more budgets
                // exist, the billing screen opens instead, under request code 0, which
                // onActivityResult does not refresh for.
                if (presupuestos.size() >= 1 && !b){
                    Intent billing = new Intent(getContext(), ActivityBilling.class);
                    startActivityForResult(billing, 0);
                }
                else {
                    Intent nuevoPresupuesto = new Intent(getContext(), ActivityAgregarPresupuesto.class);
                    nuevoPresupuesto.putExtra("parametroPresupuestoModo", 3);
                    // Request code 1 makes onActivityResult reload the list when the editor
                    // closes.
                    nuevoPresupuesto.putExtra(ActivityAgregarPresupuesto.PRESUPUESTO_ANUAL_O_MENSUAL, PresupuestoFrecuencia);
                    startActivityForResult(nuevoPresupuesto, 1);
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // The result code is not checked, so the list is rebuilt even when the editor was
        // cancelled.
        if (requestCode == 1 || requestCode == 2){
            presupuestos = finanzasDataBase.getPresupuestoDao().findPresupuestosByFrecuencua(PresupuestoFrecuencia,CuentaId);
            cargarAdaptador();
            // cargarAdaptador replaced presupuestoResumen with a new list, so the adapter's data
            // is cleared and refilled from it before the list is notified.
            presupuestoListaAdapter.getData().clear();
            presupuestoListaAdapter.getData().addAll(presupuestoResumen);
            presupuestoListaAdapter.notifyDataSetChanged();
            //si el adaptador esta vacio, mostrar mensaje informativo
            hideEmptyTransferScreen();
        }
    }

    /**
     * Builds one DTPresupuestoMonto per budget in presupuestos. The planned total is the sum of
     * the budget's group amounts, and the spent total adds that month's movements for every
     * category and subcategory in those groups. For example, groups of 100 and 50 give 150
     * planned; if the groups hold category 7 with 30 spent and subcategory 12 with 20 spent, the
     * spent total is 50.
     */
    public void cargarAdaptador(){
        String cuentaMonedaSimbolo;
        presupuestoResumen = new ArrayList<>();
        FinanzasDataBase finanzasDataBase =  FinanzasDataBase.getInstance(getContext());
        for (Presupuesto presupuesto : presupuestos){
            float montoTotal = 0;
            float montoPresupuestoTotal = 0;
            // The currency symbol is taken from the budget's own account.
            cuentaMonedaSimbolo = finanzasDataBase.getCuentaDao().findById(presupuesto.getPresupuestoCuenta()).getCuentaMonedaSimbolo();
            //obtener los grupos de presupuestos
            presupuestosGrupos = finanzasDataBase.getPresupuestoDao().getGruposPresupuesto(presupuesto.getPresupuestoId());
            DTPresupuestoMonto presupuestoMonto = new DTPresupuestoMonto();
            presupuestoMonto.setDTPresupuestoId(presupuesto.getPresupuestoId());
            presupuestoMonto.setDTPresupuestoDescripcion(presupuesto.getPresupuestoDescripcion());
            presupuestoMonto.setDTPresupuestoCuentaId(presupuesto.getPresupuestoCuenta());
            // The budget's month and year are turned into the first and last day of that month.
            Date fecha = FuncionesFecha.createDate(1,presupuesto.getPresupuesotMes() ,presupuesto.getPresupuestoAnio());
            Date fechaInicial = FuncionesFecha.getFirstDateOfMonth(fecha,getContext());
            Date fechaFinal = FuncionesFecha.getLastDateOfMonth(fechaInicial,getContext());
            // The upper bound is midnight after the last day, so movements on the last day are
            // included. categoriaMonto is matched against subcategory ids below, and
            // gastosCategoriasMontos against category ids; both are read once per budget.
            List<DTCategoriaMonto> categoriaMonto = finanzasDataBase.getMovimientoDao().getGastosMontoSubCategoriasBetweenDates(CuentaId, FuncionesFecha.getZeroTimeDate(fechaInicial), FuncionesFecha.getZeroTimeDate(FuncionesFecha.addDay(fechaFinal,1)));
            List<DTCategoriaMonto> gastosCategoriasMontos = finanzasDataBase.getMovimientoDao().getMontoCategoriasBetweenDates(-1, CuentaId, FuncionesFecha.getZeroTimeDate(fechaInicial), FuncionesFecha.getZeroTimeDate(FuncionesFecha.addDay(fechaFinal,1)));
            for (DTGrupoMonto grupos : presupuestosGrupos){
                //obtener los items del grupo
                List<SubCategoria> subCategorias = finanzasDataBase.getPresupuestoGrupoDao().getItemsSubcategoriaPresupuesto(grupos.getDTGrupoId());
                List<Categoria> categorias = finanzasDataBase.getPresupuestoGrupoDao().getItemsCategoriaPresupuesto(grupos.getDTGrupoId());
                // The group objects are filled in place with their items; the presupuestosGrupos
                // field holds only the last budget's groups once the outer loop ends.
                grupos.setDTSubCategorias(subCategorias);
                grupos.setDTCategorias(categorias);
                montoPresupuestoTotal = montoPresupuestoTotal + grupos.getDTPresupuestoMonto();
                for (Categoria categoria : grupos.getDTCategorias()){
                    for(DTCategoriaMonto gastoMonto:gastosCategoriasMontos){
                        if (gastoMonto.getCategoriaId() == categoria.getCategoriaId()){
                            montoTotal = montoTotal + gastoMonto.getCategoriaMonto().floatValue();
                        }
                    }
                }

                for (SubCategoria subCategoria:grupos.getDTSubCategorias()){
                    for (DTCategoriaMonto gastoMonto:categoriaMonto){
                        if (gastoMonto.getCategoriaId() == subCategoria.getSubCategoriaId()){
                            montoTotal = montoTotal + gastoMonto.getCategoriaMonto().floatValue();
                        }
                    }
                }
            }
            //obtener el monto y monto gastado
            presupuestoMonto.setDTPresupuestoMonto(montoPresupuestoTotal);
            presupuestoMonto.setDTMonto(montoTotal);
            presupuestoMonto.setDTPresupuestoFecha(presupuesto.getPresupuestoFecha());
            presupuestoMonto.setDTMonedaDescripcion(cuentaMonedaSimbolo);
            presupuestoResumen.add(presupuestoMonto);
        }
    }

    /**
     * Shows the empty-state panel only when the adapter has no rows; INVISIBLE keeps the panel's
     * layout space while it is hidden.
     */
    public void hideEmptyTransferScreen() {
        //si el adaptador esta vacio, mostrar mensaje informativo
        boolean hideEmptyInfoPresupuesto = presupuestoListaAdapter.getCount() > 0;
        if (hideEmptyInfoPresupuesto) {
            emptyTransfers.setVisibility(View.INVISIBLE);
        } else {
            emptyTransfers.setVisibility(View.VISIBLE);
        }
    }
}
