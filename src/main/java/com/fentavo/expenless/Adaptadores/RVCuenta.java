/*
 * Fills a fixed five-card dashboard for one account: balance and monthly net, a savings line
 * chart, the current month's budget, the latest movements and the top phrases. RecyclerView asks
 * for a view type per position, inflates the matching holder in onCreateViewHolder, and
 * onBindViewHolder reloads the account and the current month's date range from FinanzasDataBase on
 * every bind before filling the card. The budget card first calls obtenerDatosPresupuesto, which
 * leaves its totals in instance fields that the card then reads. The movements and phrases cards
 * each set up a nested RecyclerView with its own adapter through cargarAdaptador and
 * cargarAdaptadorFrases. The chart card reads and writes its chosen period in the
 * "MisFinanzasPref" shared preferences.
 */
package com.fentavo.expenless.Adaptadores;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.fentavo.expenless.Actividades.ActivityAgregarCuenta;
import com.fentavo.expenless.Actividades.ActivityBilling;
import com.fentavo.expenless.Actividades.ActivityMostrarMovimientos;
import com.fentavo.expenless.Auxiliares.ChartAuxliars.FormatearCharts;
import com.fentavo.expenless.Auxiliares.ChartAuxliars.GenerarChartParms;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Auxiliares.Funciones;
import com.fentavo.expenless.Auxiliares.FuncionesFecha;
import com.fentavo.expenless.Auxiliares.ProgressBarAnimation;
import dialogs.TipoPresupuestoDialog;
import com.fentavo.expenless.Entidades.Categoria;
import com.fentavo.expenless.Entidades.Presupuesto;
import com.fentavo.expenless.Entidades.SubCategoria;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTBalance;
import com.fentavo.expenless.TiposDatos.DTCategoriaMonto;
import com.fentavo.expenless.TiposDatos.DTChartFormat;
import com.fentavo.expenless.TiposDatos.DTChartParms;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTFrase;
import com.fentavo.expenless.TiposDatos.DTGrupoMonto;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Adapter whose positions are fixed, not data-driven: getItemCount always reports NUM_ITEMS, and
 * each position maps to exactly one card type.
 */
