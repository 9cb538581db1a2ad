/*
 * Shows and edits a list of product strings as EditText rows with add and remove buttons. Blocks
 * of cantLineasPorProducto rows are coloured alternately with colorAccent and colorPrimary. Edits,
 * insertions and removals all act on the productos list passed in. getData turns each row into one
 * line of text starting with a space.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.fentavo.expenless.R;

import java.util.List;

public class ListaEditarProductoPrecioAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflter;
    private final List<String> itemsProductos;
    private final List<String> itemsPrecios;
    private Button botonProductoQuitar;
    private Button botonProductoAgregar;
    private final int cantLineasPorProducto;

    public ListaEditarProductoPrecioAdapter(Context applicationContext, List<String> productos, List<String> precios, int cantidadLineas) {
        this.context = applicationContext;
        this.itemsProductos = productos;
        this.itemsPrecios = productos;

        this.cantLineasPorProducto = cantidadLineas; //cantidad de lineas por producto, usada para el coloreado
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return itemsProductos.size();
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        view = inflter.inflate(R.layout.editar_productoprecio, null);

        //Esto es para hacer coloreado de lineas
        RelativeLayout split = (RelativeLayout)view.findViewById(R.id.lineaRL);
        // Integer division gives the block index. With 4 lines per product, rows 0 to 3 use
        // colorAccent and rows 4 to 7 use colorPrimary.
        int e = Math.round(i/cantLineasPorProducto);
        if (e % 2 == 0 ){
            split.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            split.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }

        EditText nombre = (EditText)view.findViewById(R.id.productoEditarET);

        // Setear el boton que quita el producto
        botonProductoQuitar = (Button)view.findViewById(R.id.quitarLineaButton);
        botonProductoQuitar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing a row shifts later rows up by one, so their block colours can change
                // after the refresh.
                itemsProductos.remove(i);
                notifyDataSetChanged();
            }
        });

        // Setear el boton que agrega un producto
        botonProductoAgregar = (Button)view.findViewById(R.id.agregarLineaButton);
        botonProductoAgregar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new row holds DummyString until it is edited, and getData outputs it as "
                // DummyString".
                itemsProductos.add(i+1,"DummyString");
                notifyDataSetChanged();
            }
        });

        nombre.setText(itemsProductos.get(i));
        nombre.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the text at the position captured when this row view was built.
                itemsProductos.set(i, s.toString());
            }
        });
        return view;
    }

    public String getData()
    {
        String result = "";
        for(String producto: itemsProductos) {
            // Every row, including empty ones, becomes a space, its text and a newline. For
            // example, [a, b] gives " a\n b\n", and an empty list gives an empty string.
            String down_line=" " + producto;
            result += down_line +"\n";
        }

        return result;
    }
}
