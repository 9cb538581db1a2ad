package com.fentavo.expenless.Dialogos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fentavo.expenless.Adaptadores.TabSeleccionarCategoriaAdapter;
import com.fentavo.expenless.Fragmentos.SeleccionarCategoriasFragment;
import com.fentavo.expenless.R;

/**
 * Dialog with two tabs of categories: page 0 is Gastos (type -1), page 1 is Ingresos (type 1).
 */
public class DFTabSeleccionarCategoria extends DialogFragment{
    private int tipoCategoriaSeleccionada;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    public DFTabSeleccionarCategoria() {
        // Required empty public constructor
    }

    public DFTabSeleccionarCategoria(int tipoCategoriaSeleccionada) {
        this.tipoCategoriaSeleccionada=tipoCategoriaSeleccionada;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.dialog_tab_seleccionar_categoria, container, false);
        tabLayout= v.findViewById(R.id.tabLayout);
        viewPager=v.findViewById(R.id.masterViewPager);
        String tabEgreso=getResources().getString(R.string.word_Gastos);
        String tabIngreso=getResources().getString(R.string.word_Ingresos);
        /*
        Upper: Recupero los strings de los textos de las tabs (Egresos - Ingresos)
        y creo una instancia del Adaptador donde se guardaran las instancias de Fragmentos SeleccionarCategoria
        */
        TabSeleccionarCategoriaAdapter tabSeleccionarCategoriaAdapter = new TabSeleccionarCategoriaAdapter(getChildFragmentManager());
        /*
        Upper: Agrego los 2 Fragmentos que se encarga de crear el TabSeleccionarCategoriaAdapter el cual está formado por un Fragmento
        con una listview.Se le pasan como argumento (posición & Tipo de Categoria)
        */
        tabSeleccionarCategoriaAdapter.addFragment(tabEgreso,SeleccionarCategoriasFragment.createInstance(0,-1));
        // Pages are nested inside this dialog, so the adapter uses the child fragment manager, and
        // their order fixes the page index for each type.
        tabSeleccionarCategoriaAdapter.addFragment(tabIngreso,SeleccionarCategoriasFragment.createInstance(0,1));
        /*
        Upper: Seteo el adaptador y el tab seleccionado según la categoria guardada.
        */
        viewPager.setAdapter(tabSeleccionarCategoriaAdapter);
        // Any type other than 1 stays on the default first page, Gastos.
        if(tipoCategoriaSeleccionada==1)
        {
            // ViewPager clamps an index past the last page to the last page, so 2 lands on page 1,
            // Ingresos.
            viewPager.setCurrentItem(2);
        }

        // Tabs are built from the pager's adapter, so this must come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        return v;
    }

}
