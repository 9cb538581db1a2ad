/*
 * Backs a drag-to-reorder list of charts, each with a switch that turns the chart on or off. A
 * touch on a row's handle icon asks the OnStartDragListener to start a drag. The drag then calls
 * onItemMove, which reorders the list and rewrites every chart's "ChartPosition" + id entry in the
 * "MisFinanzasPref" preferences. Toggling a switch writes "ChartEnabled" + id to the same
 * preferences. onItemDismiss changes only the in-memory list.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Interfaces.ItemTouchHelperAdapter;
import com.fentavo.expenless.Interfaces.ItemTouchHelperViewHolder;
import com.fentavo.expenless.Interfaces.OnStartDragListener;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTParams;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RVListaChartsOrder extends RecyclerView.Adapter<RVListaChartsOrder.ChartsOrderHolder> implements ItemTouchHelperAdapter {

    Context context;
    LayoutInflater inflter;
    FinanzasDataBase finanzasDatabase;

    private final List<DTParams> items;
    private final OnStartDragListener mDragStartListener;


    public RVListaChartsOrder(Context context, List<DTParams> items, OnStartDragListener dragListener) {
        this.context = context;
        this.items = items;
        inflter = LayoutInflater.from(context);
        this.finanzasDatabase = FinanzasDataBase.getInstance(context);
        mDragStartListener = dragListener;
    }

    @Override
    public ChartsOrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_chart_order, parent, false);

        ChartsOrderHolder viewHolder = new ChartsOrderHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ChartsOrderHolder holder, int position) {
        // Keys follow getChartId of the bound chart, so a chart keeps its flag after reordering.
        final DTParams chart = items.get(position);

        holder.nombre.setText(items.get(position).getDescripcion());

        // The drag starts on ACTION_DOWN. Returning false leaves the event unconsumed, so other
        // touch handling still sees it.
        holder.icon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(holder);
                }
                return false;
            }
        });

        // Clears the listener before setChecked, so a recycled holder's old listener does not
        // write this row's state under the previous chart's key.
        holder.habilitado.setOnCheckedChangeListener(null);
        holder.habilitado.setChecked(items.get(position).isHabilitado());

        holder.habilitado.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton switchEnabled, boolean enabled) {

                SharedPreferences.Editor editor = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit();
                editor.putBoolean("ChartEnabled" + chart.getChartId(), enabled);
                editor.apply();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<DTParams> getData() { return items; }

    public static class ChartsOrderHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        TextView nombre;
        ImageView icon;
        Switch habilitado;

        private ChartsOrderHolder(View itemView) {
            super(itemView);
            nombre = (TextView) itemView.findViewById(R.id.nombreChart);
            icon = (ImageView) itemView.findViewById(R.id.iconMoveChart);
            habilitado = (Switch) itemView.findViewById(R.id.switchChartEnabled);
        }

        /**
         * Gray highlight while the row is being dragged; onItemClear resets it to transparent (0).
         */
        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        // Moves the item with adjacent swaps, which shifts the items in between by one. For
        // example, moving 1 to 3 in [A,B,C,D] gives [A,C,D,B].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }

        SharedPreferences sharedPref = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit();

        // Chart ids are taken to run from 1 to the length of the Graficos string array, and the
        // loops below cover exactly that range.
        String[] chartsName = context.getResources().getStringArray(R.array.Graficos);

        //Reset all chart positions
        for(int i = 1; i <= chartsName.length; i++ ) {
            // -1 marks a chart with no position. Every id is reset, so ids not written below stay
            // at -1.
            editor.putInt("ChartPosition" + i, -1);
        }

        int chartIndex = 1;
        Set<String> listed = new HashSet<>();

        // Listed charts get consecutive positions from 1 in their new list order. listed records
        // which keys were written so the next loop can skip them.
        for (DTParams item : items) {
            listed.add("ChartPosition" + item.getChartId());
            editor.putInt("ChartPosition" + item.getChartId(), chartIndex);
            chartIndex++;
        }

        //Add missing sharedpref
        for(int i = 1; i <= chartsName.length; i++ ) {

            // sharedPref holds the values stored before this call, because the editor's pending
            // puts only take effect on apply. A chart counts as missing only if it is not listed
            // and its stored position was already -1 or absent, and it is then placed after the
            // listed ones.
            if(!listed.contains("ChartPosition" + i) && sharedPref.getInt("ChartPosition" + i, -1) == -1) {
                editor.putInt("ChartPosition" + i, chartIndex);
                chartIndex++;
            }
        }

        // All puts are committed together by one asynchronous apply.
        editor.apply();

        // fires event that item has been moved
        notifyItemMoved(fromPosition, toPosition);
        // Returning true tells the touch helper that the move was accepted.
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes the row from the list only; this method writes no preference.
        items.remove(position);
        notifyItemRemoved(position);
    }
}