public class RVCuenta extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    // Cada posición de la lista tiene su propio tipo de tarjeta
    @Override
    public int getItemViewType(int position) {
        // Position 0 gives TIPO_CUENTA, 1 TIPO_LINECHARTS, 2 TIPO_PRESUPUESTO, 3 TIPO_MOVIMIENTOS
        // and 4 TIPO_FRASES, so the numeric values of the constants below set the on-screen order
        // of the cards.
        return position + 1;
    }

    /**
     * The constant values must stay 1 to NUM_ITEMS with no gaps, because getItemViewType derives
     * the type directly from position + 1.
     */
    private static final int TIPO_CUENTA = 1;
    private static final int TIPO_MOVIMIENTOS = 4;
    private static final int TIPO_PRESUPUESTO = 3;
    private static final int TIPO_LINECHARTS = 2;
    private static final int TIPO_FRASES = 5;
    private static final int NUM_ITEMS = 5;

    private final Context context;
    private final int cuentaId;
    /**
     * Points at the nested list of the most recently bound movements card; cargarAdaptador
     * reassigns it on each bind.
     */
    private RecyclerView movimientosList;
    /**
     * Must be assigned from a bound phrases holder before cargarAdaptadorFrases runs, since that
     * method uses it without checking.
     */
    private RecyclerView frasesList;

    private RVListaFrases frasesAdapter;
    /**
     * Refreshed from the account at the start of every bind and read by the budget card and by
     * cargarAdaptador, so those cards always use the symbol loaded in the same bind.
     */
    private String monedaSimbolo;
    /**
     * Remaining budget for the month: the sum of group budgets minus the spending matched to them.
     * obtenerDatosPresupuesto resets and recomputes it, and it may go negative when spending
     * exceeds the budget.
     */
    private float montoFaltante;
    /**
     * Sum of every group's budget amount for the month, recomputed by obtenerDatosPresupuesto.
     */
    private float presupuestoTotal;
    /**
     * Spending in the period minus the part matched to budget groups, computed by
     * obtenerDatosPresupuesto and shown on the budget card.
     */
    private float fueraPresupuesto;

    /**
     * Holder for the last-movements card: its nested list, the empty-state text and image, and the
     * "see more" link.
     */
    private static class MovimientosViewHolder extends RecyclerView.ViewHolder {
        RecyclerView listaMovimientos;
        TextView sinMovimientosDesc;
        TextView verMas;
        ImageView emptyMovIV;

        private MovimientosViewHolder(View movimientosView) {
            super(movimientosView);
            listaMovimientos = movimientosView.findViewById(R.id.listaMovimientosFragment);
            sinMovimientosDesc = movimientosView.findViewById(R.id.sinMovimientoTV);
            verMas = movimientosView.findViewById(R.id.verMasTV);
            emptyMovIV = movimientosView.findViewById(R.id.emptyMovIV);
        }
    }


    private static class FrasesViewHolder extends RecyclerView.ViewHolder {
        RecyclerView listaFrases;

        private FrasesViewHolder(View frasesView) {
            super(frasesView);
            listaFrases = frasesView.findViewById(R.id.listaFrases);
        }
    }

    /**
     * Holder for the savings chart card and the three chips that choose the 7-day, 30-day or
     * yearly period.
     */
    private static class LineChartsViewHolder extends RecyclerView.ViewHolder {
        LineChart lineChart ;
        ChipGroup chipgroup;
        Chip chip7dias;
        Chip chip30dias;
        Chip chipAnio;


        private LineChartsViewHolder(View chartsView) {
            super(chartsView);
            lineChart = chartsView.findViewById(R.id.lineChartCardview);
            chipgroup = chartsView.findViewById(R.id.chipGroupCuentaGrafica);
            chip7dias = chartsView.findViewById(R.id.chipCuenta7dias);
            chip30dias = chartsView.findViewById(R.id.chipCuenta30dias);
            chipAnio = chartsView.findViewById(R.id.chipCuentaAnio);
        }
    }

    /**
     * Holder for the budget card: the summary block shown when a budget exists, and the add button
     * with empty-state views shown when none exists.
     */
    private static class PresupuestosiewHolder extends RecyclerView.ViewHolder {

        Button agregarPresupuesto;
        RelativeLayout presupuestoRL;
        RecyclerView listaPresupuestos;
        ProgressBar progressBar;
        TextView textoPresupuesto1;
        TextView disponibleTV;
        TextView textoMonedaPresupuesto3;
        TextView textoPresupuesto3;
        TextView textoPresupuesto4;
        TextView montoFueraPresup;
        TextView sinPresupuestoTV;
        ImageView pigIV;

        private PresupuestosiewHolder (View presupuestoView)
        {
            super(presupuestoView);
            presupuestoRL = presupuestoView.findViewById(R.id.presupuestoRL);
            listaPresupuestos = presupuestoView.findViewById(R.id.categoriasResumenLista);
            progressBar = presupuestoView.findViewById(R.id.progressBar);
            textoPresupuesto1= presupuestoView.findViewById(R.id.tituloPresupuesto1);
            disponibleTV = presupuestoView.findViewById(R.id.tituloPresupuesto2);
            textoMonedaPresupuesto3= presupuestoView.findViewById(R.id.tituloMonedaPresupuesto3);
            textoPresupuesto3= presupuestoView.findViewById(R.id.tituloPresupuesto3);
            textoPresupuesto4= presupuestoView.findViewById(R.id.tituloPresupuesto4);
            montoFueraPresup = presupuestoView.findViewById(R.id.montoFueraPresupuesto4);
            sinPresupuestoTV= presupuestoView.findViewById(R.id.sinPresupuestoTV);
            agregarPresupuesto = presupuestoView.findViewById(R.id.addBudget);
            pigIV  = presupuestoView.findViewById(R.id.pigIV);
        }

    }

    /**
     * Holder for the account card: current balance, this month's net amount with its sign and
     * arrow icon, and the add-account button.
     */
    public static class ViewHolderCuenta extends RecyclerView.ViewHolder {

        private final ImageView iconCuenta;
        private final TextView nombreCuenta;
        private final TextView monedaCuenta;
        private final TextView importeCuenta;

        private final TextView balanceTotal;
        private final TextView balanceMoneda;
        private final TextView balanceSigno;

        private final CircleImageView cuentaIngresos;
        private final CircleImageView cuentaEgresos;
        private final ImageButton agregarCuenta;

        private ViewHolderCuenta(View cuentasView) {
            super(cuentasView);
            iconCuenta = cuentasView.findViewById(R.id.balanceIcon);
            nombreCuenta = cuentasView.findViewById(R.id.nombreCuenta);
            monedaCuenta = cuentasView.findViewById(R.id.monedaCuenta);
            importeCuenta = cuentasView.findViewById(R.id.importeCuenta);
            balanceTotal = cuentasView.findViewById(R.id.balanceTotal);
            balanceMoneda = cuentasView.findViewById(R.id.monedaBalance);
            balanceSigno = cuentasView.findViewById(R.id.signoBalance);
            cuentaIngresos = cuentasView.findViewById(R.id.iconIngresos);
            cuentaEgresos = cuentasView.findViewById(R.id.iconGastos);
            agregarCuenta =  cuentasView.findViewById(R.id.addAccountButton);
        }
    }

    /**
     * cuentaId selects the account every card queries. The context is later cast to Activity and
     * AppCompatActivity in click handlers, so it must be an AppCompatActivity.
     */
    public RVCuenta(Context context, int cuentaId) {
        this.context = context;
        this.cuentaId = cuentaId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unknown types fall back to the phrases layout, so every requested type still gets a
        // holder.
        switch (viewType) {
            case TIPO_PRESUPUESTO:
                return new PresupuestosiewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_cuenta_presupuesto, parent, false));
            case TIPO_LINECHARTS:
                return new LineChartsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_cuenta_linechart, parent, false));
            case TIPO_MOVIMIENTOS:
                return new MovimientosViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_cuenta_last_movimientos, parent, false));
            case TIPO_CUENTA:
                return new ViewHolderCuenta(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_cuenta, parent, false));
            case TIPO_FRASES:
                return new FrasesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_frases, parent, false));
            default :
                return new FrasesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_frases, parent, false));
        }
    }

    @SuppressLint({"RestrictedApi", "SourceLockedOrientationActivity", "NonConstantResourceId"})
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        // The search range runs from midnight of the first day of the current month to midnight of
        // the day after its last day, so the range covers the whole of the final day.
        Date ahora  = Calendar.getInstance().getTime();
        Date fechaInicialBusqueda = FuncionesFecha.getZeroTimeDate(FuncionesFecha.getFirstDateOfMonth(ahora, context));
        Date fechaFinalBusqueda = FuncionesFecha.getZeroTimeDate(FuncionesFecha.addDay(FuncionesFecha.getLastDateOfMonth(ahora, context), 1));
        FinanzasDataBase DB = FinanzasDataBase.getInstance(context);

        // Reloaded on every bind of every card, so each card shows current database values even
        // after data changes.
        DTCuenta cuenta = DB.getCuentaDao().getCuentaDT(cuentaId);
        float montoAhorro = FinanzasDataBase.getInstance(context).getMovimientoDao().getMontoTotal(cuenta.getCuentaId());
        // The saved total is added to the initial balance through its String form, so a float such
        // as 0.1f becomes BigDecimal 0.1 rather than its long binary expansion. Example: an
        // initial balance of 1000 plus a total of -250.5 gives 749.5.
        cuenta.setCuentaSaldo(cuenta.getCuentaSaldoIni().add(new java.math.BigDecimal(String.valueOf(montoAhorro))));
        monedaSimbolo = cuenta.getCuentaMonedaSimbolo();

        int tipo = holder.getItemViewType();
        switch (tipo) {
            case TIPO_CUENTA:
                ViewHolderCuenta miHolderCuenta = (ViewHolderCuenta) holder;

                miHolderCuenta.monedaCuenta.setText(cuenta.getCuentaMonedaSimbolo());
                miHolderCuenta.importeCuenta.setText(Funciones.convertNumberToString(cuenta.getCuentaSaldo()));
                miHolderCuenta.agregarCuenta.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent addAccount = new Intent(context, ActivityAgregarCuenta.class);
                        ((Activity)context).startActivityForResult(addAccount, 0);
                    }
                });
                // Net amount of the account within the current month only, unlike the all-time
                // balance shown above it.
                float balance = DB.getMovimientoDao().getMontoAhorroBetweenDates(
                        cuentaId, fechaInicialBusqueda, fechaFinalBusqueda);
                // Only a strictly negative month gets the red down arrow and an empty sign; zero
                // counts as positive and shows "+" with the green up arrow.
                if (balance <0) {
                     miHolderCuenta.balanceSigno.setText("");
                     miHolderCuenta.iconCuenta.setImageResource(R.drawable.ic_arrow_down);
                     miHolderCuenta.iconCuenta.setBackground(context.getResources().getDrawable(R.drawable.shape_square_button_red));
                } else {
                     miHolderCuenta.iconCuenta.setImageResource(R.drawable.ic_arrow_up);
                     miHolderCuenta.iconCuenta.setBackground(context.getResources().getDrawable(R.drawable.shape_square_button_green));
                     miHolderCuenta.balanceSigno.setText("+");
                }

                miHolderCuenta.balanceTotal.setText(Funciones.convertNumberToString(balance));
                miHolderCuenta.balanceMoneda.setText(cuenta.getCuentaMonedaSimbolo());
                break;

            case TIPO_PRESUPUESTO:
                // The budget is looked up by the year, the getMonth result plus one, and the
                // account, so each account and month has its own budget.
                Presupuesto budget = DB.getPresupuestoDao().
                        findByYearMonth(FuncionesFecha.getYear(ahora),
                                FuncionesFecha.getMonth(ahora)+1, cuentaId);


                final PresupuestosiewHolder presupuestosHolder = (PresupuestosiewHolder) holder;

                if (budget !=null)
                {
                    // Must run before the lines below, because it fills montoFaltante,
                    // presupuestoTotal and fueraPresupuesto, which they read.
                    obtenerDatosPresupuesto(budget, fechaInicialBusqueda, fechaFinalBusqueda);

                    final PresupuestosiewHolder finalPresupuestosHolder7 = presupuestosHolder;
                    presupuestosHolder.presupuestoRL.setVisibility(View.VISIBLE);
                    presupuestosHolder.sinPresupuestoTV.setVisibility(View.GONE);
                    presupuestosHolder.agregarPresupuesto.setVisibility(View.GONE);
                    presupuestosHolder.pigIV.setVisibility(View.GONE);



                    // Percentage of the budget already spent. Example: a total of 1000 with 250
                    // remaining gives (1000 - 250) / 1000 * 100 = 75. Overspending pushes the
                    // value past 100, such as 120 when 200 remains negative.
                    int porcUsado = Math.round ((presupuestoTotal - montoFaltante)/ presupuestoTotal * 100);
                    presupuestosHolder.progressBar.setProgress(porcUsado);
                    // The bar animates from 0 up to the used percentage over 1.5 seconds, the same
                    // duration as the number animation below, so both finish together.
                    ProgressBarAnimation anim = new ProgressBarAnimation(presupuestosHolder.progressBar, 0 , porcUsado);
                    anim.setDuration(1500);
                    presupuestosHolder.progressBar.startAnimation(anim);


                    float montoUtilizado = presupuestoTotal -montoFaltante;
                    presupuestosHolder.textoMonedaPresupuesto3.setText(monedaSimbolo);
                    ValueAnimator animator = new ValueAnimator();
                    // The counter runs from 0 to the used amount truncated to an int, so 749.6
                    // ends on 749; the displayed figure therefore never shows decimals.
                    animator.setObjectValues(0, (int) montoUtilizado);

                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // The animated value is turned into a float through its string form so
                            // it can go through the shared number formatter.
                            String valorString = Funciones.convertNumberToString(
                                    Float.valueOf(String.valueOf(animation.getAnimatedValue())));
                            finalPresupuestosHolder7.textoPresupuesto3.setText(valorString);
                        }
                    });
                    animator.setDuration(1500);
                    animator.start();


                    String deDe = context.getResources().getString(R.string.word_de);
                    // Shows the total as "of <symbol> <total>" beside the animated used amount,
                    // with the word taken from string resources.
                    presupuestosHolder.textoPresupuesto4.setText( deDe + " " + monedaSimbolo +" "  + Funciones.convertNumberToString(presupuestoTotal));
                    presupuestosHolder.montoFueraPresup.setText( monedaSimbolo + " " + Funciones.convertNumberToString(fueraPresupuesto));
                    presupuestosHolder.montoFueraPresup.setTextColor( context.getResources().getColor(R.color.MontoNegativo));

                    // When nothing remains, or spending went over, the title switches to the
                    // over-budget text and the remaining amount is shown in the negative color.
                    if (montoFaltante<=0)
                    {
                        presupuestosHolder.textoPresupuesto1.setText(R.string.PresupuestoPorCategorias3);
                        presupuestosHolder.disponibleTV.setTextColor( context.getResources().getColor(R.color.MontoNegativo));
                    }

                    presupuestosHolder.disponibleTV.setText(
                            monedaSimbolo +" " + Funciones.convertNumberToString(montoFaltante));


                }
                else {
                    // With no budget this month, the summary is hidden; the empty-state text,
                    // image and add button keep their layout visibility.
                    presupuestosHolder.presupuestoRL.setVisibility(View.GONE);
                    presupuestosHolder.agregarPresupuesto.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("SourceLockedOrientationActivity")
                        @Override
                        public void onClick(View view) {


                            // Counts budgets across all accounts and months, not just this
                            // account. Example: with 3 existing budgets and no pro status, the tap
                            // opens the billing screen instead of the dialog.
                            int numPresupuestos = FinanzasDataBase.getInstance(context).getPresupuestoDao().getAll()
                                    .size();
                            boolean isPremium = Funciones.getIsPro(context, "");

                            if (numPresupuestos >=3 && !isPremium )
                            {
                                Intent i = new Intent(context, ActivityBilling.class);
                                context.startActivity(i);
                            }
                            else
                            {
                                // The context must be an AppCompatActivity here to reach its
                                // support FragmentManager for the dialog.
                                AppCompatActivity fm = (AppCompatActivity) context;
                                FragmentManager manager = fm.getSupportFragmentManager();
                                TipoPresupuestoDialog nuevoPresup = new TipoPresupuestoDialog(false);
                                nuevoPresup.show( manager,"missiles");
                            }


                        }
                    });


                }
                break;

            case TIPO_MOVIMIENTOS:

                final MovimientosViewHolder listMovHolder = (MovimientosViewHolder) holder;
                // The holder is passed in because cargarAdaptador needs its empty-state views and
                // link as well as the list.
                cargarAdaptador(listMovHolder);


                break;

            case TIPO_LINECHARTS:
                final LineChartsViewHolder holderCharts = (LineChartsViewHolder) holder;

                // Preference "chartGranularidadDefault" keeps the last chosen period: 1 is 7 days,
                // 2 is 30 days, 3 is a year, and it defaults to 1 when unset.
                SharedPreferences pref =  context.getSharedPreferences("MisFinanzasPref", 0);
                final int granularidadDefault = pref.getInt("chartGranularidadDefault", 1);

                DTChartFormat format = new DTChartFormat(R.drawable.bkg_total, R.color.BkgBlue, R.color.BkgNaranja, false);
                // Chart data is built for the stored period before the chip is checked, so the
                // first chart matches the restored selection.
                DTChartParms datosLineChart = GenerarChartParms.datosAhorroCuentaCubicChart(cuentaId, context, granularidadDefault );

                // 1 = 7 días, 2 = 30 días, 3 = año
                switch (granularidadDefault)
                {
                    case 1:
                        holderCharts.chip7dias.setChecked(true);
                        break;
                    case 2:
                        holderCharts.chip30dias.setChecked(true);
                        // The 30-day view turns on intercalated display for its chart data, and
                        // the chip listener repeats this for the same period.
                        datosLineChart.setMostrarIntercalado(true);
                        break;
                    case 3:
                        holderCharts.chipAnio.setChecked(true);
                        break;
                    // Any stored value outside 1 to 3 shows the 7-day chip, while the data above
                    // is still built with the stored value.
                    default:
                        holderCharts.chip7dias.setChecked(true);
                        break;
                }
                FormatearCharts.cubicChart(holderCharts.lineChart,datosLineChart,context, format );
                // Requiring a selection keeps one chip checked at all times, so the listener
                // receives a real chip id in normal use.
                holderCharts.chipgroup.setSelectionRequired(true);
                // Attached after the initial chips are checked, so on a new holder restoring the
                // saved chip does not rewrite the preference or rebuild the chart.
                holderCharts.chipgroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(ChipGroup group, int checkedId) {
                        SharedPreferences.Editor editor = context.getSharedPreferences("MisFinanzasPref", 0).edit();
                        DTChartParms datosLineChartGran;


                        // Each branch rebuilds the chart data for the chosen period and stores it
                        // as the new default; an unknown id falls back to 7 days.
                        switch (checkedId)
                        {
                            case R.id.chipCuenta7dias:
                                datosLineChartGran = GenerarChartParms.datosAhorroCuentaCubicChart(cuentaId, context, 1 );
                                editor.putInt("chartGranularidadDefault", 1);
                                break;
                            case R.id.chipCuenta30dias:
                                datosLineChartGran = GenerarChartParms.datosAhorroCuentaCubicChart(cuentaId, context, 2 );
                                datosLineChartGran.setMostrarIntercalado(true);
                                editor.putInt("chartGranularidadDefault", 2);
                                break;
                            case R.id.chipCuentaAnio:
                                datosLineChartGran = GenerarChartParms.datosAhorroCuentaCubicChart(cuentaId, context, 3 );
                                editor.putInt("chartGranularidadDefault", 3);
                                break;
                            default:
                                datosLineChartGran = GenerarChartParms.datosAhorroCuentaCubicChart(cuentaId, context, 1 );
                                editor.putInt("chartGranularidadDefault", 1);
                                break;
                        }

                        // apply writes the preference asynchronously, so the new chart draws
                        // without waiting for storage.
                        editor.apply();
                        DTChartFormat formatSeleccionado = new DTChartFormat(R.drawable.bkg_total, R.color.BkgBlue, R.color.BkgNaranja, false);
                        FormatearCharts.cubicChart(holderCharts.lineChart,datosLineChartGran,context,formatSeleccionado );

                    }
                });
                break;

            case TIPO_FRASES:
                final FrasesViewHolder listFrasesHolder = (FrasesViewHolder) holder;
                // Stored in the field first because cargarAdaptadorFrases reads the list from
                // frasesList, not from a parameter.
                frasesList = listFrasesHolder.listaFrases;
                cargarAdaptadorFrases();
                break;
        }

    }

    /**
     * Sets up the nested list and the "see more" link, then hands the movements to
     * RVListaMovimientos through a DTBalance that also carries the currency symbol from the
     * current bind.
     */
    public void cargarAdaptador(MovimientosViewHolder listHolder)
    {

        movimientosList = listHolder.listaMovimientos;
        // Fixed size lets the nested list skip relayout when its content changes; the card's own
        // layout sets its height.
        movimientosList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        movimientosList.setLayoutManager(llm);
        // Requests one more movement than is shown: the sixth only tells whether there are more.
        List<DTMovimiento> movimientosVisualizar = FinanzasDataBase.getInstance(context).
                getMovimientoDao().getMovimientosLast(6, cuentaId );
        // Example: 6 rows returned means 5 are shown and "see more" is visible; 4 rows means all 4
        // are shown and the link is hidden.
        boolean hayMasMovimientos = movimientosVisualizar.size() > 5;
        if (hayMasMovimientos) {
            movimientosVisualizar = movimientosVisualizar.subList(0, 5);
        }

        // The empty-state text and image are only hidden here; with no movements they keep the
        // visibility set in the layout.
        if (movimientosVisualizar.size() > 0) {
            listHolder.sinMovimientosDesc.setVisibility(View.GONE);
            listHolder.emptyMovIV.setVisibility(View.GONE);
        }
        if (hayMasMovimientos){
            listHolder.verMas.setVisibility(View.VISIBLE);
        }
        else {
            listHolder.verMas.setVisibility(View.GONE);
        }
        listHolder.verMas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, ActivityMostrarMovimientos.class);
                Bundle bundle = new Bundle();
                // Passes 5 under ActivityMostrarMovimientos.PARAMETRO as the extra that opens the
                // full movements screen.
                bundle.putInt(ActivityMostrarMovimientos.PARAMETRO, 5);
                i.putExtras(bundle);
                context.startActivity(i);
            }
        });




        DTBalance miBalanceMov =  new DTBalance();
        miBalanceMov.setMovimientos(movimientosVisualizar) ;
        miBalanceMov.setMonedaSimbolo(monedaSimbolo);
        // The list is editable here (readOnly false), so RVListaMovimientos receives these
        // movements as modifiable.
        miBalanceMov.setReadOnly(false);
        RVListaMovimientos mAdapter = new RVListaMovimientos(context, miBalanceMov);
        movimientosList.setAdapter(mAdapter);
    }


    @Override
    public int getItemCount() {
        return NUM_ITEMS;
    }

    /**
     * Walks every group of the given budget, adds up the spending in the date range that matches
     * the group's categories and subcategories, and stores each group's used amount on the group
     * object.
     */
    public void obtenerDatosPresupuesto(Presupuesto budget, Date fechaInicioFiltro, Date fechaFinalFiltro)
    {

        FinanzasDataBase db = FinanzasDataBase.getInstance(context);
        // All three totals start at zero on each call, since they are fields that the previous
        // bind could have left filled.
        this.montoFaltante = 0;
        presupuestoTotal = 0;
        fueraPresupuesto = 0;

        // Spending per subcategory and per category for the period is loaded once here, not once
        // per group, and then matched by id inside the loop.
        List<DTGrupoMonto> gruposPresup = db.getPresupuestoDao().
                getGruposPresupuesto(budget.getPresupuestoId());
        List<DTCategoriaMonto> gastosMontoSubCategorias =  db.getMovimientoDao().
                getGastosMontoSubCategoriasBetweenDates(cuentaId, fechaInicioFiltro, fechaFinalFiltro);

        List<DTCategoriaMonto> gastosMontoCategorias = db.getMovimientoDao().
                getMontoCategoriasBetweenDates(-1, cuentaId, fechaInicioFiltro, fechaFinalFiltro) ;

        for (DTGrupoMonto grupo : gruposPresup)
        {
            // The group's categories and subcategories are set on it before the matching loops,
            // because those loops read them back through its getters.
            List<SubCategoria> itemsSubCategorias = db.getPresupuestoGrupoDao().
                    getItemsSubcategoriaPresupuesto(grupo.getDTGrupoId());

            List<Categoria> itemsCategorias = db.getPresupuestoGrupoDao().
                    getItemsCategoriaPresupuesto(grupo.getDTGrupoId());

            grupo.setDTSubCategorias(itemsSubCategorias);
            grupo.setDTCategorias(itemsCategorias);

            presupuestoTotal +=  grupo.getDTPresupuestoMonto();
            float montoUtilizado = 0;

            for (Categoria categoria: grupo.getDTCategorias()) {
                // A category can match several spending rows, and each matching row is added in
                // full.
                for (DTCategoriaMonto auxCateg: gastosMontoCategorias) {
                    if (auxCateg.getCategoriaId() == categoria.getCategoriaId()){
                        montoUtilizado += auxCateg.getCategoriaMonto().floatValue();
                        montoFaltante = montoFaltante - auxCateg.getCategoriaMonto().floatValue();
                    }
                }
            }


            for (SubCategoria categoria: grupo.getDTSubCategorias()) {
                for (DTCategoriaMonto auxCateg: gastosMontoSubCategorias) {
                    if (auxCateg.getCategoriaId() == categoria.getSubCategoriaId()){
                        montoUtilizado += auxCateg.getCategoriaMonto().floatValue();
                        montoFaltante = montoFaltante - auxCateg.getCategoriaMonto().floatValue();
                    }
                }
            }

            // Example for one group with a budget of 500 and matches of 200 and 120: the group's
            // amount becomes 320, fueraPresupuesto drops by 320, and montoFaltante changes by -320
            // + 500 = +180.
            grupo.setDTMonto(montoUtilizado);
            fueraPresupuesto =  fueraPresupuesto- montoUtilizado;

            // Adding each group's budget after subtracting its spending makes montoFaltante end as
            // the sum of budgets minus the matched spending. Example: groups (500 budget, 320
            // spent) and (300, 350) give 180 - 50 = 130.
            montoFaltante = montoFaltante + grupo.getDTPresupuestoMonto();


        }

        // Spending in the period without transfers. Adding it to the negated sum of matched group
        // spending leaves the part outside any budget group. Example: 900 in total with 600
        // matched gives 300.
        float gastosSinPresupuesto = db.getMovimientoDao().
                getMontoBetweenDatesExcludeTransfers(-1, cuentaId, fechaInicioFiltro, fechaFinalFiltro, 1);
        fueraPresupuesto =  fueraPresupuesto+ gastosSinPresupuesto;

    }


    /**
     * Loads up to the 10 top phrases and binds them through a fresh RVListaFrases; frasesList must
     * be set from a bound holder before this is called.
     */
    public void cargarAdaptadorFrases()
    {
        List<DTFrase> frasesDichas = FinanzasDataBase.getInstance(context)
                .getFraseDichaDao().getTopFrasesDichas(10);
        frasesList.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        frasesList.setLayoutManager(llm);

        frasesAdapter = new RVListaFrases(frasesDichas);
        frasesList.setAdapter(frasesAdapter);
    }


}
