/*
 * Lists the categories of one type with their number of movements, and lets the user add a
 * category from the floating button or open one by tapping it. The type comes from the arguments
 * into mParamTipoCategoria and is passed to both started activities. When either activity returns,
 * onActivityResult calls cargarORefrescarAdaptador, which re-reads categories and counts and
 * refills the same adapter. The host must implement OnFragmentInteractionListener.
 */
package com.fentavo.expenless.Fragmentos;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fentavo.expenless.Actividades.ActivityAgregarCategoria;
import com.fentavo.expenless.Actividades.ActivityTrabajarCategoriaScrolling;
import com.fentavo.expenless.Adaptadores.ListaCategoriaAdapter;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoriaCantidad;

import java.util.List;

public class TabFragmentListaCategorias extends Fragment {

    /**
     * Intent extra keys shared with ActivityAgregarCategoria and
     * ActivityTrabajarCategoriaScrolling.
     */
    public static final String PARAM_CATEGORIA = "ParamCategoria";
    public static final String PARAM_SUBCATEGORIA = "ParamSubCategoria";

    public static final String TIPO_CATEGORIA = "TipoCategoriaEgresoOIngreso";
    // the fragment initialization parameters
    public static final String ARG_PARAM1 = "param1";
    /**
     * Static, so the one-argument constructor sets it for every instance; the list queries use
     * mParamTipoCategoria instead.
     */
    private static int tipoCategorias; //ingresos o egresos
    private List<DTCategoriaCantidad> categorias;
    private FinanzasDataBase finanzasDatabase;
    private ListView categoriasLista;

    private OnFragmentInteractionListener mListener;
    private ListaCategoriaAdapter categoriaListaAdapter;
    /**
     * Category type from the arguments; 0 when none were given.
     */
    private int mParamTipoCategoria;


    public TabFragmentListaCategorias() {

    }

    public TabFragmentListaCategorias(int tipoCategorias) {
        TabFragmentListaCategorias.tipoCategorias = tipoCategorias;
    }

    /**
     * The type given here is what the list and the started activities use, because onCreate reads
     * it from the arguments.
     */
    public static TabFragmentListaCategorias newInstance(int paramTipoCategoria) {
        TabFragmentListaCategorias fragment = new TabFragmentListaCategorias(tipoCategorias);
        Bundle args = new Bundle();

        args.putInt(ARG_PARAM1, paramTipoCategoria);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParamTipoCategoria = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categorias, container, false);
        FloatingActionButton fab;
        fab = view.findViewById(R.id.fabCategoria);
        // Starts the add screen with the current type and category 0, request code 3; the list
        // reloads when it returns.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("LOGMISFINANZAS", "mreasdsa prueba");
                Intent agregarCategoriaIntent = new  Intent(getContext(), ActivityAgregarCategoria.class);
                agregarCategoriaIntent.putExtra(TIPO_CATEGORIA, mParamTipoCategoria);
                agregarCategoriaIntent.putExtra(PARAM_CATEGORIA, 0);

                startActivityForResult(agregarCategoriaIntent, 3);
            }
        });
        //Traigo los nombres
        finanzasDatabase = FinanzasDataBase.getDatabase(getContext());
        categoriasLista = (ListView) view.findViewById(R.id.categoriasLista);

        cargarORefrescarAdaptador();

        categoriasLista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes categorias, which holds the same order as the adapter's data,
                // so the tapped row maps to its category id.
                Intent intent = new Intent(view.getContext(), ActivityTrabajarCategoriaScrolling.class);
                intent.putExtra(PARAM_CATEGORIA, categorias.get(position).getCategoriaId());
                intent.putExtra(TIPO_CATEGORIA, mParamTipoCategoria);
                startActivityForResult(intent, 15);
            }
        });
        return view;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Reloads for any request or result code, including a cancelled add or detail screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        cargarORefrescarAdaptador();
    }

    /**
     * Builds the rows from the categories of the current type with their count set to 0, then runs
     * one count query per category to fill the counts.
     */
    public void cargarORefrescarAdaptador() {

        categorias = new java.util.ArrayList<>();
        for (Object o : finanzasDatabase.getCategoriaDaoContract().findBySigno(mParamTipoCategoria)) {
            // Each element returned by findBySigno is cast to DTCategoria; any other type throws a
            // ClassCastException.
            com.fentavo.expenless.TiposDatos.DTCategoria cat = (com.fentavo.expenless.TiposDatos.DTCategoria) o;
            categorias.add(new DTCategoriaCantidad(cat.getCategoriaId(), cat.isCategoriaIconIsColorful(), cat.getCategoriaColor(),
                    cat.getCategoriaColorLight(), cat.getCategoriaIcono(), cat.getCategoriaNombre(), 0));
        }

        for (DTCategoriaCantidad c : categorias) {
            c.setCantidadMovimientos(finanzasDatabase.getMovimientoDao().countByCategoria(c.getCategoriaId()));
        }

        // The first call creates and binds the adapter; later calls replace its data in place and
        // notify, so the list view keeps the same adapter.
        if (categoriaListaAdapter == null) {
            categoriaListaAdapter = new ListaCategoriaAdapter(getContext(), categorias);
            categoriasLista.setAdapter(categoriaListaAdapter);
        } else {
            categoriaListaAdapter.getData().clear();
            categoriaListaAdapter.getData().addAll(categorias);
            categoriaListaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
