/*
 * Binds a ranked list of category or subcategory totals to cards that show a name, an amount with
 * its currency symbol, a movement count, an icon and a circle color, and opens a detail screen
 * when a card is tapped. The porCategoria flag set in the constructor decides two things: which
 * DAO supplies the icon in onBindViewHolder, and which activity and bundle keys the click listener
 * uses. The date range, account id and granularity are not displayed; they are only forwarded in
 * that bundle. The icon and the color are both resolved from resource names each time a row is
 * bound.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Actividades.ActivityCategoriaScrolling;
import com.fentavo.expenless.Actividades.ActivitySubCategoriaScrolling;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Auxiliares.Funciones;
import com.fentavo.expenless.Auxiliares.FuncionesFecha;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoriaMonto;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RVListaRanking extends RecyclerView.Adapter<RVListaRanking.RankingHolder> {
    /**
     * Held by reference and returned as-is by getData, so outside changes to this list show up
     * only after the owner calls a notify method.
     */
    private final List<DTCategoriaMonto> items;
    LayoutInflater inflter;
    Context context;
    FinanzasDataBase finanzasDatabase;
    /**
     * When true, each item's getCategoriaId is treated as a category id; when false, as a
     * subcategory id. The same id is also sent as MovCategoriaSubCatId on click.
     */
    private final boolean porCategoria;
    private final Date fechaInicio;
    private final Date fechaFin;
    private final int CuentaId;
    /**
     * Forwarded only in the subcategory branch, under MovSubCatScrollGranul. The category branch
     * never sends it.
     */
    private final int granularidad;

    public RVListaRanking(Context context, int CuentaId, int granularidad, List<DTCategoriaMonto> items, boolean porCategoria, Date fechaInicio, Date fechaFin) {
        this.context = context;
        this.items = items;
        this.inflter = (LayoutInflater.from(context));
        // The database is obtained once here so that every bind can run its icon lookup through
        // it.
        this.finanzasDatabase = FinanzasDataBase.getInstance(context);
        this.porCategoria = porCategoria;
        this.fechaInicio = fechaInicio;
        this.fechaFin = fechaFin;
        this.CuentaId = CuentaId;
        this.granularidad = granularidad;
    }

    @Override
    public RankingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RankingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking_cardview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RVListaRanking.RankingHolder holder, int position) {
        Resources res = holder.itemView.getContext().getResources();

        String categorIcono;
        if (porCategoria) {
            // The icon name is read directly from the returned row, so a row must exist for every
            // id in the list.
            categorIcono = finanzasDatabase.getCategoriaDao().findById(items.get(position).getCategoriaId()).getCategoriaIcono();
        } else {
            categorIcono = finanzasDatabase.getSubCategoriaDao().findById(items.get(position).getCategoriaId()).getSubCategoriaIcono();
        }
        holder.nombre.setText(items.get(position).getCategoriaNombre());
        // intValue drops the fraction before formatting. For example, 1234.99 reaches
        // convertNumberToString as 1234, and then a space and the currency symbol are appended.
        holder.importe.setText(Funciones.convertNumberToString(items.get(position).getCategoriaMonto().intValue()) + " " + items.get(position).getMonedaSimbolo());
        // Only counts above 1 use the plural string. Both 0 and 1 fall to
        // MovimientoCantidadMovimientos1.
        if (items.get(position).getCantidadMovimientos() > 1)
            holder.cantidad.setText(String.format(res.getString(R.string.MovimientoCantidadMovimientos), items.get(position).getCantidadMovimientos()));
        else
            holder.cantidad.setText(String.format(res.getString(R.string.MovimientoCantidadMovimientos1), items.get(position).getCantidadMovimientos()));

        // getIdentifier maps the stored icon name to a drawable id in this app's package and
        // returns 0 when no drawable has that name.
        holder.icon.setImageResource(context.getResources().getIdentifier(categorIcono, "drawable", context.getPackageName()));
        // The color name stored on the item is resolved to a color resource in the same way, and
        // the resulting color fills the icon's circular card.
        holder.iconCV.setCardBackgroundColor(res.getColor(res.getIdentifier(items.get(position).getCategoriaCircleColor(), "color", context.getPackageName())));

        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Las fechas se pasan como texto en el bundle
                Bundle bundle = new Bundle();
                // The dd/MM/yyyy hh:mm:ss pattern uses hh, which is the 12-hour clock field. Both
                // dates go through getZeroTimeDate before being formatted.
                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
                String fechaInicioTexto = dateFormat.format(FuncionesFecha.getZeroTimeDate(fechaInicio));
                String fechaFinTexto = dateFormat.format(FuncionesFecha.getZeroTimeDate(fechaFin));

                Intent i;

                // Both branches send the same kinds of data under different key names. The
                // category screen gets MovFechaInicio, MovFechaFin and MovCuentaId; the
                // subcategory screen gets MovSubCategoriaScroll-prefixed keys plus the
                // granularity.
                if (porCategoria) {
                    i = new Intent(context, ActivityCategoriaScrolling.class);
                    bundle.putString("MovFechaInicio", fechaInicioTexto);
                    bundle.putString("MovFechaFin", fechaFinTexto);
                    // position is the value captured when this row was bound, not a value looked
                    // up at click time.
                    bundle.putInt("MovCategoriaSubCatId", items.get(position).getCategoriaId());
                    bundle.putInt("MovCuentaId", CuentaId);
                } else {
                    i = new Intent(context, ActivitySubCategoriaScrolling.class);
                    bundle.putString("MovSubCategoriaScrollFechaInicio", fechaInicioTexto);
                    bundle.putString("MovSubCategoriaScrollFechaFin", fechaFinTexto);
                    bundle.putInt("MovCategoriaSubCatId", items.get(position).getCategoriaId());
                    bundle.putInt("MovSubCategoriaScrollCuentaId", CuentaId);
                    bundle.putInt("MovSubCatScrollGranul", granularidad);
                }
                i.putExtras(bundle);
                // The activity is started from the context passed to the constructor, not from the
                // clicked view's context.
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<DTCategoriaMonto> getData() {
        return items;
    }

    @Override
    public long getItemId(int id) {
        // Every row reports the same id, 0.
        return 0;
    }

    /**
     * Looks up the six views from item_ranking_cardview once, so that binds reuse the same
     * references instead of searching the layout again.
     */
    class RankingHolder extends RecyclerView.ViewHolder {
        TextView nombre;
        TextView cantidad;
        TextView importe;
        ImageView icon;
        CardView iconCV;
        RelativeLayout parentLayout;

        private RankingHolder(View v) {
            super(v);
            nombre = (TextView) v.findViewById(R.id.nombreRanking);
            cantidad = (TextView) v.findViewById(R.id.cantidadRanking);
            importe = (TextView) v.findViewById(R.id.importeRanking);
            icon = (ImageView) v.findViewById(R.id.iconRanking);
            iconCV = (CardView) v.findViewById(R.id.iconRankingCV);
            parentLayout = (RelativeLayout) v.findViewById(R.id.itemRL);
        }
    }
}
