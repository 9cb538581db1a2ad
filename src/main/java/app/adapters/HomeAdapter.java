/*
 * Builds the home screen's RecyclerView cards, one for each entry of the DTFragmentHome
 * chart-parameter list, and uses each entry's chart id directly as its view type.
 * onCreateViewHolder maps that id to a layout and holder class. onBindViewHolder fills the holder
 * from the snapshot given to the constructor: account balances, credit card status, a line chart,
 * budget progress, scheduled movements, debt or recent-movement lists, phrases and action buttons.
 * Cards with nested lists build a new child adapter when bound. The currency symbol field is reset
 * from the active account at the start of every bind, and bindMovements reads it, so that helper
 * relies on being called from inside onBindViewHolder.
 */
package app.adapters;

import app.helpers.ViewInflater;

import app.chartdata.ChartParamsBuilder;

import app.budget.BudgetState;
import app.chart.ChartStyler;
import app.util.DateUtils;
import app.util.FinanzasUtil;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.fentavo.expenless.R;
import com.fentavo.expenless.Adaptadores.RVListaFrases;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTBalance;
import com.fentavo.expenless.TiposDatos.DTChartCuentaParms;
import com.fentavo.expenless.TiposDatos.DTChartFormat;
import com.fentavo.expenless.TiposDatos.DTChartParms;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTFragmentHome;
import com.fentavo.expenless.TiposDatos.DTFrase;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

