/*
 * Builds rows for a list of subcategories, showing each one's name, its parent category's name and
 * a circular icon. The parent name is read from the database through the Categoria DAO on every
 * getView call. The icon image and circle colour are resolved at run time from resource names
 * stored in each SubCategoria.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Entidades.SubCategoria;
import com.fentavo.expenless.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ListaSubCategoriaAdapter extends BaseAdapter {
    Context context;
    private final List<SubCategoria> subcategorias;

    LayoutInflater inflter;
    /**
     * Obtained once in the constructor and reused for each row's category lookup.
     */
    FinanzasDataBase finanzasDatabase;

    public ListaSubCategoriaAdapter(Context context, List<SubCategoria> subcategorias){
        this.context = context;
        this.subcategorias = subcategorias;

        inflter = (LayoutInflater.from(context));

        finanzasDatabase = FinanzasDataBase.getInstance(context);
    }

    @Override
    public int getCount() {
        return subcategorias.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        view = inflter.inflate(R.layout.item_subcategoria, null);

        TextView nombre = (TextView) view.findViewById(R.id.nombreSubCategoria);
        TextView descripcion = (TextView) view.findViewById(R.id.descripcionSubCategoria);

        nombre.setText(subcategorias.get(i).getSubCategoriaNombre());
        // One database query per row drawn; the category id must match an existing record, because
        // getCategoriaNombre is called directly on the findById result.
        descripcion.setText(finanzasDatabase.getCategoriaDao().findById(subcategorias.get(i).getSubCategoriaCategoriaId()).getCategoriaNombre());

        Resources resources = view.getResources();
        CircleImageView icon = (CircleImageView) view.findViewById(R.id.iconSubCategoria);

        // getIdentifier turns the stored name into a drawable id within this app's package; a name
        // with no match yields 0.
        icon.setImageResource(context.getResources().getIdentifier(subcategorias.get(i).getSubCategoriaIcono(),"drawable", context.getPackageName()));
        // The same name-to-id lookup for a colour resource, whose value becomes the fill behind
        // the icon.
        icon.setCircleBackgroundColor(resources.getColor(resources.getIdentifier(subcategorias.get(i).getSubCategoriaCircleColor(),"color", context.getPackageName())));
        icon.setBorderWidth(0);

        return view;
    }

    public List<SubCategoria> getData(){
        return subcategorias;
    }

}
