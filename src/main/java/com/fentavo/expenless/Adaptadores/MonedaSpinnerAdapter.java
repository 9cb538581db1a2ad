/*
 * Feeds a Spinner with currencies, labelling each entry as symbol, a dash and description; for
 * example, symbol "$" and description "Peso" show as "$ - Peso". The closed view and the dropdown
 * entries use separate layouts. getItem returns the Moneda itself, and an item's position doubles
 * as its id.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.fentavo.expenless.Entidades.Moneda;
import com.fentavo.expenless.R;

import java.util.List;

public class MonedaSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    List<Moneda> monedas;
    Context context;

    public MonedaSpinnerAdapter(Context context, List<Moneda> monedas) {
        this.monedas = monedas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return monedas.size();
    }

    @Override
    public Object getItem(int i) {
        return monedas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Since the id equals the position, a selected id indexes straight into monedas.
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflated without a parent on every call; the recycled view argument is not reused.
        view = View.inflate(context, R.layout.spinner_item_cuenta, null);
        TextView textView = (TextView) view.findViewById(R.id.main);
        textView.setText(monedas.get(i).getMonedaSimbolo() + " - " + monedas.get(i).getMonedaDescripcion());
        // Returns the TextView found inside the inflated layout rather than the layout root,
        // whereas getDropDownView returns the root.
        return textView;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        view = View.inflate(context, R.layout.spinner_dropdown_cuenta, null);
        TextView textView = (TextView) view.findViewById(R.id.dropdown);
        textView.setText(monedas.get(i).getMonedaSimbolo() + " - " + monedas.get(i).getMonedaDescripcion());
        return view;
    }
}
