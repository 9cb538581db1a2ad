/*
 * Edits product lines as EditText rows, working directly on the caller's ArrayList, so edits,
 * removals and insertions change that list. Rows are tinted in alternating colours for each block
 * of cantLineasPorProducto rows, and each block is treated as one product. getData rebuilds the
 * text by splitting the rows into blocks of cantLineasPorProducto. It joins the first
 * cantidadLineas rows of each block with spaces and writes one product per output line.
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

import java.util.ArrayList;

public class ListaEditarProductoAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflter;
    private final ArrayList<String> itemsProductos;
    private Button botonProductoQuitar;
    private Button botonProductoAgregar;
    private final int cantLineasPorProducto;

    public ListaEditarProductoAdapter(Context applicationContext, ArrayList<String> productos, int cantidadLineas) {
        this.context = applicationContext;
        this.itemsProductos = productos;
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

        view = inflter.inflate(R.layout.item_editarproducto, null);

        //Esto es para hacer coloreado de lineas
        RelativeLayout split = (RelativeLayout)view.findViewById(R.id.lineaRL);
        // Integer division gives the product block index. With 2 lines per product, rows 0 and 1
        // are block 0 and rows 2 and 3 are block 1. Even blocks get colour 1 and odd blocks get
        // colour 2.
        int e = Math.round(i/cantLineasPorProducto);
        if (e % 2 == 0 ){
            split.setBackgroundColor(context.getResources().getColor(R.color.colorEditarReconocimiento1));
        } else {
            split.setBackgroundColor(context.getResources().getColor(R.color.colorEditarReconocimiento2));
        }


        EditText nombre = (EditText)view.findViewById(R.id.productoEditarET);
        // Setear el boton que quita el producto
        botonProductoQuitar = (Button)view.findViewById(R.id.quitarLineaButton);
        botonProductoQuitar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemsProductos.remove(i);
                notifyDataSetChanged();
            }
        });

        // Setear el boton que agrega un producto
        botonProductoAgregar = (Button)view.findViewById(R.id.agregarLineaButton);
        botonProductoAgregar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inserts DummyString right after the clicked row, which shifts every later row by
                // one for both the colouring and the grouping in getData.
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
                // Writes the typed text into this row's slot of the shared list, which getData
                // reads later.
                itemsProductos.set(i, s.toString());
            }
        });
        return view;
    }

    // Une en un renglon las primeras cantidadLineas lineas de cada producto
    public String getData(int cantidadLineas)
    {
        // For example, with cantLineasPorProducto 2, cantidadLineas 2 and rows [a, b, c, d], the
        // result is " a b\nc d\n". With cantidadLineas 1 it is " a\nc\n".
        String result = "";
        String down_line="";
        int counter=1;
        for(int i=0; i< itemsProductos.size();i++){

            // counter is the row's 1-based place within its block, and rows past cantidadLineas
            // are skipped but still counted.
            if (counter <= cantLineasPorProducto){
                if (counter <= cantidadLineas){
                    down_line = down_line + " " + itemsProductos.get(i);
                }
            } else {
                result += down_line +"\n";

                // The first row of each later block starts its line without the leading space.
                // counter resets to 1, and the increment below raises it to 2 because this row is
                // already the block's first.
                down_line = itemsProductos.get(i);
                counter=1;
            }
            counter++;
        }
        // The last line is flushed here, and an empty list yields an empty string.
        if (!itemsProductos.isEmpty()) {
            result += down_line +"\n";
        }
        return result;
    }

    public int getSize(){
        return itemsProductos.size();
    }
}
