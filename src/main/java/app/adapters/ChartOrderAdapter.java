package app.adapters;

import app.helpers.ViewInflater;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Actividades.ActivityOrderCharts;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTParams;

import java.util.ArrayList;
import java.util.Collections;

import app.touch.ItemTouchAdapter;

/**
 * Lists the charts so they can be reordered and enabled. The new display order is saved to the
 * preferences after every move.
 */
public final class ChartOrderAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {
    public final ArrayList chartParams;
    public final ActivityOrderCharts activity;
    public final ActivityOrderCharts listener;

    public final static class ChartViewHolder extends RecyclerView.ViewHolder {
        public final Switch enabledSwitch;
        public final ImageView dragHandle;
        public final TextView titleView;

        public ChartViewHolder(View view) {
            super(view);

            View titleView = view.findViewById(R.id.orderChartTitle);
            this.titleView = (TextView)titleView;
            dragHandle = (ImageView)view.findViewById(R.id.orderChartDrag);
            Switch enabledSwitch = (Switch)view.findViewById(R.id.orderChartEnabled);
            this.enabledSwitch = enabledSwitch;
        }
    }

    /**
     * The listener's itemTouchHelper is what ChartOrderTouchListener uses to start drags.
     */
    public ChartOrderAdapter(ActivityOrderCharts activity, ArrayList chartParamsArray, ActivityOrderCharts chartParamsListener) {
        this.activity = activity;
        this.chartParams = chartParamsArray;
        LayoutInflater.from(activity);
        FinanzasDataBase.getDatabase(activity);
        this.listener = chartParamsListener;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final int getItemCount() {
        return this.chartParams.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = ViewInflater.inflate(viewGroup, R.layout.item_chart_order, viewGroup, false);
        return new ChartViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChartViewHolder viewHolder = (ChartViewHolder)holder;

        TextView titleView = viewHolder.titleView;
        String value = ((DTParams)chartParams.get(position)).getDescripcion();
        titleView.setText(value);

        ImageView dragTouchView = viewHolder.dragHandle;
        ChartOrderTouchListener touchListener = new ChartOrderTouchListener(this, viewHolder);
        // Only the drag handle starts a drag, so the rest of the row and the switch keep their
        // normal touch behavior.
        dragTouchView.setOnTouchListener(touchListener);

        Switch enabledSwitch = viewHolder.enabledSwitch;
        Object obj  = this.chartParams.get(position);
        boolean isEnabled = ((DTParams)obj).isHabilitado();
        enabledSwitch.setChecked(isEnabled);

        Switch view2 = viewHolder.enabledSwitch;
        CompoundButton.OnCheckedChangeListener listener = new ChartEnabledListener(this, viewHolder);
        view2.setOnCheckedChangeListener(listener);
    }

    @Override
    public final void onItemDismiss(int position) {
        this.chartParams.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public final void onItemMove(int fromPosition, int toPosition) {
        // Mueve los elementos del array en la posición deseada
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(this.chartParams, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(this.chartParams, i, i - 1);
            }
        }

        // Actualizar las preferencias de orden de gráficas con el orden de mostrarlas modificado
        SharedPreferences chartPositionsPreferences = this.activity.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit();

        // Inicializa todas las posiciones de todas las gráficas disponibles como no asignadas (-1)
        int totalCharts = this.activity.getResources().getStringArray(R.array.charts_items_array).length;
        // Chart ids are taken to run from 1 up to the length of charts_items_array. Every slot is
        // first reset to -1, meaning not placed.
        for (int i = 1; i <= totalCharts; i++) {
            editor.putInt("ChartPosition" + i, -1);
        }
        // apply updates the in-memory preferences at once, so the reads further down see these -1
        // values and the positions set next.
        editor.apply();

        // Establece la posición de las gráfica a mostrar
        int currentPosition = 0; // 0-based (0, 1, 2, ...), as the report cards count them
        // The current list order gives 0-based positions.
        for (Object chartParam : this.chartParams) {
            String key = "ChartPosition" + ((DTParams)chartParam).getChartId();
            editor.putInt(key, currentPosition);
            currentPosition++;
        }
        // Guarda las posiciones asignadas para que la lectura siguiente las vea
        editor.apply();

        // Completa el resto (no disponibles) con posiciones desde el final (currentPosition)
        for (int j = 1; j <= totalCharts; j++) {
            // Charts missing from the list still hold -1 and get positions after the listed ones.
            // With 5 charts and a list of ids [3,1], chart 3 gets 0 and chart 1 gets 1, then
            // charts 2, 4 and 5 get 2, 3 and 4.
            String key = "ChartPosition" + j;
            int pos = chartPositionsPreferences.getInt(key, -1);
            if (pos == -1) {
                editor.putInt(key, currentPosition);
                currentPosition++;
            }
        }
        editor.apply();
        // The view is notified only after both the list and the saved positions are updated.
        notifyItemMoved(fromPosition, toPosition);
    }
}
