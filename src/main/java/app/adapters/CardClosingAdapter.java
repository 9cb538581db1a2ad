/*
 * Lists credit card closings, one row per DTTarjetaCierre. Each row shows the closing's end date,
 * its day number and short month name, and that closing's movement totals split by sign. The
 * public fields have no constructor, so the caller must set activity, cierres, currencySymbol and
 * dateFormat before the list is shown; getItemCount reads cierres directly. Binding a row queries
 * that closing's movements through MovementQueries with activity as the context, and tapping the
 * row starts ActivityTarjetaCierre for that closing's id.
 */
package app.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Actividades.ActivityTarjetaCierre;
import com.fentavo.expenless.Actividades.ActivityTarjetaVerCierres;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTTarjetaCierre;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.helpers.ViewInflater;
import queries.MovementQueries;
import app.util.DateUtils;
import app.util.FinanzasUtil;

public final class CardClosingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public ActivityTarjetaVerCierres activity;
    public List<DTTarjetaCierre> cierres;
    public String currencySymbol;
    /**
     * Format code passed unchanged to DateUtils.formatDate.
     */
    public int dateFormat;

    public final int getItemCount()
    {
        return this.cierres.size();
    }

    public final long getItemId(int position)
    {
        return 0L;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position)
    {
        Date fechaCierre = this.cierres.get(position).getTarjetaCierreFechaFin();

        String cierreFecha = DateUtils.formatDate(this.dateFormat, fechaCierre);
        ((CardClosingHolder)vh).dateText.setText(cierreFecha);

        ((CardClosingHolder)vh).emptyText.setText("");

        // The day and month come from the same end date as the formatted date text.
        String dia = String.valueOf(DateUtils.getDayOfMonth(this.cierres.get(position).getTarjetaCierreFechaFin()));
        ((CardClosingHolder)vh).dayText.setText(dia);

        String mes = DateUtils.getMonthName(this.cierres.get(position).getTarjetaCierreFechaFin());

        // Month names longer than three characters are cut to their first three, so a nine-letter
        // name keeps three letters and a three-letter name stays whole.
        if (mes.length() > 3)
        {
            mes = mes.substring(0, 3);
        }
        ((CardClosingHolder)vh).monthText.setText(mes);

        View.OnClickListener ocl = new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // The id is read from the list at click time, at the position captured when the
                // row was bound.
                int cierreId = cierres.get(position).getTarjetaCierreId();

                Intent shpcac = new Intent(activity, ActivityTarjetaCierre.class);
                Bundle datos = new Bundle();
                datos.putInt("ParamCierreId", cierreId);
                shpcac.putExtras(datos);
                activity.startActivity(shpcac);
            }
        };
        ((CardClosingHolder)vh).container.setOnClickListener(ocl);

        DTTarjetaCierre principalCierre = this.cierres.get(position);
        int cuentaId = principalCierre.getTarjetaCierreCuentaId();
        int cierreId = principalCierre.getTarjetaCierreId();

        // The query runs on every bind, so a row that scrolls back into view queries again, and
        // both totals start again from zero.
        List<DTMovimiento> listaMovimientos = MovementQueries.findByCierre(this.activity, cuentaId, cierreId);

        BigDecimal totalPositivos = BigDecimal.ZERO;
        BigDecimal totalNegativos = BigDecimal.ZERO;

        Iterator<DTMovimiento> iterator = listaMovimientos.iterator();
        while (iterator.hasNext())
        {
            DTMovimiento movimiento = iterator.next();

            // Sign -1 counts as negative and any other sign as positive; amounts are added as
            // stored. For example, 50 and 20 with sign -1 plus 100 with sign 1 give totals of 70
            // and 100.
            if (movimiento.getMovimientoSigno() == -1)
            {
                totalNegativos = totalNegativos.add(movimiento.getMovimientoImporte());
            }
            else
            {
                totalPositivos = totalPositivos.add(movimiento.getMovimientoImporte());
            }
        }

        String simboloMoneda = this.currencySymbol;
        // The negative total replaces the blank set earlier in emptyText, and the positive total
        // goes into incomeText.
        String totalNegativosFormateado = simboloMoneda + " " + FinanzasUtil.formatAmount(totalNegativos);
        ((CardClosingHolder)vh).emptyText.setText(totalNegativosFormateado);

        String totalPositivosFormateado = simboloMoneda + " " + FinanzasUtil.formatAmount(totalPositivos);
        ((CardClosingHolder)vh).incomeText.setText(totalPositivosFormateado);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = ViewInflater.inflate(parent, R.layout.card_closing_row, parent, false);
        return new CardClosingHolder(itemView);
    }

    public static final class CardClosingHolder extends RecyclerView.ViewHolder
    {
        public final TextView dateText;
        public final TextView dayText;
        public final TextView emptyText;
        public final ConstraintLayout container;
        public final TextView incomeText;
        public final TextView monthText;

        public CardClosingHolder(View itemView)
        {
            super(itemView);

            ImageView mImageView = itemView.findViewById(R.id.cierreTarjetaImagen);
            CardView cardView = itemView.findViewById(R.id.cierreTarjetaContenedorImagen);
            this.dateText = itemView.findViewById(R.id.cierreTarjetaFecha);
            this.emptyText = itemView.findViewById(R.id.cierreTarjetaImporte);
            this.container = itemView.findViewById(R.id.tarjetaContenedorClienteMostrar);
            this.incomeText = itemView.findViewById(R.id.cierreTarjetaImporteIngreso);
            this.dayText = itemView.findViewById(R.id.cierreTarjetaDia);
            this.monthText = itemView.findViewById(R.id.cierreTarjetaMes);

        }
    }
}