// Adaptador principal del recycler del fragmento Home.
// Soporta varios tipos de view (tarjetas) segun el chartId de cada parametro:
// cuenta, chart, presupuesto, programados, movimientos, tarjeta credito, frases, acciones.
public final class HomeAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Taken from the snapshot once. A length of exactly one makes the account card drop the active
     * account from its list and hide the see-all button. A length above one makes movement rows
     * show account names.
     */
    public final int[] accountIds;
    /**
     * Read on every bind. Its chart-parameter list gives both the item count and each position's
     * view type, so the list and the adapter must change together.
     */
    public final DTFragmentHome home;
    /**
     * Not set by the constructor; onBindViewHolder assigns it before any card is filled, and the
     * budget card and bindMovements read it.
     */
    public String currencySymbol;
    public final BudgetState.Listener callbacks;

    public HomeAdapter(Context context, DTFragmentHome info) {
        this.accountIds = info.getCuentaIds();
        this.home = info;
        // The cast throws ClassCastException unless the context passed in implements
        // BudgetState.Listener, so the adapter can only be built from such a host.
        this.callbacks = (BudgetState.Listener) context;
    }

    @Override
    public int getItemViewType(int idx) {
        // Every entry must be a DTChartCuentaParms or this cast fails. Because the chart id is the
        // view type, ids 6 and 7 share one layout but still get separate recycled holder pools.
        return ((DTChartCuentaParms) this.home.getChartsParms().get(idx)).getChartId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Ids 6 and 7 both inflate the movements layout. Any id not listed here, 8 included, falls
        // to the phrases layout.
        switch (type) {
            case 1:
                return new AccountViewHolder(ViewInflater.inflate(parent, R.layout.row_home_cuenta, parent, false));
            case 2:
                return new CreditCardViewHolder(ViewInflater.inflate(parent, R.layout.row_home_tarjeta_credito, parent, false));
            case 3:
                return new ChartViewHolder(ViewInflater.inflate(parent, R.layout.row_home_chart, parent, false));
            case 4:
                return new BudgetViewHolder(ViewInflater.inflate(parent, R.layout.row_home_presupuesto, parent, false));
            case 5:
                return new ScheduledViewHolder(ViewInflater.inflate(parent, R.layout.row_home_programados, parent, false));
            case 6:
            case 7:
                return new MovementsViewHolder(ViewInflater.inflate(parent, R.layout.row_home_movimientos, parent, false));
            case 9:
                return new ActionsViewHolder(ViewInflater.inflate(parent, R.layout.row_home_acciones, parent, false));
            default:
                return new PhrasesViewHolder(ViewInflater.inflate(parent, R.layout.row_home_frases, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int idx) {
        // Read once per bind, although only the account card uses it.
        BigDecimal totalBalanceAccounts = this.home.getSaldoGeneralCuentas();
        // Must run before the switch: the budget card and bindMovements read this field instead of
        // asking the account again.
        this.currencySymbol = this.home.getCuenta().getCuentaMonedaSimbolo();
        switch (vh.getItemViewType()) {
            case 1:
                AccountViewHolder holderAccount = (AccountViewHolder) vh;
                List<DTCuenta> accountsRows = this.home.getCuentas();
                BigDecimal balanceMov = this.home.getBalanaceMovimientos();
                DTCuenta activeAccount = this.home.getCuenta();
                Context context = holderAccount.itemView.getContext();
                // saldo general
                if (activeAccount.isCuentaOcultarSaldo()) {
                    // The hide flag of the active account masks both the general total and,
                    // further down, the movement balance with "* * * *" and blanks their symbol
                    // labels.
                    holderAccount.c.setText("");
                } else {
                    holderAccount.c.setText(activeAccount.getCuentaMonedaSimbolo());
                }
                String strTotal = FinanzasUtil.formatAmount(totalBalanceAccounts);
                if (activeAccount.isCuentaOcultarSaldo()) {
                    holderAccount.d.setText("* * * *");
                } else {
                    holderAccount.d.setText(strTotal);
                }
                holderAccount.i.setOnClickListener(new ProgramadoInsertAdapter(context));
                // icono ingreso/egreso
                if (balanceMov.compareTo(BigDecimal.ZERO) < 0) {
                    // A negative movement balance gets the upload icon on a red background and an
                    // empty sign label. Zero or above gets the download icon on green and a "+",
                    // so a balance of exactly 0 shows "+".
                    holderAccount.g.setText("");
                    holderAccount.b.setImageResource(R.drawable.ic_baseline_file_upload_24);
                    holderAccount.b.setBackground(context.getResources().getDrawable(R.drawable.bkg_diagonal_rojo));
                } else {
                    holderAccount.b.setImageResource(R.drawable.ic_baseline_file_download_24);
                    holderAccount.b.setBackground(context.getResources().getDrawable(R.drawable.bkg_diagonal_verde));
                    holderAccount.g.setText("+");
                }
                String strMov = FinanzasUtil.formatAmount(balanceMov);
                // This block must follow the sign block because it clears the "+" set there, so a
                // masked balance shows no sign.
                if (activeAccount.isCuentaOcultarSaldo()) {
                    holderAccount.e.setText("* * * *");
                    holderAccount.f.setText("");
                    holderAccount.g.setText("");
                } else {
                    holderAccount.e.setText(strMov);
                    holderAccount.f.setText(activeAccount.getCuentaMonedaSimbolo());
                }
                // reduce tamaño de texto si es muy largo
                if (strTotal.length() + activeAccount.getCuentaMonedaSimbolo().length() - 1 > 7 ||
                    strMov.length()   + activeAccount.getCuentaMonedaSimbolo().length() - 1 > 7) {
                    // Triggered when formatted text length plus symbol length minus one exceeds 7
                    // for either amount. For example, a 9-character total with a 1-character
                    // symbol gives 9 + 1 - 1 = 9 > 7. Unit 0 is pixels, matching what getDimension
                    // returns, and all five amount labels switch to textSizeL together.
                    holderAccount.d.setTextSize(0, context.getResources().getDimension(R.dimen.textSizeL));
                    holderAccount.e.setTextSize(0, context.getResources().getDimension(R.dimen.textSizeL));
                    holderAccount.g.setTextSize(0, context.getResources().getDimension(R.dimen.textSizeL));
                    holderAccount.f.setTextSize(0, context.getResources().getDimension(R.dimen.textSizeL));
                    holderAccount.c.setTextSize(0, context.getResources().getDimension(R.dimen.textSizeL));
                }
                // si hay mas de una cuenta, mostrar boton "ver todas"
                if (this.accountIds.length == 1) {
                    // With a single account id, every entry matching the active account's id is
                    // removed from the list returned by getCuentas, so the list shows only the
                    // others.
                    holderAccount.l.setVisibility(View.GONE);
                    // Iterator.remove is used because removing through the list itself while
                    // looping over it would throw ConcurrentModificationException.
                    Iterator<DTCuenta> it = accountsRows.iterator();
                    while (it.hasNext()) {
                        if (it.next().getCuentaId() == activeAccount.getCuentaId()) {
                            it.remove();
                        }
                    }
                } else {
                    // With several account ids, the see-all button is shown and labelled instead.
                    holderAccount.l.setVisibility(View.VISIBLE);
                    String txtAll = context.getResources().getString(R.string.text_ver_todos);
                    holderAccount.k.setText(txtAll);
                }
                // no hay cuentas -> mostrar boton insertar
                if (accountsRows.size() == 0) {
                    // Reached when nothing is left to list, for example when there is a single
                    // account id and its only entry was the active account removed above. The add
                    // button and its invitation text then appear.
                    holderAccount.i.setVisibility(View.VISIBLE);
                    String txtInsert = context.getResources().getString(R.string.text_insertar_nueva);
                    holderAccount.j.setText(txtInsert);
                    holderAccount.i.setOnClickListener(new ProgramadoInsertAdapter(context));
                }
                LinearLayoutManager lManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                holderAccount.h.setLayoutManager(lManager);
                // A compact AccountsAdapter is created and given its context and rows before being
                // attached, so the nested list never sees a half-configured adapter.
                AccountsAdapter cuentasAdapter = new AccountsAdapter();
                cuentasAdapter.compact = true;
                cuentasAdapter.context = context;
                cuentasAdapter.cuentas = accountsRows;
                FinanzasDataBase.getDatabase(context);
                holderAccount.h.setAdapter(cuentasAdapter);
                cuentasAdapter.notifyDataSetChanged();
                // The see-all listener receives the same adapter instance that the nested list
                // displays.
                holderAccount.l.setOnClickListener(new ExpandAccountsListener(cuentasAdapter));
                break;
            case 2:
                CreditCardViewHolder holderCless = (CreditCardViewHolder) vh;
                holderCless.itemView.setVisibility(View.VISIBLE);
                DTCuenta activeCuenta = this.home.getCuenta();
                Context contextCless = holderCless.itemView.getContext();
                // Card progress value from the snapshot, animated into the progress bar.
                int progressMens = this.home.getTarjetaProgreso();
                FinanzasUtil.animateProgress(holderCless.h, progressMens);
                // A negative card total is shown as its absolute value with an animated count.
                // Otherwise the total is negated and set directly without animation. For example,
                // -120 animates to 120, while 80 is shown as the formatted -80.
                if (this.home.getTarjetaMontoTotal().compareTo(BigDecimal.ZERO) < 0) {
                    BigDecimal clessTotPos = this.home.getTarjetaMontoTotal().abs();
                    FinanzasUtil.animateAmount(holderCless.c, clessTotPos);
                } else {
                    String tot = FinanzasUtil.formatAmount(this.home.getTarjetaMontoTotal().multiply(new BigDecimal(-1)));
                    holderCless.c.setText(tot);
                }
                String sym = activeCuenta.getCuentaMonedaSimbolo();
                holderCless.b.setText(sym);
                // The limit amount comes from the card account returned by getTarjeta, while the
                // symbol comes from the active account.
                String text = new StringBuilder(contextCless.getResources().getString(R.string.text_limite_credito)).append(" ")
                        .append(activeCuenta.getCuentaMonedaSimbolo()).append(" ")
                        .append(FinanzasUtil.formatAmount(home.getTarjeta().getCuentaLimiteCredito())).toString();
                holderCless.d.setText(text);
                // Closing and payment dates are both formatted with DateUtils.formatDate.
                String closeDate = DateUtils.formatDate(this.home.getTarjetaFechaCierre());
                holderCless.e.setText(closeDate);
                String totalDate = DateUtils.formatDate(this.home.getTarjetaFechaPago());
                holderCless.f.setText(totalDate);
                // The details button is given the active account, not the card account.
                holderCless.g.setOnClickListener(new CreditDetailsListener(contextCless, activeCuenta));
                break;
            case 3:
                ChartViewHolder holderChart = (ChartViewHolder) vh;
                Context contextChat = holderChart.itemView.getContext();
                // Mode 0 is the private preferences mode. The granularity defaults to 1 when the
                // key is missing, and it both shapes the chart data and decides which chip starts
                // checked.
                SharedPreferences prefs = contextChat.getSharedPreferences("MisFinanzasPref", 0);
                int chartGranularity = prefs.getInt("chartGranularidadDefault", 1);
                DTChartFormat chartFormat = new DTChartFormat(R.drawable.bkg_grid, R.color.chartLine1, R.color.chartCircleHole, false);
                chartFormat.setLineChartFillColor(R.drawable.bkg_degrade_mas_menos);
                // The builder receives the 7-day and 30-day amounts and movements, the account
                // chart data, the account balances and the granularity.
                DTChartParms parms = ChartParamsBuilder.build(this.home.getCuenta(), this.home.getMonto7Dias(), this.home.getMonto30Dias(), this.home.getMovimientos7Dias(), this.home.getMovimientos30Dias(), this.home.getDtCuentaGraficos(), this.home.getSaldoCuentas(), contextChat, chartGranularity);
                ChartStyler.setupLineChart(holderChart.b, parms, contextChat, chartFormat);
                // Value 2 checks the homeChartChip30Dias chip and also sets the interleaved flag
                // on parms. Value 3 checks homeChartChip12Meses. Value 1 and any other value check
                // homeChartChip7Dias.
                switch (chartGranularity) {
                    case 1:
                        holderChart.d.setChecked(true);
                        break;
                    case 2:
                        holderChart.e.setChecked(true);
                        parms.setMostrarIntercalado(true);
                        break;
                    case 3:
                        holderChart.f.setChecked(true);
                        break;
                    default:
                        holderChart.d.setChecked(true);
                        break;
                }
                // With selection required, the user cannot uncheck the last checked chip, so one
                // granularity stays chosen. The new listener is attached only after the initial
                // chip is checked, so that first check does not reach it.
                holderChart.c.setSelectionRequired(true);
                holderChart.c.setOnCheckedChangeListener(new ChartGranularityListener(this, contextChat, holderChart));
                break;
            case 4:
                BudgetViewHolder holderBudget = (BudgetViewHolder) vh;
                Date primerDiaMes = this.home.getFirstDay();
                Context contextPre = holderBudget.itemView.getContext();
                // A non-null summary means a budget exists: the invitation text, add button and
                // decoration image are hidden and the figures are drawn. With no summary, the
                // folded layout is hidden and the add button is wired instead.
                if (this.home.getDtPresupuestoResumen() != null) {
                    holderBudget.j.setVisibility(View.GONE);
                    holderBudget.l.setVisibility(View.GONE);
                    holderBudget.k.setVisibility(View.GONE);
                    BigDecimal totalPre = this.home.getDtPresupuestoResumen().getPresupuestoTotal();
                    BigDecimal restoPre = this.home.getDtPresupuestoResumen().getPresupuestoResto();
                    BigDecimal outsidePre = this.home.getDtPresupuestoResumen().getPresupuestoFuera();
                    // Used amount is the total minus what remains; it goes above the total when
                    // the remainder is negative.
                    BigDecimal usadoPre = totalPre.subtract(restoPre);
                    int porcentajePre = 0;
                    // The percentage stays 0 for a zero total or nothing used, which also avoids
                    // dividing by zero. Otherwise it is used × 100 / total rounded up, at the
                    // scale of the product, then truncated by intValue. For example, 200 of 300
                    // gives 66.67, rounded up to 67. With scale 2, 200.00 of 300.00 gives 66.67
                    // and then 66. An overspend of 120 against 100 gives 120.
                    if (totalPre.compareTo(BigDecimal.ZERO) != 0 && usadoPre.compareTo(BigDecimal.ZERO) > 0) {
                        porcentajePre = usadoPre.multiply(new BigDecimal(100))
                                .divide(totalPre, RoundingMode.CEILING).intValue();
                    }
                    FinanzasUtil.animateProgress(holderBudget.b, porcentajePre);
                    holderBudget.e.setText(this.currencySymbol);
                    FinanzasUtil.animateAmount(holderBudget.f, usadoPre);
                    // The line label reuses the credit-limit string, followed by the symbol and
                    // the budget total.
                    String textPre = new StringBuilder(contextPre.getResources().getString(R.string.text_limite_credito)).append(" ")
                            .append(this.currencySymbol).append(" ")
                            .append(FinanzasUtil.formatAmount(totalPre)).toString();
                    holderBudget.g.setText(textPre);
                    // Amount spent outside the budget, always drawn in the remainder color.
                    String outPre = this.currencySymbol + " " + FinanzasUtil.formatAmount(outsidePre);
                    holderBudget.h.setText(outPre);
                    holderBudget.h.setTextColor(contextPre.getResources().getColor(R.color.colorPresupuestoResto));
                    // A remainder of zero or less switches the title to the exceeded text and
                    // colors the remainder label. The amount is still printed below, for example
                    // -20 when 20 over.
                    if (restoPre.compareTo(BigDecimal.ZERO) <= 0) {
                        holderBudget.c.setText(R.string.text_titulo_pre_excedido_s);
                        holderBudget.d.setTextColor(contextPre.getResources().getColor(R.color.colorPresupuestoResto));
                    }
                    holderBudget.d.setText(this.currencySymbol + " " + FinanzasUtil.formatAmount(restoPre));
                    // A global layout listener runs once the container has been measured; it
                    // receives the holder, the month's first day and the budget total.
                    holderBudget.budgetLayout.getViewTreeObserver().addOnGlobalLayoutListener(new DateMarkerLayoutListener(holderBudget, primerDiaMes, totalPre));
                } else {
                    holderBudget.i.setVisibility(View.GONE);
                    holderBudget.l.setOnClickListener(new BudgetCreateListener(this, contextPre));
                }
                break;
            case 5:
                ScheduledViewHolder holderSchedule = (ScheduledViewHolder) vh;
                DTCuenta activeCuentaSched = this.home.getCuenta();
                Context contextSchedule = holderSchedule.itemView.getContext();
                // Number of scheduled movements; any count above zero shows the list and the
                // balance, and zero shows the empty state.
                int imPrepagada = this.home.getMovimientosProgramados().size();
                if (imPrepagada > 0) {
                    LinearLayoutManager lManagerSched = new LinearLayoutManager(contextSchedule, LinearLayoutManager.VERTICAL, false);
                    holderSchedule.b.setLayoutManager(lManagerSched);
                    List<DTMovimientoProgramado> programadosSched = this.home.getMovimientosProgramados();
                    ScheduledMovementAdapter programadosAdapter = new ScheduledMovementAdapter();
                    programadosAdapter.context = contextSchedule;
                    LayoutInflater.from(contextSchedule);
                    FinanzasDataBase.getDatabase(contextSchedule);
                    // The compact adapter gets its movements and account before it is attached.
                    programadosAdapter.movements = programadosSched;
                    programadosAdapter.compact = true;
                    programadosAdapter.account = activeCuentaSched;
                    holderSchedule.b.setAdapter(programadosAdapter);
                    programadosAdapter.notifyDataSetChanged();
                    holderSchedule.d.setVisibility(View.GONE);
                    holderSchedule.c.setVisibility(View.GONE);
                    holderSchedule.f.setVisibility(View.VISIBLE);
                    // Net scheduled balance is income minus expense. For example, 500 - 700 =
                    // -200, which is drawn in the remainder color, while zero or more uses color
                    // uno.
                    BigDecimal balancePro = this.home.getTotalIngresoProgramado().subtract(this.home.getTotalEgresoProgramado());
                    // Unlike the other cards, the symbol follows the amount here.
                    holderSchedule.e.setText(FinanzasUtil.formatAmount(balancePro) + " " + activeCuentaSched.getCuentaMonedaSimbolo());
                    if (balancePro.compareTo(BigDecimal.ZERO) < 0) {
                        holderSchedule.e.setTextColor(contextSchedule.getResources().getColor(R.color.colorPresupuestoResto));
                    } else {
                        holderSchedule.e.setTextColor(contextSchedule.getResources().getColor(R.color.uno));
                    }
                } else {
                    // Empty state: the invitation text and image are shown, and the list icon, the
                    // empty-list text and the balance are hidden.
                    holderSchedule.d.setVisibility(View.VISIBLE);
                    holderSchedule.c.setVisibility(View.VISIBLE);
                    holderSchedule.f.setVisibility(View.GONE);
                    holderSchedule.g.setVisibility(View.GONE);
                    holderSchedule.e.setVisibility(View.GONE);
                }
                break;
            case 6:
                MovementsViewHolder holderMov = (MovementsViewHolder) vh;
                List<DTMovimiento> deudas = this.home.getMovimientosDeudas();
                // Debts use their own display limit and the debts flag.
                bindMovements(holderMov, deudas, this.home.getLimiteDeudaMovimientos(), true);
                break;
            case 7:
                MovementsViewHolder holderMov_ = (MovementsViewHolder) vh;
                List<DTMovimiento> lastMovs = this.home.getLastMovimientos();
                // Recent movements use their own limit and keep the layout's default title.
                bindMovements(holderMov_, lastMovs, this.home.getLimiteLastMovimientos(), false);
                break;
            case 8:
                PhrasesViewHolder holderFrase = (PhrasesViewHolder) vh;
                Context contextFrase = holderFrase.itemView.getContext();
                FlexboxLayoutManager lManagerFrases = new FlexboxLayoutManager(contextFrase);
                // In the Flexbox library, 0 is FlexDirection.ROW and 0 is FlexWrap.NOWRAP, so
                // phrases sit in one row that does not wrap.
                lManagerFrases.setFlexDirection(0);
                lManagerFrases.setFlexWrap(0);
                holderFrase.b.setLayoutManager(lManagerFrases);
                List<DTFrase> frases = this.home.getFrases();
                RVListaFrases frasesAdapter = new RVListaFrases(frases);
                holderFrase.b.setAdapter(frasesAdapter);
                SnapHelper snapHelper = new LinearSnapHelper();
                // SnapHelper.attachToRecyclerView throws IllegalStateException if the list already
                // has a fling listener. On a rebind the previous snap helper's listener is still
                // set, so it is cleared first.
                holderFrase.b.setOnFlingListener(null);
                snapHelper.attachToRecyclerView(holderFrase.b);
                break;
            case 9:
                ActionsViewHolder holderAction = (ActionsViewHolder) vh;
                Context contextAction = holderAction.itemView.getContext();
                // The image and the text each get their own listener instance, so either can be
                // tapped.
                holderAction.b.setOnClickListener(new OrderChartsClickListener(contextAction));
                holderAction.c.setOnClickListener(new OrderChartsClickListener(contextAction));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Uses the same list as getItemViewType, so every counted position has a type.
        return this.home.getChartsParms().size();
    }

    // Rellena una fila de movimientos (deudas=true muestra deudas; false ultimos movimientos)
    public void bindMovements(MovementsViewHolder holder, List<DTMovimiento> movs, int limite, boolean deudas) {
        Context context = holder.itemView.getContext();
        // The list's size is declared fixed so it is not re-measured when its contents change.
        holder.b.setHasFixedSize(true);
        LinearLayoutManager lManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        holder.b.setLayoutManager(lManager);
        // que se vea el texto y el boton, dependiendo de si vinieron datos
        if (movs.size() > 0) {
            // The empty-state text and image are hidden only when movements are present.
            holder.c.setVisibility(View.GONE);
            holder.e.setVisibility(View.GONE);
        }
        // The see-all control appears only when there are more movements than the limit. With a
        // limit of 5, six movements show it and five hide it.
        if (movs.size() > limite) {
            holder.d.setVisibility(View.VISIBLE);
        } else {
            holder.d.setVisibility(View.GONE);
        }
        if (deudas) {
            // Only the debts card overwrites the title; the recent-movements card keeps the layout
            // text.
            holder.f.setText(R.string.text_deudas);
            holder.d.setOnClickListener(new OpenDebtsListener(context));
        } else {
            holder.d.setOnClickListener(new OpenLastMovementsListener(context));
        }
        // refrescar datos para la recycler de movimientos
        DTBalance balance = new DTBalance();
        // Movements are wrapped with the symbol set at the start of onBindViewHolder and the
        // adapter's account ids.
        balance.setMovimientos(movs);
        balance.setMonedaSimbolo(this.currencySymbol);
        balance.setReadOnly(false);
        // Account names are shown only when more than one account id is in play.
        balance.setShowCuentaNombre(this.accountIds.length > 1);
        balance.setCuentaIds(this.accountIds);
        // A new MovementsAdapter replaces the previous one on every bind.
        MovementsAdapter adapter = new MovementsAdapter(context, balance);
        holder.b.setAdapter(adapter);
    }

    // ViewHolders internos

    public static final class AccountViewHolder
            extends RecyclerView.ViewHolder {
        public final ImageView b;
        public final TextView c;
        public final TextView d;
        public final TextView e;
        public final TextView f;
        public final TextView g;
        public final ImageButton i;
        public final RecyclerView h;
        public final TextView j;
        public final TextView k;
        public final ImageButton l;

        /**
         * Each child view is looked up once per inflation so binds can reuse it. By id, h is the
         * nested accounts list, i the add button and l the see-all button.
         */
        public AccountViewHolder(View view) {
            super(view);
            this.b = view.findViewById(R.id.homeCuentaImageViewIcon);
            this.c = view.findViewById(R.id.homeCuentaTextViewSaldoGeneral);
            this.d = view.findViewById(R.id.homeCuentaTextViewSaldoGeneralMonto);
            this.e = view.findViewById(R.id.homeCuentaTextViewMontoMovimientos);
            this.f = view.findViewById(R.id.homeCuentaTextViewMonedaSimboloMovimientos);
            this.g = view.findViewById(R.id.homeCuentaTextViewMasoMenosMov);
            this.i = view.findViewById(R.id.homeCuentaButtonAgregar);
            this.h = view.findViewById(R.id.homeRecyclerViewCuentas);
            this.j = view.findViewById(R.id.homeCuentaTextViewNoInvitacion);
            this.k = view.findViewById(R.id.homeCuentaTextViewMostrarTodasCuentas);
            this.l = view.findViewById(R.id.homeCuentaButtonMostrarTodas);
        }
    }

    public static final class CreditCardViewHolder
            extends RecyclerView.ViewHolder {
        public final TextView b;
        public final TextView c;
        public final TextView d;
        public final TextView e;
        public final TextView f;
        public final Button g;
        public final ProgressBar h;

        /**
         * Looks up the symbol, total, limit, closing date and payment date labels, the details
         * button and the progress bar.
         */
        public CreditCardViewHolder(View view) {
            super(view);
            ConstraintLayout constCless = view.findViewById(R.id.cuentaPlantillaConstraintLayoutTarjeta);
            this.b = view.findViewById(R.id.cuentaTextViewMonedaSimboloTarjeta);
            this.c = view.findViewById(R.id.cuentaTextViewTotalTarjeta);
            this.d = view.findViewById(R.id.cuentaTextViewLimiteCreditoTarjeta);
            this.e = view.findViewById(R.id.cuentaTextViewFechaCierreTarjeta);
            this.f = view.findViewById(R.id.cuentaTextViewFechaPagoTarjeta);
            this.g = view.findViewById(R.id.cuentaButtonDetallesTarjeta);
            this.h = view.findViewById(R.id.cuentaProgressBarTarjeta);
        }
    }

    public static final class ChartViewHolder
            extends RecyclerView.ViewHolder {
        public final LineChart b;
        public final ChipGroup c;
        public final Chip d;
        public final Chip e;
        public final Chip f;

        /**
         * b is the line chart, c the chip group, and d, e and f the 7-day, 30-day and 12-month
         * chips, by their ids.
         */
        public ChartViewHolder(View view) {
            super(view);
            this.b = view.findViewById(R.id.homeChartChart);
            this.c = view.findViewById(R.id.homeChartChipGroup);
            this.d = view.findViewById(R.id.homeChartChip7Dias);
            this.e = view.findViewById(R.id.homeChartChip30Dias);
            this.f = view.findViewById(R.id.homeChartChip12Meses);
        }
    }

    public static final class BudgetViewHolder
            extends RecyclerView.ViewHolder {
        public final ProgressBar b;
        public final TextView c;
        public final TextView d;
        public final TextView e;
        public final TextView f;
        public final TextView g;
        public final TextView h;
        public final RelativeLayout i;
        public final TextView j;
        public final Button l;
        public final ImageView k;
        public final View budgetDivider;
        public final RelativeLayout budgetLayout;
        public final ConstraintLayout budgetCard;
        public final ImageView budgetArrowLeft;
        public final ImageView budgetArrowRight;
        public final ImageView budgetArrow;

        /**
         * Lookups for the budget card; i is the folded layout and budgetLayout is the container
         * that carries the date-marker layout listener.
         */
        public BudgetViewHolder(View view) {
            super(view);
            this.i = view.findViewById(R.id.homePresupuestoPliegueLayout);
            RecyclerView recyclerTags = view.findViewById(R.id.homePresupuestoRecyclerViewEtiqueta);
            this.b = view.findViewById(R.id.homePresupuestoProgressBar);
            this.c = view.findViewById(R.id.homePresupuestoTextViewTitulo);
            this.d = view.findViewById(R.id.homePresupuestoTextViewResto);
            this.e = view.findViewById(R.id.homePresupuestoTextViewMonedaSimboloTope);
            this.f = view.findViewById(R.id.homePresupuestoTextViewGastos);
            this.g = view.findViewById(R.id.homePresupuestoTextViewTope);
            this.h = view.findViewById(R.id.homePresupuestoTextViewFuera);
            this.j = view.findViewById(R.id.homePresupuestoTextViewNoInvitacion);
            this.l = view.findViewById(R.id.homePresupuestoButtonAgregar);
            this.k = view.findViewById(R.id.homePresupuestoImageDeco);
            this.budgetDivider = view.findViewById(R.id.homePresupuestoViewDivisor);
            this.budgetLayout = view.findViewById(R.id.homePresupuestoPerioLayoutContainer);
            this.budgetCard = view.findViewById(R.id.homePresupuestoLayoutPresupuesto);
            this.budgetArrowLeft = view.findViewById(R.id.homePresupuestoCuotainicio);
            this.budgetArrowRight = view.findViewById(R.id.homePresupuestoCuotaFin);
            this.budgetArrow = view.findViewById(R.id.homePresupuestoCuotaActual);
        }
    }

    public static final class ScheduledViewHolder
            extends RecyclerView.ViewHolder {
        public final RecyclerView b;
        public final ImageView c;
        public final TextView d;
        public final TextView e;
        public final ImageView f;
        public final TextView g;

        /**
         * b is the scheduled list; c and d are the empty-list image and invitation text that the
         * empty state shows.
         */
        public ScheduledViewHolder(View view) {
            super(view);
            this.b = view.findViewById(R.id.homeProgramadosRecyclerViewProgramados);
            this.c = view.findViewById(R.id.homeImageViewListaVacia);
            this.d = view.findViewById(R.id.homeTextViewNoInvitacion);
            this.e = view.findViewById(R.id.homeProgramadosTextViewBalanceProgramados);
            this.f = view.findViewById(R.id.homeProgramadosImageVAMovimientosProgramados);
            this.g = view.findViewById(R.id.homeProgramadosTExtViewListaVacia);
        }
    }

    public static final class MovementsViewHolder
            extends RecyclerView.ViewHolder {
        public final RecyclerView b;
        public final TextView c;
        public final TextView d;
        public final ImageView e;
        public final TextView f;

        /**
         * One layout serves both the debts and the recent-movements cards; f is the title that
         * bindMovements overwrites only for debts.
         */
        public MovementsViewHolder(View view) {
            super(view);
            this.f = view.findViewById(R.id.homeMovimientosTextViewTitulo);
            this.b = view.findViewById(R.id.homeMovimientosRecyclerViewMovimientos);
            this.c = view.findViewById(R.id.homeTextViewNoInvitacion);
            this.d = view.findViewById(R.id.homeMovimientosTextViewVerTodos);
            this.e = view.findViewById(R.id.homeImageViewListaVacia);
        }
    }

    public static final class PhrasesViewHolder
            extends RecyclerView.ViewHolder {
        public final RecyclerView b;

        /**
         * The only child view is the phrases list, laid out in a row with snapping.
         */
        public PhrasesViewHolder(View view) {
            super(view);
            this.b = view.findViewById(R.id.homeFrasesRecyclerViewFrases);
        }
    }

    public static final class ActionsViewHolder
            extends RecyclerView.ViewHolder {
        public final ImageView b;
        public final TextView c;

        /**
         * Image and text lookups; both receive the chart-ordering click listener.
         */
        public ActionsViewHolder(View view) {
            super(view);
            this.b = view.findViewById(R.id.homeAccionImageView);
            this.c = view.findViewById(R.id.accionTextView);
        }
    }
}
