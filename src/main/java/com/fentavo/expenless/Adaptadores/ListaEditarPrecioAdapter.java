/*
 * Edits a column of prices as EditText rows, where each price spans cantidadLineas rows so it can
 * line up beside a product of several lines. Rows are tinted in alternating colours for each block
 * of cantLineasPorProducto rows. Buttons on each row remove that row or insert a new one after it.
 * Typing writes back into itemsPrecios, and getData joins the non-empty rows into text with a
 * newline after each.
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
import java.util.List;

public class ListaEditarPrecioAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflter;
    private List<String> itemsPrecios;
    private Button botonPrecioQuitar;
    private Button botonPrecioAgregar;
    private final int cantLineasPorProducto;

    public ListaEditarPrecioAdapter(Context applicationContext, List<String> precios, int cantidadLineas) {
        this.context = applicationContext;
        this.itemsPrecios = precios;
        this.cantLineasPorProducto = cantidadLineas;

        // Cada precio ocupa cantidadLineas renglones: se agregan renglones vacios tras cada uno
        List<String> preciosTemp = new ArrayList();
        for(String precio: itemsPrecios) {
            preciosTemp.add(precio);
            for(int i=1; i < cantidadLineas; i++){
                preciosTemp.add("");
            }
        }

        // The padded copy replaces the caller's list, so edits here never reach the list that was
        // passed in. For example, prices [a, b] with cantidadLineas 3 become [a, "", "", b, "",
        // ""].
        this.itemsPrecios = preciosTemp;

        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return itemsPrecios.size();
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
        view = inflter.inflate(R.layout.item_editarprecio, null);
        EditText precio = (EditText)view.findViewById(R.id.precioEditarET);
        RelativeLayout split = (RelativeLayout)view.findViewById(R.id.precioRL);

        // Integer division gives the block index. With 3 lines per product, rows 0 to 2 give e 0
        // and rows 3 to 5 give e 1, and the blocks alternate between the two colours. A
        // cantLineasPorProducto of 0 throws ArithmeticException.
        int e = Math.round(i/cantLineasPorProducto);
        if (e % 2 == 0 ){
            split.setBackgroundColor(context.getResources().getColor(R.color.colorEditarReconocimiento1));
        } else {
            split.setBackgroundColor(context.getResources().getColor(R.color.colorEditarReconocimiento2));
        }

        botonPrecioQuitar = (Button)view.findViewById(R.id.quitarLineaPrecioButton);
        botonPrecioQuitar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Each listener captures this row's position i. The notifyDataSetChanged call rebuilds
            // the rows, so the new listeners see the current positions.
            itemsPrecios.remove(i);
            notifyDataSetChanged();
            }
        });

        botonPrecioAgregar = (Button)view.findViewById(R.id.agregarLineaPrecioButton);
        botonPrecioAgregar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new row is inserted right after this one with the text DummyString, which
                // getData keeps because it is not empty.
                itemsPrecios.add(i+1,"DummyString");
                notifyDataSetChanged();
            }
        });

        precio.setText(itemsPrecios.get(i));
        precio.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change is stored in this row's slot, because every getView call rebuilds
                // the row's text from itemsPrecios.
                itemsPrecios.set(i, s.toString());
            }
        });
        return view;
    }

    public String getData()
    {
        String result = "";
        for(String precio: itemsPrecios) {
            // Empty rows, such as the padding added in the constructor, are dropped. For example,
            // [a, "", b] gives "a\nb\n".
            if (precio.compareTo("") !=0){
                result += precio + "\n";
            }
        }
        return result;
    }

    public int getSize(){
        return itemsPrecios.size();
    }
}
