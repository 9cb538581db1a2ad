/*
 * Lists categories with their share of a total amount as a rounded percentage next to a colored
 * swatch. Tapping any row opens ActivityPieChart with the filter the adapter was built with:
 * accounts, category type, category id, grouping flag, date range and conversion flag. Those
 * extras come from the adapter's fields, not from the tapped row, so every row launches the same
 * chart. The category list is kept by reference and returned by getData. montoTotal is the
 * denominator for every row's percentage.
 */
package com.fentavo.expenless.Adaptadores;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Actividades.ActivityPieChart;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoriaMonto;

import app.util.DateUtils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class RVListaCategoriasPie extends RecyclerView.Adapter<RVListaCategoriasPie.RankingHolder> {

    Context context;
    LayoutInflater inflter;
    FinanzasDataBase finanzasDatabase;

    private final List<DTCategoriaMonto> items;

    private final boolean porCategoria;
    private final Date fechaInicio;
    private final Date fechaFin;
    private final BigDecimal montoTotal;
    private final int[] CuentaId;
    private final int tipoCategoria;
    private final int CategoriaId;
    private final boolean convertirImporte;

    public RVListaCategoriasPie(Context context, int[] cuentaId, int tipoCategoria, int categoriaId, List<DTCategoriaMonto> items, boolean categoria, Date fechaInicio, Date fechaFin, BigDecimal montoTotal, boolean convertirImporte) {
        this.context = context;
        this.items = items;
        inflter = LayoutInflater.from(context);
        this.finanzasDatabase = FinanzasDataBase.getDatabase(context);
        this.porCategoria = categoria;
        this.fechaInicio = fechaInicio;
        this.fechaFin = fechaFin;
        this.montoTotal = montoTotal;
        this.CuentaId = cuentaId;
        this.tipoCategoria = tipoCategoria;
        this.CategoriaId = categoriaId;
        this.convertirImporte = convertirImporte;
    }

    @Override
    public RankingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_categoria_pie, parent, false);

        RankingHolder viewHolder = new RankingHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RankingHolder holder, int position) {
        final Resources resources = holder.itemView.getContext().getResources();

        holder.nombre.setText(items.get(position).getCategoriaNombre());

        // Uses float math: 12.5 of a 200 total gives 6.25, which rounds to 6. With a zero total,
        // the division gives NaN or infinity, which Math.round turns into 0 or Integer.MAX_VALUE.
        int percent = Math.round(((items.get(position).getCategoriaMonto().floatValue() / montoTotal.floatValue()) * 100));

        // Any share that rounds below 1, such as 0.4%, or a negative amount shows "<1%" instead of
        // "0%".
        if(percent < 1) {
            holder.importe.setText("<1%");
        } else {
            holder.importe.setText(percent + "%");
        }

        // The category stores a color resource name, which is looked up in this package's "color"
        // resources. getIdentifier returns 0 for an unknown name, and getColor(0) then throws
        // Resources.NotFoundException.
        holder.icon.setCardBackgroundColor(resources.getColor(resources.getIdentifier(items.get(position).getCategoriaColor(),"color", context.getPackageName())));

        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dates are sent as text in this pattern, not as Date objects.
                @SuppressLint("SimpleDateFormat") DateFormat convert = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");

                Intent piechartActivity = new Intent(context, ActivityPieChart.class);
                // Account ids go as text from Arrays.toString, e.g. {1, 2} becomes "[1, 2]".
                piechartActivity.putExtra("MovCuentaId", Arrays.toString(CuentaId));
                piechartActivity.putExtra("MovTipoCategoria", tipoCategoria);
                piechartActivity.putExtra("MovCategoriaId", CategoriaId);
                piechartActivity.putExtra("MovPorCategoria", porCategoria);
                piechartActivity.putExtra("MovFechaInicio", convert.format(DateUtils.startOfDay(fechaInicio)));
                piechartActivity.putExtra("MovFechaFin", convert.format(DateUtils.startOfDay(fechaFin)));
                piechartActivity.putExtra("MovConvertirImporte", convertirImporte);

                context.startActivity(piechartActivity);
            }
        });
    }

    /**
     * Holds one row's views; parentLayout receives the tap that opens the chart.
     */
    public static class RankingHolder extends RecyclerView.ViewHolder {

        TextView nombre;
        TextView cantidad;
        TextView importe;
        CardView icon;
        RelativeLayout parentLayout;

        private RankingHolder(View itemView) {
            super(itemView);
            nombre = (TextView) itemView.findViewById(R.id.nombreRanking);
            cantidad = (TextView) itemView.findViewById(R.id.cantidadRanking);
            importe = (TextView) itemView.findViewById(R.id.importeRanking);
            icon = (CardView) itemView.findViewById(R.id.iconRanking);
            parentLayout = (RelativeLayout) itemView.findViewById(R.id.itemRL);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the live list, so changes the caller makes to it affect what the adapter shows.
     */
    public List<DTCategoriaMonto> getData() { return items; }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
