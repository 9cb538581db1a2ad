/*
 * Fills a list of categories with a name, a line giving the movement count, and a round icon whose
 * picture and background colour are looked up by resource name. Each row is inflated fresh from
 * item_categoria. getData hands back the same list the adapter was given, so callers read the
 * shown items through it.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoriaCantidad;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ListaCategoriaAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflter;
    private final List<DTCategoriaCantidad> categorias;

    public ListaCategoriaAdapter(Context context, List<DTCategoriaCantidad> categorias) {
        this.context = context;
        this.categorias = categorias;
        inflter = (LayoutInflater.from(context));
    }

    @Override

    public int getCount() {
        return categorias.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = inflter.inflate(R.layout.item_categoria, null);

        TextView nombreCategoria = (TextView)view.findViewById(R.id.nombreCategoria);
        TextView descripcionCategoria = (TextView)view.findViewById(R.id.descripcionCategoria);
        Resources resources = view.getResources();

        nombreCategoria.setText(categorias.get(i).getCategoriaNombre());
        // A count above 1 uses the plural string MovimientoCantidadMovimientos, and 0 and 1 both
        // use MovimientoCantidadMovimientos1. For example, 3 is formatted into the first string
        // and 1 into the second.
        if (categorias.get(i).getCantidadMovimientos() > 1) {
            descripcionCategoria.setText(String.format(resources.getString(R.string.MovimientoCantidadMovimientos), categorias.get(i).getCantidadMovimientos()));
        } else {
            descripcionCategoria.setText(String.format(resources.getString(R.string.MovimientoCantidadMovimientos1), categorias.get(i).getCantidadMovimientos()));
        }

        CircleImageView imgCategoria = (CircleImageView) view.findViewById(R.id.iconCategoria);
        // The icon and colour fields hold resource names, which getIdentifier turns into ids
        // within this app's package. A name with no matching resource gives id 0.
        imgCategoria.setImageResource(context.getResources().getIdentifier(categorias.get(i).getCategoriaIcono(), "drawable", context.getPackageName()));
        imgCategoria.setCircleBackgroundColor(resources.getColor(resources.getIdentifier(categorias.get(i).getCategoriaCircleColor(), "color", context.getPackageName())));
        // A border width of 0 leaves only the coloured circle around the icon.
        imgCategoria.setBorderWidth(0);

        return view;
    }

    public List<DTCategoriaCantidad> getData()
    {
        return categorias;
    }
}
