/*
 * Shows categories of one type as expandable groups, with their subcategories as children, all
 * loaded from the app database, and reports the subcategory the user taps to the host activity.
 * The type is -1 for the expense tab and 1 for the income tab. onCreateView reads the type, and
 * each tab click replaces it, rebuilds the header list and child map through prepareListData, and
 * hands both to the adapter. A child tap passes the stored position, the subcategory id and name
 * and the current type to NoticeDialogListener, then dismisses the dialog. The host activity must
 * implement NoticeDialogListener, or attaching throws.
 */
package com.fentavo.expenless.Dialogos;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fentavo.expenless.Adaptadores.ListaExpanCategoriaAdapter;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Entidades.Categoria;
import com.fentavo.expenless.Entidades.SubCategoria;
import com.fentavo.expenless.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DFSeleccionarSubcategoria extends DialogFragment{

    public static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_POSITION = "position";
    private static final String ARG_TIPO_CATEGORIA = "tipoCategoria";

    private int mParam1;
    private String mParam2;

    private int position;
    private int tipoCategoria;

    ListaExpanCategoriaAdapter listAdapter;
    ExpandableListView expListView;

    List<String> listDataHeader;
    HashMap<String, List<SubCategoria>> listDataChild;

    private TextView tabIngreso;
    private TextView tabEgreso;

    public DFSeleccionarSubcategoria() {
        // Required empty public constructor
    }

    /**
     * Keeps position and type in fields and also in the arguments bundle, so onCreate can read
     * them back when the framework recreates the fragment through the empty constructor.
     */
    public DFSeleccionarSubcategoria(int position,int tipoCategoria) {
        this.position=position;
        this.tipoCategoria=tipoCategoria;
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putInt(ARG_TIPO_CATEGORIA, tipoCategoria);
        setArguments(args);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DFSeleccionarSubcategoria.
     */
    public static DFSeleccionarSubcategoria newInstance(int param1, String param2) {
        DFSeleccionarSubcategoria fragment = new DFSeleccionarSubcategoria();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // The current field value is the fallback when a key is absent; a fragment from
            // newInstance has neither key, so position and tipoCategoria stay 0.
            position = getArguments().getInt(ARG_POSITION, position);
            tipoCategoria = getArguments().getInt(ARG_TIPO_CATEGORIA, tipoCategoria);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.dialog_seleccionar_subcategoria, container, false);
        expListView = (ExpandableListView) v.findViewById(R.id.lvExp);
        tabEgreso=v.findViewById(R.id.tabEgreso);
        tabIngreso=v.findViewById(R.id.tabIngreso);
        // Only -1 bolds the expense tab; any other value, 1 or 0 alike, bolds the income tab,
        // while the list below is still queried with the exact value.
        if(tipoCategoria==-1)
        {
            tabEgreso.setTypeface(null, Typeface.BOLD);
            tabEgreso.setTextColor(getResources().getColor(R.color.PagerTitle));
            tabIngreso.setTypeface(null,Typeface.NORMAL);
            tabIngreso.setTextColor(getResources().getColor(R.color.PagerTitleDisabled));
        }
        else
        {
            tabIngreso.setTypeface(null, Typeface.BOLD);
            tabIngreso.setTextColor(getResources().getColor(R.color.PagerTitle));
            tabEgreso.setTypeface(null,Typeface.NORMAL);
            tabEgreso.setTextColor(getResources().getColor(R.color.PagerTitleDisabled));
        }
        tabEgreso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // prepareListData swaps in new header and child collections, so the adapter must
                // get the new references through setData before notifyDataSetChanged redraws the
                // list. listAdapter is assigned further down, before the view is returned and any
                // click can happen.
                tipoCategoria=-1;
                prepareListData();
                listAdapter.setData(listDataHeader, listDataChild,tipoCategoria);
                listAdapter.notifyDataSetChanged();
                tabEgreso.setTypeface(null, Typeface.BOLD);
                tabEgreso.setTextColor(getResources().getColor(R.color.PagerTitle));
                tabIngreso.setTypeface(null,Typeface.NORMAL);
                tabIngreso.setTextColor(getResources().getColor(R.color.PagerTitleDisabled));
            }
        });
        tabIngreso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the expense tab, with type 1 and the highlight reversed.
                tipoCategoria=1;
                prepareListData();
                listAdapter.setData(listDataHeader, listDataChild,tipoCategoria);
                listAdapter.notifyDataSetChanged();
                tabIngreso.setTypeface(null,Typeface.BOLD);
                tabIngreso.setTextColor(getResources().getColor(R.color.PagerTitle));
                tabEgreso.setTypeface(null,Typeface.NORMAL);
                tabEgreso.setTextColor(getResources().getColor(R.color.PagerTitleDisabled));

            }
        });
        // preparing list data
        prepareListData();
        // prepareListData must run first, since it creates listDataHeader and listDataChild;
        // without it the adapter would receive null collections.
        listAdapter = new ListaExpanCategoriaAdapter(getContext(), listDataHeader, listDataChild,tipoCategoria);

        // setting list adapter
        expListView.setAdapter(listAdapter);
        // Listview on child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // The tapped child is found by turning groupPosition into a category name and
                // looking that name up in listDataChild. Because the map is keyed by name, two
                // categories with the same name share the list of whichever was put last. The
                // listener is called before dismiss, so the host gets the choice while the dialog
                // is still attached.
                listener.onDialogSeleccionarCategoriaConfirmarClick(DFSeleccionarSubcategoria.this,position,listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getSubCategoriaId(),listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getSubCategoriaNombre(),tipoCategoria);
                DFSeleccionarSubcategoria.this.dismiss();
                // Returning false reports the click as not consumed by this handler.
                return false;
            }
        });
        return v;
    }

    /**
     * Forwards the uri only when mListener is non-null; onDetach resets it to null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Set in onAttach from the host context and used by the child click handler.
     */
    NoticeDialogListener listener;

    public interface NoticeDialogListener {
        void onDialogSeleccionarCategoriaConfirmarClick(DialogFragment dialog, int position,int indiceSubCategoria,String nombreSubCategoria,int tipocategoria);
        void onDialogSeleccionarCategoriaCancelarClick(DialogFragment dialog);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the NoticeDialogListener so we can send events to the host
            listener = (NoticeDialogListener) context;
        } catch (ClassCastException e) {
            // The context doesn't implement the interface, throw exception
            throw new ClassCastException(this.toString()
                    + " must implement NoticeDialogListener");
        }
    }
    private OnFragmentInteractionListener mListener;

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Rebuilds both collections from scratch for the current tipoCategoria, so no entries from the
     * previous tab remain. It adds one header per category name in query order, and for each
     * category runs a separate subcategory query whose result is stored under that name. With no
     * categories of the type, both collections stay empty and the list shows no groups. Each call
     * runs one category query plus one query per category on the calling thread.
     */
    private void prepareListData(){
        FinanzasDataBase finanzasDatabase = FinanzasDataBase.getInstance(getContext());
        List<Categoria> categorias = finanzasDatabase.getCategoriaDao().getAllTipo(tipoCategoria);
        listDataHeader=new ArrayList<>();
        listDataChild=new HashMap<>();
        for(Categoria categoria : categorias)
        {
            listDataHeader.add(categoria.getCategoriaNombre());
            List<SubCategoria> lista2 = finanzasDatabase.getSubCategoriaDao().findByCategoria(categoria.getCategoriaId());
            listDataChild.put(categoria.getCategoriaNombre(),lista2);
        }
    }
}
