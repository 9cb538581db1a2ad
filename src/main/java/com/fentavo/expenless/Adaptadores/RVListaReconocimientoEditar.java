/*
 * Shows recognized text lines as a list of rows, all of them either product lines or price lines
 * depending on productoOPrecio. Each row has buttons that remove that row or insert a
 * "DummyString" placeholder after it, both acting directly on the shared ArrayList followed by a
 * full refresh. Rows are shaded in alternating bands of cantLineasPorProducto rows. getData
 * returns the list itself, and getDataString joins its non-empty lines.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// Clase de adaptador para editar lineas de productos o precios
public class RVListaReconocimientoEditar extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<String> items;
    /**
     * A value of 1 selects product rows; any other value selects price rows. onCreateViewHolder
     * and onBindViewHolder both branch on this same field, so the casts in bind always match the
     * holder that was created.
     */
    private final int productoOPrecio;
    /**
     * Used as a divisor when shading rows, so a value of 0 makes every bind throw
     * ArithmeticException.
     */
    private final int cantLineasPorProducto;

    Context context;
    Map<Integer, String> productoItems = new HashMap<>();
    Map<Integer, String> precioItems = new HashMap<>();
    FinanzasDataBase finanzasDatabase;

    public RVListaReconocimientoEditar(Context context, ArrayList<String> items, int cantLineasPorProducto, int productoOPrecio) {
        this.context = context;
        this.items = items;
        this.cantLineasPorProducto = cantLineasPorProducto;
        this.finanzasDatabase = FinanzasDataBase.getInstance(context);
        this.productoOPrecio = productoOPrecio;
    }

    public class ViewHolderProducto extends RecyclerView.ViewHolder {
        private final TextInputEditText productoET;
        private final Button botonProductoQuitar;
        private final Button botonProductoAgregar;
        private final RelativeLayout relativeLayout;

        private ViewHolderProducto(View v) {
            super(v);
            productoET = (TextInputEditText) v.findViewById(R.id.productoEditarET);
            botonProductoQuitar = (Button) v.findViewById(R.id.quitarLineaButton);
            botonProductoAgregar = (Button) v.findViewById(R.id.agregarLineaButton);
            relativeLayout = (RelativeLayout) v.findViewById(R.id.lineaRL);
        }
    }

    public class ViewHolderPrecio extends RecyclerView.ViewHolder {
        private final TextInputEditText precioET;
        private final Button botonPrecioQuitar;
        private final Button botonPrecioAgregar;
        private final RelativeLayout relativeLayout;

        private ViewHolderPrecio(View v) {
            super(v);
            precioET = (TextInputEditText) v.findViewById(R.id.precioEditarET);
            botonPrecioQuitar = (Button) v.findViewById(R.id.quitarLineaPrecioButton);
            botonPrecioAgregar = (Button) v.findViewById(R.id.agregarLineaPrecioButton);
            relativeLayout = (RelativeLayout) v.findViewById(R.id.lineaRL);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int tipoView) {
        RecyclerView.ViewHolder viewHolder;
        // tipoView is not consulted; the layout and holder type come only from productoOPrecio.
        if (productoOPrecio == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_editarproducto, parent, false);
            viewHolder = new ViewHolderProducto(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_editarprecio, parent, false);
            viewHolder = new ViewHolderPrecio(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (productoOPrecio == 1) {
            ViewHolderProducto viewHolder = (ViewHolderProducto) holder;
            viewHolder.productoET.setText(items.get(position));
            // Integer division truncates before Math.round runs. With 3 lines per product,
            // positions 0 to 2 give band 0 (colorEditarReconocimiento1), positions 3 to 5 give
            // band 1 (colorEditarReconocimiento2), and positions 6 to 8 return to color 1.
            if (Math.round(position / cantLineasPorProducto) % 2 == 0)
                viewHolder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.colorEditarReconocimiento1));
            else
                viewHolder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.colorEditarReconocimiento2));

            viewHolder.botonProductoQuitar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the item at the bound position. The full notifyDataSetChanged
                    // rebinds every row, so the positions captured by the other listeners are
                    // refreshed after the shift.
                    items.remove(position);
                    notifyDataSetChanged();
                }
            });

            viewHolder.botonProductoAgregar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inserts the placeholder directly after this row. Because the placeholder is
                    // non-empty, getDataString includes it.
                    items.add(position + 1, "DummyString");
                    notifyDataSetChanged();
                }
            });
        } else {
            ViewHolderPrecio viewHolder = (ViewHolderPrecio) holder;
            viewHolder.precioET.setText(items.get(position));
            // The price rows use the same banding as the product rows, so both kinds of list shade
            // identically for the same cantLineasPorProducto.
            if (Math.round(position / cantLineasPorProducto) % 2 == 0)
                viewHolder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.colorEditarReconocimiento1));
            else
                viewHolder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.colorEditarReconocimiento2));

            viewHolder.botonPrecioQuitar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes a price line and rebinds the whole list, in the same way as the
                    // product branch.
                    items.remove(position);
                    notifyDataSetChanged();
                }
            });

            viewHolder.botonPrecioAgregar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    items.add(position + 1, "DummyString");
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Devuelve el arreglo con las lineas del adaptador
    public ArrayList<String> getData() {
        return items;
    }

    // Devuelve las lineas no vacías del adaptador en una string, una por linea
    public String getDataString() {
        // Skips empty lines and ends every kept line with a newline. For example, ["Pan", "",
        // "Leche"] gives "Pan\nLeche\n", and an empty list gives "". A null entry throws when
        // compareTo is called on it.
        String datos = "";
        for (String linea : items) {
            if (linea.compareTo("") != 0) datos += linea + "\n";
        }
        return datos;
    }

    @Override
    public long getItemId(int id) {
        // Every row reports the same id, 0.
        return 0;
    }
}
