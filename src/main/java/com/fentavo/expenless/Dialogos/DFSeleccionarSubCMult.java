/*
 * Shows an expandable, checkable list of the categories of one type and their subcategories,
 * starting from given selection and exclusion lists, and returns what the user checked.
 * setupReferences loads the categories from the database, marks those already selected as "YES",
 * drops excluded ones, and publishes the rows into the adapter's static ConstantManager lists.
 * When the floating button is pressed, procesarSeleccion reads the flags back from those same
 * static lists, looks each checked id up again, and passes the result to the hosting context's
 * listener together with position. The static lists are shared state, so their contents depend on
 * the most recent setupReferences call.
 */
package com.fentavo.expenless.Dialogos;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fentavo.expenless.Adaptadores.ListaExpanSeleccionableAdapter;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Entidades.Categoria;
import com.fentavo.expenless.Entidades.CategoriaDao;
import com.fentavo.expenless.Entidades.SubCategoria;
import com.fentavo.expenless.Entidades.SubCategoriaDao;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoriaItem;
import com.fentavo.expenless.TiposDatos.DTSubcategoriaItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DFSeleccionarSubCMult extends DialogFragment {

     //<!--SELECCIONAR MULTIPLES SUBCATEGORIAS-->
    public DFSeleccionarSubCMult(Integer idItem, int tipoCategoria) {
        // Starts with empty selection and exclusion lists, so every category and subcategory of
        // the type is shown unchecked.
        this.position = idItem;
        this.tipoCategoria = tipoCategoria;
        subcategoriasSeleccionadas = new ArrayList<>();
        categoriasSeleccionadas = new ArrayList<>();
        subcategoriasBorrar = new ArrayList<>();
        categoriasBorrar = new ArrayList<>();
    }

    /**
     * Keeps the caller's lists as given; position stays null and is passed back to the listener as
     * null.
     */
    public DFSeleccionarSubCMult(int tipoCategoria, List<SubCategoria> subCategoriasSeleccionadas, List<Categoria> categoriasSeleccionadas,List<SubCategoria> subCategoriaBorrar, List<Categoria> categoriasBorrar){
        this.tipoCategoria = tipoCategoria;
        this.subcategoriasSeleccionadas = subCategoriasSeleccionadas;
        this.categoriasSeleccionadas = categoriasSeleccionadas;
        this.subcategoriasBorrar = subCategoriaBorrar;
        this.categoriasBorrar = categoriasBorrar;
    }

    /**
     * tipoCategoria stays 0 and position stays null.
     */
    public DFSeleccionarSubCMult() {
        subcategoriasSeleccionadas = new ArrayList<>();
        categoriasSeleccionadas = new ArrayList<>();
        subcategoriasBorrar = new ArrayList<>();
        categoriasBorrar = new ArrayList<>();
    }

    // the fragment initialization parameters
    public static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * Returned unchanged in the confirm callback, so the host can tell which item opened the
     * dialog.
     */
    private Integer position;

    private int mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    ListaExpanSeleccionableAdapter listAdapter;
    ExpandableListView expListView;
    List<String> listDataHeader;
    HashMap<String, List<SubCategoria>> listDataChild;
    private List<SubCategoria> subcategoriasSeleccionadas;
    private List<Categoria> categoriasSeleccionadas;

    private List<SubCategoria> subcategoriasBorrar;
    private List<Categoria> categoriasBorrar;




    NoticeDialogListener listener;
    private Button btn;
    private int tipoCategoria;
    private ArrayList<DTCategoriaItem> arCategory;
    private ArrayList<ArrayList<SubCategoria>> arSubCategoryFinal;
    private ArrayList<DTSubcategoriaItem> arSubCategory;
    private ArrayList<HashMap<String, String>> parentItems;
    private ArrayList<ArrayList<HashMap<String, String>>> childItems;

    private ListaExpanSeleccionableAdapter myCategoriesExpandableListAdapter;
    private ExpandableListView lvCategory;

    /**
     * Like the five-argument constructor, but also records the position to return.
     */
    public DFSeleccionarSubCMult(int position, int tipoCategoria, List<SubCategoria> subCategoriaArrayList, List<Categoria> categoriaArrayList, List<SubCategoria> subCategoriaBorrar, List<Categoria> categoriasBorrar) {
        this.position = position;
        this.tipoCategoria = tipoCategoria;
        this.subcategoriasSeleccionadas = subCategoriaArrayList;
        this.categoriasSeleccionadas = categoriaArrayList;
        this.subcategoriasBorrar = subCategoriaBorrar;
        this.categoriasBorrar = categoriasBorrar;

    }

    /**
     * Builds a DFSeleccionarSubcategoria, not an instance of this class, with the two values
     * stored under ARG_PARAM1 and ARG_PARAM2.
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
            // Only arguments set under these two keys are read here; the constructors of this
            // class set no arguments.
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View vista = inflater.inflate(R.layout.dialog_seleccionar_multiples_subcategorias, container, false);

        // procesarSeleccion runs before dismiss so the selection is read and delivered while the
        // dialog is still shown.
        FloatingActionButton fild = vista.findViewById(R.id.fabAgregarSubcategoriasPresupuesto);
        fild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                procesarSeleccion();
                dismiss();
            }
        });

        setupReferences(vista);

        return vista;
    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The listener always comes from the hosting context; no target fragment is consulted.
            listener = (DFSeleccionarSubCMult.NoticeDialogListener) context;
        } catch (ClassCastException e) {
            // The context doesn't implement the interface, throw exception
            throw new ClassCastException(toString() + " must implement NoticeDialogListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only mListener is cleared here; listener keeps its reference.
        mListener = null;
    }

    private void setupReferences(View vista) {
        lvCategory = vista.findViewById(R.id.lvExpMultiples);
        arCategory = new ArrayList<>();
        arSubCategory = new ArrayList<>();
        parentItems = new ArrayList<HashMap<String, String>>();
        childItems = new ArrayList<>();
        FinanzasDataBase finanzasDataBase = FinanzasDataBase.getInstance(getContext());
        // Only categories of tipoCategoria are offered.
        List<Categoria> listCategory = finanzasDataBase.getCategoriaDao().getAllTipo(tipoCategoria);

        for (int i = 0; i < listCategory.size(); i++) {
            // Set value in category object class
            DTCategoriaItem item = new DTCategoriaItem();
            item.setCategoryId(listCategory.get(i).getCategoriaId());
            item.setCategoryName(listCategory.get(i).getCategoriaNombre());
            // The flags are the strings "YES" and "NO", and procesarSeleccion later compares them
            // ignoring case.
            item.setIsChecked("NO");
            // Selection is matched by id, so the passed objects do not have to be the same
            // instances the DAO returns.
            for(Categoria c: categoriasSeleccionadas){
                if (c.getCategoriaId() == listCategory.get(i).getCategoriaId()){
                    item.setIsChecked("YES");
                }
            }


            // A category in categoriasBorrar is left out entirely, together with all its
            // subcategories.
            boolean borrarCategoria = false;
            for(Categoria c: categoriasBorrar){
                if (c.getCategoriaId() == listCategory.get(i).getCategoriaId()){
                    borrarCategoria = true;
                }
            }

            List<SubCategoria> listSubCategory = finanzasDataBase.getSubCategoriaDao().findByCategoria(listCategory.get(i).getCategoriaId());
            // A new list for each category, so every category item owns its own subcategory rows.
            arSubCategory = new ArrayList<>();


            for (int k = 0; k < listSubCategory.size(); k++) {
                //region [arSubCategory]
                DTSubcategoriaItem map = new DTSubcategoriaItem();


                map.setCategoryId(listCategory.get(i).getCategoriaId());
                map.setIsChecked("NO");
                for(SubCategoria s: subcategoriasSeleccionadas){
                    if (s.getSubCategoriaId() == listSubCategory.get(k).getSubCategoriaId()){
                        map.setIsChecked("YES");
                    }
                }

                boolean borrarSubcategoria = false;
                for(SubCategoria s: subcategoriasBorrar){
                    if (s.getSubCategoriaId() == listSubCategory.get(k).getSubCategoriaId()){
                        borrarSubcategoria = true;
                    }
                }

                map.setSubId(listSubCategory.get(k).getSubCategoriaId());
                map.setSubCategoryName(listSubCategory.get(k).getSubCategoriaNombre());
                // An excluded subcategory is not added, while its siblings and its category stay.
                if(borrarSubcategoria == false)
                arSubCategory.add(map);
                //endregion
            }

            if(borrarCategoria == false){
                item.setSubCategory(arSubCategory);
                arCategory.add(item);
            }
        }
        // here i add category && sub category in arraylist with parent and child....

        for (DTCategoriaItem categoryItem : arCategory) {
            // Categories left with no subcategories are not shown even when checked; for example,
            // a category whose only subcategory is in subcategoriasBorrar does not appear.
            if (categoryItem.getSubCategory().size() > 0) {
                ArrayList<HashMap<String, String>> chItem = new ArrayList<HashMap<String, String>>();
                HashMap<String, String> parent = new HashMap<String, String>();
                // procesarSeleccion reads back "category_id", "sub_id" and "is_checked", so these
                // keys must stay the same on both sides.
                parent.put("category_id", String.valueOf(categoryItem.getCategoryId()));
                parent.put("category_name", categoryItem.getCategoryName());
                parent.put("is_checked", categoryItem.getIsChecked());

                for (DTSubcategoriaItem subItem : categoryItem.getSubCategory()) {
                    HashMap<String, String> subcatChild = new HashMap<String, String>();
                    subcatChild.put("sub_id", String.valueOf(subItem.getSubId()));
                    subcatChild.put("sub_category_name", subItem.getSubCategoryName());
                    subcatChild.put("category_id", String.valueOf(subItem.getCategoryId()));
                    subcatChild.put("is_checked", subItem.getIsChecked());


                    if(subItem.getIsChecked().equalsIgnoreCase("YES")){
                        int j = 0;
                        j++;
                    }
                    chItem.add(subcatChild);
                }
                int a = categoryItem.getSubCategory().size();

                parent.put("is_checked", categoryItem.getIsChecked());
                // Both lists are appended together, so index i in parentItems and in childItems
                // always refers to the same category, which procesarSeleccion relies on.
                childItems.add(chItem);
                parentItems.add(parent);
            }
        }


        // procesarSeleccion reads the selection from these static lists, not from this fragment's
        // fields, and the same lists are also handed to the adapter below.
        ListaExpanSeleccionableAdapter.ConstantManager.parentItems = parentItems;
        ListaExpanSeleccionableAdapter.ConstantManager.childItems = childItems;
        myCategoriesExpandableListAdapter = new ListaExpanSeleccionableAdapter( getContext(), parentItems, childItems);
        lvCategory.setAdapter(myCategoriesExpandableListAdapter);

    }


    /**
     * Must run after setupReferences has filled the static lists, and hands the result to the
     * listener from onAttach.
     */
    public void procesarSeleccion() {

        List<Categoria> catListSeleccion = new ArrayList<>();
        List<SubCategoria> subcatListSeleccion = new ArrayList<>();


        FinanzasDataBase finanzasDataBase = FinanzasDataBase.getInstance(getContext());
        CategoriaDao cd = finanzasDataBase.getCategoriaDao();
        SubCategoriaDao scd = finanzasDataBase.getSubCategoriaDao();

        for (int i = 0; i < ListaExpanSeleccionableAdapter.ConstantManager.parentItems.size(); i++) {
            String sest = ListaExpanSeleccionableAdapter.ConstantManager.parentItems.get(i).get("is_checked");

            // A checked category is loaded again from the database by the id stored in its row.
            if (sest.equalsIgnoreCase("YES")) {
               Categoria categoriaActual = cd.findById(Integer.valueOf(ListaExpanSeleccionableAdapter.ConstantManager.parentItems.get(i).get("category_id")));
               catListSeleccion.add(categoriaActual);
            }

            // Subcategories are only added on their own when their category is not selected
            for (int j = 0; j < ListaExpanSeleccionableAdapter.ConstantManager.childItems.get(i).size(); j++) {
                String sest2 = ListaExpanSeleccionableAdapter.ConstantManager.childItems.get(i).get(j).get("is_checked");

                // For example, with a category and one of its subcategories both checked, only the
                // category is returned; with the category unchecked, only the subcategory is
                // returned.
                if (sest2.equalsIgnoreCase("YES")){
                    SubCategoria subCatActual = scd.findById(Integer.valueOf(ListaExpanSeleccionableAdapter.ConstantManager.childItems.get(i).get(j).get("sub_id")));

                    if (sest.equalsIgnoreCase("NO")) {
                        subcatListSeleccion.add(subCatActual);
                    }
                }

            }
        }

        // position is null when the dialog was built with a constructor that does not take it.
        listener.onDialogSeleccionarMultipleConfirmarClick(position, catListSeleccion, subcatListSeleccion);
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);


    }

    /* The activity that creates an instance of this dialog fragment must
   * implement this interface in order to receive event callbacks. */
    public interface NoticeDialogListener {
        /**
         * Receives the opening position, the checked categories, and the checked subcategories
         * whose category was not checked.
         */
        void onDialogSeleccionarMultipleConfirmarClick(Integer position, List<Categoria> categoriastemp, List<SubCategoria> subcategorias);
    }

}
