/*
 * Supplies Spinner rows from a list of Categoria objects and shows each one's name. The closed
 * spinner uses spinner_item_categoria and the open dropdown uses spinner_dropdown_categoria. Both
 * methods inflate a new view on every call and do not reuse convertView.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.fentavo.expenless.Entidades.Categoria;
import com.fentavo.expenless.R;

import java.util.List;

public class CategoriaSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    List<Categoria> categorias;
    Context context;

    public CategoriaSpinnerAdapter(Context context, List<Categoria> categorias) {
        this.categorias = categorias;
        this.context = context;
    }

    @Override
    public int getCount() {
        return categorias.size();
    }

    @Override
    public Object getItem(int i) {
        return categorias.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the row position, so it changes if the list is reordered.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = View.inflate(context,R.layout.spinner_item_categoria, null);
        TextView tv = (TextView)v.findViewById(R.id.categoriaSpinner);
        tv.setText(categorias.get(position).getCategoriaNombre());

        // Only the TextView found in the inflated layout is returned as the row, whereas
        // getDropDownView returns the whole inflated layout.
        return tv;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View v = View.inflate(context, R.layout.spinner_dropdown_categoria, null);
        TextView tv = (TextView)v.findViewById(R.id.dropdown_categoria);
        tv.setText(categorias.get(position).getCategoriaNombre());

        return v;
    }
}
