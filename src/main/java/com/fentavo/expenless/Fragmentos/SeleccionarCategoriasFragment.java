/*
 * Shows the categories of one type as expandable groups with their subcategories as children, and
 * reports a tapped subcategory to the host activity. createInstance stores position and
 * tipoCategoria in both the fields and the arguments. onCreateView reads them back, loads the data
 * in prepareListData, binds the adapter and forwards child clicks through NoticeDialogListener.
 * onAttach requires the activity to implement that interface.
 */
package com.fentavo.expenless.Fragmentos;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.fentavo.expenless.Adaptadores.ListaExpanCategoriaAdapter;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Entidades.Categoria;
import com.fentavo.expenless.Entidades.SubCategoria;
import com.fentavo.expenless.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SeleccionarCategoriasFragment extends Fragment {

    /**
     * Opaque caller value, returned unchanged with each selection so the host can tell which
     * request it answers.
     */
    private int position;
    ExpandableListView expListView;
    ListaExpanCategoriaAdapter listAdapter;
    /**
     * Category names in query order. listDataChild is keyed by those names, so two categories with
     * the same name both show the subcategories of the later one.
     */
    List<String> listDataHeader;
    HashMap<String, List<SubCategoria>> listDataChild;
    private int tipoCategoria;

    /**
     * position and tipoCategoria are kept in the fragment arguments, so a fragment
     * recreated by the system restores both.
     */
    public static SeleccionarCategoriasFragment createInstance(int position, int tipoCategoria) {
        SeleccionarCategoriasFragment seleccionarCategoriasFragment = new SeleccionarCategoriasFragment();
        seleccionarCategoriasFragment.position = position;
        seleccionarCategoriasFragment.tipoCategoria = tipoCategoria;
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("tipoCategoria", tipoCategoria);
        seleccionarCategoriasFragment.setArguments(args);
        return seleccionarCategoriasFragment;
    }

    NoticeDialogListener listener;

    public interface NoticeDialogListener {
        void onDialogSeleccionarCategoriaConfirmarClick(int position, int subCategoriaId,
                                                        String subcategoriaNombre, int tipoCategoria);

        void onDialogSeleccionarCategoriaCancelarClick(DialogFragment dialog);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails here with a ClassCastException.
            listener = (NoticeDialogListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(this.toString() + " must implement NoticeDialogListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key falls back to the field value set by createInstance.
            position = args.getInt("position", position);
            tipoCategoria = args.getInt("tipoCategoria", tipoCategoria);
        }
        View view = inflater.inflate(R.layout.dialog_seleccionar_subcategoria, container, false);
        expListView = view.findViewById(R.id.lvExp);

        // preparing list data
        prepareListData();

        listAdapter = new ListaExpanCategoriaAdapter(getContext(), listDataHeader, listDataChild, tipoCategoria);

        // setting list adapter
        expListView.setAdapter(listAdapter);
        // The clicked child is found by taking the group's category name and then the child index
        // in that name's list.
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {


            @Override
            public boolean onChildClick(ExpandableListView parent, View vw, int groupPosition, int childPosition, long id) {
                // Tells the activity the subcategory selected by the user
                listener.onDialogSeleccionarCategoriaConfirmarClick(position,
                        listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getSubCategoriaId(),
                        listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getSubCategoriaNombre(),
                        tipoCategoria);

                // Returning false leaves the click unconsumed for the list's default handling.
                return false;
            }
        });
        return view;
    }

    /**
     * Runs the database queries on the thread that calls onCreateView: one query for the
     * categories of tipoCategoria, then one subcategory query per category.
     */
    private void prepareListData() {
        FinanzasDataBase db = FinanzasDataBase.getInstance(getContext());
        List<Categoria> categorias = db.getCategoriaDao().getAllTipo(tipoCategoria);
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();


        // Adding child data
        for (Categoria categoria : categorias) {
            List<SubCategoria> subCategorias = new ArrayList<>();
            listDataHeader.add(categoria.getCategoriaNombre());


            // The query result replaces the empty list created just above.
            subCategorias = db.getSubCategoriaDao().findByCategoria(categoria.getCategoriaId());
            listDataChild.put(categoria.getCategoriaNombre(), subCategorias);

        }
    }

}
