/*
 * Builds the rows of a budget detail list from one DTPresupuesto. The constructor copies the
 * budget's id, groups, totals, currency symbol and month into final fields, and every row is drawn
 * from those fields. The row count equals the size of the group list. getItemViewType maps the
 * first position to a summary header (type 1), the last position to an outside-budget total row
 * (type 3), and every other position to a group row (type 2). onCreateViewHolder picks a layout
 * and holder for each type, and onBindViewHolder casts the holder to match. Group rows and the
 * total row start ActivityMostrarMovimientos with the budget id and a mode number; group rows do
 * this through openMovements.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Actividades.ActivityMostrarMovimientos;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupo;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

import app.helpers.ViewInflater;
import app.util.DateUtils;
import app.util.FinanzasUtil;

/**
 * Every row reads the final fields set in the constructor, so showing a different budget means
 * building a new adapter.
 */
public final class BudgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public final int budgetId;
    public final String currencySymbol;
    public final List<DTPresupuestoGrupo> groups;
    /**
     * Day 1 of the budget's month, handed to the header's chart listener on each bind.
     */
    public final Date monthDate;
    /**
     * Shown in red on the last row; tapping that row opens the budget's movements in mode 7.
     */
    public final BigDecimal outsideAmount;
    /**
     * Total minus remaining is the amount spent in the header, and a remaining value of zero or
     * less marks the whole budget as exceeded.
     */
    public final BigDecimal remaining;
    public final BigDecimal total;

    public BudgetAdapter(DTPresupuesto budget)
    {
        this.budgetId = budget.getPresupuestoId();
        this.groups = budget.getPresupuestoGruposMonto();
        this.remaining = budget.getPresupuestoResto();
        this.total = budget.getPresupuestoTotal();
        this.currencySymbol = budget.getPresupuestoMonedaSimbolo();
        this.outsideAmount = budget.getPresupuestoFuera();
        // Built from day 1 together with the budget's month and year getters.
        this.monthDate = DateUtils.createDate(1, budget.getPresupuesotMes(), budget.getPresupuestoAnio());
    }

    /**
     * Opens the movements screen for one budget group: the bundle carries the budget id, the id of
     * the group at position, and mode 8. position must be a valid index into groups, or get
     * throws.
     */
    public final void openMovements(final Context context, final int position)
    {
        Intent i = new Intent(context, ActivityMostrarMovimientos.class);
        Bundle bundle = new Bundle();

        bundle.putInt("ObjetoId", this.budgetId);
        bundle.putInt("GrupoPresupuestoId", this.groups.get(position).getDTGrupoId());
        bundle.putInt("Modo", 8);

        i.putExtras(bundle);
        context.startActivity(i);
    }

    public final int getItemCount()
    {
        return this.groups.size();
    }

    public final int getItemViewType(int position)
    {
        // With four groups, positions 0 to 3 give types 1, 2, 2, 3, and the group entries at the
        // first and last positions are drawn as header and total rows instead. With one group,
        // position 0 is both first and last and gets type 1, so no total row appears.
        if (position == 0)
        {
            return 1;
        }
        return !(position == this.groups.size() - 1) ? 2 : 3;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position)
    {
        final Context context = vh.itemView.getContext();
        String simboloMoneda = this.currencySymbol;

        // Switching on the holder's view type rather than on position keeps each cast in step with
        // the holder that onCreateViewHolder made for that type.
        switch (vh.getItemViewType())
        {
            case 1:
                BigDecimal consumo = this.total.subtract(this.remaining);
                BigDecimal porcentajeConsumo = BigDecimal.ZERO;

                // A zero total would make divide throw ArithmeticException. When nothing is spent,
                // or remaining exceeds total, the bar is set to zero.
                if (this.total.compareTo(BigDecimal.ZERO) == 0 || consumo.compareTo(BigDecimal.ZERO) <= 0)
                {
                    porcentajeConsumo = BigDecimal.ZERO;
                }
                else
                {
                    // divide keeps the dividend's scale and rounds up. With whole amounts, total
                    // 300 and remaining 100 give 200 * 100 / 300 = 66.67, stored as 67. intValue
                    // drops any fraction, and nothing here caps results above 100 when spending
                    // passes the total.
                    porcentajeConsumo = consumo.multiply(new BigDecimal(100)).divide(this.total, RoundingMode.CEILING);
                }

                FinanzasUtil.animateProgress(((BudgetSummaryHolder)vh).progressBar, porcentajeConsumo.intValue());

                String weingresadoStr = context.getResources().getString(R.string.spent);

                // Reads as symbol, spent amount, the spent label, symbol and total. The total goes
                // through a DecimalFormat with grouping and at most two fraction digits; the spent
                // part goes through FinanzasUtil.formatAmount.
                String importeAlta = simboloMoneda + " " + FinanzasUtil.formatAmount(this.total.subtract(this.remaining)) + " " + weingresadoStr + " " + simboloMoneda + " " + new DecimalFormat("#,###.##").format(new BigDecimal(String.valueOf(this.total)));
                ((BudgetSummaryHolder)vh).amountText.setText(importeAlta);

                // Zero or negative remaining puts the exceeded text in the status label and turns
                // the remaining amount red; these views change only in this branch.
                if (this.remaining.compareTo(BigDecimal.ZERO) <= 0)
                {
                    ((BudgetSummaryHolder)vh).statusText.setText(R.string.exceeded);
                    ((BudgetSummaryHolder)vh).remainingText.setTextColor(context.getResources().getColor(R.color.colorRed));
                }
                String restoFormateado = simboloMoneda + " " + FinanzasUtil.formatAmount(this.remaining);
                ((BudgetSummaryHolder)vh).remainingText.setText(restoFormateado);

                ((BudgetSummaryHolder)vh).chartLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                        new BudgetChartLayoutListener((BudgetSummaryHolder) vh, this.monthDate, this.total));

                break;

            case 2:
                // Together, the category and subcategory counts decide the label, icon and the
                // extra-count text.
                int cantidadCategorias = this.groups.get(position).getDTCategorias().size();
                int cantidadSubCategorias = this.groups.get(position).getDTSubCategorias().size();
                int cantidadTotal = cantidadCategorias + cantidadSubCategorias;

                int colorId = 0;
                String strCategory;
                int iconId = 0;
                Resources res = ((BudgetGroupHolder) vh).iconView.getResources();

                // The first category takes priority over subcategories for name, icon and circle
                // colour. Its icon and colour are stored as resource names and turned into ids
                // with getIdentifier in the app's package.
                if (cantidadCategorias > 0)
                {
                    strCategory = ((DTCategoria) this.groups.get(position).getDTCategorias().get(0)).getCategoriaNombre();
                    iconId = context.getResources().getIdentifier(((DTCategoria) this.groups.get(position).getDTCategorias().get(0)).getCategoriaIcono(), "drawable", context.getPackageName());
                    int colorSelector = context.getResources().getIdentifier(((DTCategoria) this.groups.get(position).getDTCategorias().get(0)).getCategoriaCircleColor(), "color", context.getPackageName());
                    colorId = res.getColor(colorSelector);
                }
                else if (cantidadSubCategorias > 0)
                {
                    strCategory = ((DTSubCategoria) this.groups.get(position).getDTSubCategorias().get(0)).getSubCategoriaNombre();
                    iconId = context.getResources().getIdentifier(((DTSubCategoria) this.groups.get(position).getDTSubCategorias().get(0)).getSubCategoriaIcono(), "drawable", context.getPackageName());
                    int colorSelector = context.getResources().getIdentifier(((DTSubCategoria) this.groups.get(position).getDTSubCategorias().get(0)).getSubCategoriaCircleColor(), "color", context.getPackageName());
                    colorId = res.getColor(colorSelector);
                }
                else
                {
                    // A group with neither categories nor subcategories keeps icon id 0 and colour
                    // 0, so the icon shows no drawable and the card colour is fully transparent.
                    strCategory = res.getString(R.string.otros);
                }
                ((BudgetGroupHolder)vh).nameText.setText(strCategory);

                // Shows how many entries follow the one named. For example, 2 categories plus 1
                // subcategory give a total of 3 and the number 2.
                if (cantidadTotal > 1)
                {
                    String strItem = context.getResources().getString(R.string.plus);
                    String strAnd = context.getResources().getString(R.string.and);
                    String cant = strItem + " " + String.valueOf(cantidadTotal - 1) + " " + strAnd;
                    ((BudgetGroupHolder)vh).countText.setText(cant);
                }
                else
                {
                    ((BudgetGroupHolder)vh).countText.setText("");
                }
                String strPercent;
                // The group's balance is the budgeted amount minus the spent amount. Budget 60
                // with 45 spent leaves 15; with 80 spent it leaves -20 and the row shows the
                // exceeded state.
                BigDecimal resto = (this.groups.get(position).getDTPresupuestoMonto()).subtract(this.groups.get(position).getDTMonto());
                if (resto.compareTo(BigDecimal.ZERO) >= 0)
                {
                    // The colour captured in the holder is restored here because rows are
                    // recycled. A row drawn red for an exceeded group can later be rebound to a
                    // group within budget.
                    strPercent = context.getResources().getString(R.string.remaining);
                    ((BudgetGroupHolder)vh).colorText.setTextColor(((BudgetGroupHolder)vh).colorTextDefault);
                }
                else
                {
                    strPercent = context.getResources().getString(R.string.exceeded);
                    ((BudgetGroupHolder)vh).colorText.setTextColor(context.getResources().getColor(R.color.colorRed));
                }
                ((BudgetGroupHolder)vh).percentText.setText(strPercent);

                // In group rows the currency symbol follows the balance, whereas the header puts
                // it first.
                String restoGrupoFormateado = FinanzasUtil.formatAmount(resto) + " " + simboloMoneda;
                ((BudgetGroupHolder)vh).colorText.setText(restoGrupoFormateado);

                String strAmount = context.getResources().getString(R.string.spent);
                String importeTexto = simboloMoneda + " " + FinanzasUtil.formatAmount(this.groups.get(position).getDTMonto()) + " " + strAmount + " " + simboloMoneda + " " + FinanzasUtil.formatAmount(this.groups.get(position).getDTPresupuestoMonto());
                ((BudgetGroupHolder)vh).detailText.setText(importeTexto);

                ((ImageView) ((BudgetGroupHolder)vh).iconView.findViewById(R.id.presupuestoDetalleGrupoIcono)).setImageResource(iconId);
                ((BudgetGroupHolder)vh).iconCard.setCardBackgroundColor(colorId);

                DTPresupuestoGrupo gropoPresupuesto = this.groups.get(position);
                BigDecimal porcentaje;
                // A zero budgeted amount shows a full bar instead of dividing by zero.
                if (gropoPresupuesto.getDTPresupuestoMonto().compareTo(BigDecimal.ZERO) == 0)
                {
                    porcentaje = new BigDecimal(100);
                }
                else
                {
                    // Rounded up at the dividend's scale: 45 spent of 60 gives 75. 80 spent of 60
                    // would give 134, but the next check caps it at 100.
                    porcentaje = gropoPresupuesto.getDTMonto().multiply(new BigDecimal(100)).divide(gropoPresupuesto.getDTPresupuestoMonto(), RoundingMode.CEILING);
                    if ((gropoPresupuesto.getDTMonto()).compareTo(gropoPresupuesto.getDTPresupuestoMonto()) >= 0)
                        porcentaje = new BigDecimal(100);
                }
                // intValue truncates any fraction left by a non-zero scale, so 75.50 becomes 75
                // before it reaches the bar.
                int porcentajeEntero = Math.round(porcentaje.intValue());
                ((BudgetGroupHolder)vh).progressBar.setProgress(porcentajeEntero);

                ((BudgetGroupHolder)vh).container.setOnClickListener(new View.OnClickListener()
                {
                    // Uses the position captured when this row was bound.
                    public void onClick(View v)
                    {
                        openMovements(context, position);
                    }
                });

                ((BudgetGroupHolder)vh).detailText.setOnClickListener(new View.OnClickListener()
                {
                    // The amount line opens the same group movements as the row container, so a
                    // tap on either one responds.
                    public void onClick(View v)
                    {
                        openMovements(context, position);
                    }
                });


                break;
            case 3:
                // The last row shows the amount spent outside the budget's groups, always in red.
                String textoImporteGeneral = simboloMoneda + " " + FinanzasUtil.formatAmount(this.outsideAmount);
                ((BudgetTotalHolder)vh).totalText.setText(textoImporteGeneral);
                ((BudgetTotalHolder)vh).totalText.setTextColor(context.getResources().getColor(R.color.colorRed));

                ((BudgetTotalHolder)vh).rowLayout.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        Intent i = new Intent(context, ActivityMostrarMovimientos.class);
                        Bundle bundle = new Bundle();


                        bundle.putInt("ObjetoId", budgetId);
                        // Mode 7 sends only the budget id, with no group id, unlike mode 8 in
                        // openMovements.
                        bundle.putInt("Modo", 7);

                        i.putExtras(bundle);
                        context.startActivity(i);
                    }
                });
                break;

        }
    }

    /**
     * Inflates one layout for each view type and wraps it in the holder that onBindViewHolder
     * casts to for that type. Any other type falls back to graph_row in a summary holder.
     */
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView;
        RecyclerView.ViewHolder vh;

        switch (viewType)
        {
            case 1:
                itemView = ViewInflater.inflate(parent, R.layout.presupuesto_detalle_encabezado, parent, false);
                vh = new BudgetSummaryHolder(itemView);
                break;
            case 2:
                itemView = ViewInflater.inflate(parent, R.layout.presupuesto_detalle_grupo_categoria_row, parent, false);
                vh = new BudgetGroupHolder(itemView);
                break;
            case 3:
                itemView = ViewInflater.inflate(parent, R.layout.presupuesto_detalle_item_totales, parent, false);
                vh = new BudgetTotalHolder(itemView);
                break;
            default:
                itemView = ViewInflater.inflate(parent, R.layout.graph_row, parent, false);
                vh = new BudgetSummaryHolder(itemView);
                break;
        }
        return vh;
    }

    public static final class BudgetGroupHolder extends RecyclerView.ViewHolder
    {
        public final ConstraintLayout container;
        public final TextView colorText;
        public final TextView countText;
        public final TextView detailText;
        public final CardView iconCard;
        public final ImageView iconView;
        public final TextView nameText;
        public final TextView percentText;
        public final ProgressBar progressBar;
        /**
         * The text colours the layout gives the balance text. They are reused to undo the red
         * exceeded colour when a recycled row is within budget.
         */
        private final ColorStateList colorTextDefault;

        public BudgetGroupHolder(View itemView)
        {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.presupuestoNombreGrupo);
            this.countText = itemView.findViewById(R.id.presupuestoDetalleGrupoCantidadCategorias);
            this.colorText = itemView.findViewById(R.id.presupuestoImporteDisponible);
            // Read before any bind has changed the colour, so it holds the layout's own colours.
            this.colorTextDefault = this.colorText.getTextColors();
            this.detailText = itemView.findViewById(R.id.presupuestoImporteGrupo);
            this.percentText = itemView.findViewById(R.id.tipo_disponible);
            this.progressBar = itemView.findViewById(R.id.presupuestoDetalleGrupoValorAvance);
            this.iconView = itemView.findViewById(R.id.presupuestoDetalleGrupoIcono);
            this.iconCard = itemView.findViewById(R.id.presupuestoDetalleGrupoContenedorIcono);
            this.container = itemView.findViewById(R.id.presupuestoDetalleGrupoContenedorCarita);
        }
    }

    /**
     * Views of the header row: the progress bar and the amount and status texts filled in case 1,
     * plus chartLayout, which gets a BudgetChartLayoutListener on each bind.
     */
    public static final class BudgetSummaryHolder extends RecyclerView.ViewHolder
    {
        public final TextView amountText;
        public final RelativeLayout chartLayout;
        public final ConstraintLayout contentLayout;
        public final View divider;
        public final ImageView firstIcon;
        public final ProgressBar progressBar;
        public final TextView remainingText;
        public final ImageView secondIcon;
        public final TextView statusText;
        public final ImageView thirdIcon;

        public BudgetSummaryHolder(View itemView)
        {
            super(itemView);
            RecyclerView mRecyclerView = itemView.findViewById(R.id.presupuestoDetalleEncabezadoRecyclerView);
            this.progressBar = itemView.findViewById(R.id.presupuestoDetalleGrupoValorAvance);
            this.statusText = itemView.findViewById(R.id.presupuestoDetalleEncabezadoEtiqueta);
            this.remainingText = itemView.findViewById(R.id.presupuestoDetalleEncabezadoImporteDisponible);
            this.amountText = itemView.findViewById(R.id.presupuestoDetalleEncabezadoTextoImporteTotal);
            RelativeLayout mRelativeLayout = itemView.findViewById(R.id.importeCantidadLayout);
            this.divider = itemView.findViewById(R.id.separadorVertical);
            this.chartLayout = itemView.findViewById(R.id.importeGraficoLayout);
            this.contentLayout = itemView.findViewById(R.id.encabezadoLayout);
            this.firstIcon = itemView.findViewById(R.id.presupuestoDetalleEncabedatoIcono1);
            this.secondIcon = itemView.findViewById(R.id.presupuestoDetalleEncabedatoIcono2);
            this.thirdIcon = itemView.findViewById(R.id.presupuestoDetalleEncabedatoIcono3);
        }
    }

    /**
     * Views of the final row: the outside-amount text and the layout that takes the click.
     */
    public static final class BudgetTotalHolder extends RecyclerView.ViewHolder
    {
        public final RelativeLayout rowLayout;
        public final TextView totalText;

        public BudgetTotalHolder(View itemView)
        {
            super(itemView);
            this.totalText = itemView.findViewById(R.id.importeCantidadImporteConcepto);
            this.rowLayout = itemView.findViewById(R.id.importeCantidadLayout);
        }
    }
}
