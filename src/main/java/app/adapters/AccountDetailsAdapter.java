/*
 * Drives a three-row detail screen for one account, identified by accountId and hosted by
 * cardActivity. Each position maps to its own view type, layout and holder: a balance summary, a
 * credit-limit usage panel, and a nested list of the period's movements. Every bind reloads the
 * account and its period movements from the database and sums their signed amounts. That net feeds
 * the summary's income figure and the transfer button. Both public fields must be set before the
 * RecyclerView first binds, because onBindViewHolder reads them without checks.
 */
package app.adapters;

import app.helpers.ViewInflater;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.movements.MovimientoHelper;
import app.util.DateUtils;
import app.util.FinanzasUtil;

import com.fentavo.expenless.Actividades.ActivityTarjeta;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTBalance;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import queries.MovementQueries;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class AccountDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Id of the account shown. It is read on every bind and passed by
     * TransferFromAccountClickListener as the transfer destination.
     */
    public int accountId;
    /**
     * Supplies the context for database access, resources and preferences, and starts the transfer
     * screen from the credit-limit row.
     */
    public ActivityTarjeta cardActivity;
    /**
     * View types are position plus one, so these constants also fix the row order: summary first,
     * credit limit second, movements last.
     */
    private static final int POSITION_ACCOUNT_SUMMARY = 1;
    private static final int POSITION_CREDIT_LIMIT = 2;
    private static final int POSITION_MOVEMENTS = 3;

    /**
     * Positions 0, 1 and 2 become types 1, 2 and 3, and getItemCount keeps positions in that
     * range.
     */
    @Override
    public final int getItemViewType(int position) {
        return position + 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActivityTarjeta act = cardActivity;
        // The account is read again on each bind, so a rebind shows whatever was stored most
        // recently.
        DTCuenta cuenta = FinanzasDataBase.getDatabase(act)
                .getCuentaDao().getDtByIdAlt(accountId);
        List movementsList = MovementQueries.getPeriodMovements(act, cuenta);

        // Net of the period's signed amounts, e.g. an income of 500 and an expense of -200 give
        // 300. It is computed before the switch because the summary row displays it and the
        // credit-limit row hands it to the transfer button.
        BigDecimal incomeCosts = BigDecimal.ZERO;
        Iterator iterator = movementsList.iterator();
        while (iterator.hasNext()) {
            DTMovimiento it = (DTMovimiento) iterator.next();
            BigDecimal signedAmount = it.getMovimientoMontoConSigno();
            incomeCosts = incomeCosts.add(signedAmount);
        }

        BigDecimal balance;
        TextView textIncomeCosts, signIncomeCosts, currencyEnd, balanceText, currency;
        ProgressBar currencyBar;
        int positionViewType = holder.getItemViewType();
        switch (positionViewType) {
            case POSITION_ACCOUNT_SUMMARY: {
                AccountSummaryViewHolder viewHolder = (AccountSummaryViewHolder) holder;
                // The one-element id array limits the query to this account. Unlike movementsList,
                // it is not restricted to the current period, so the balance covers every stored
                // movement of the account.
                int[] accountIds = new int[]{cuenta.getCuentaId()};

                List reconList = FinanzasDataBase.getDatabase(act)
                        .getMovimientoDao()
                        .listByCuentas(accountIds);

                balance = MovimientoHelper.sumMovimientos(0, reconList)
                        .getMovimientoImporte();

                BigDecimal saldoIni = cuenta.getCuentaSaldoIni();

                currency = viewHolder.currencySymbol;
                currency.setText(cuenta.getCuentaMonedaSimbolo());

                // The shown balance is that movement sum plus the opening balance, e.g. 1,250 of
                // movements and 100 initial give 1,350.
                BigDecimal total = balance.add(saldoIni);

                String balanceS = FinanzasUtil.formatAmount(total);
                balanceText = viewHolder.balanceText;
                balanceText.setText(balanceS);

                String monedaCostosText = FinanzasUtil.formatAmount(incomeCosts);

                textIncomeCosts = viewHolder.incomeText;
                textIncomeCosts.setText(monedaCostosText);

                String labelMonedaText = cuenta.getCuentaMonedaSimbolo();
                currencyEnd = viewHolder.currencySymbolEnd;
                currencyEnd.setText(labelMonedaText);
                
                // The formatted balance length plus the symbol length, minus one. A 9-character
                // amount with a 1-character symbol gives 9, which exceeds 7 and shrinks all five
                // texts. Shorter amounts restore the layout's original sizes.
                int sum = balanceS.length() + cuenta
                        .getCuentaMonedaSimbolo()
                        .length() - 1;

                signIncomeCosts = viewHolder.signText;
                // Long amounts get a smaller text size
                if (sum > 7) {
                    // setTextSize with unit 0 takes pixels, which matches the pixel value that
                    // getDimension returns. All five views get the same reduced size.
                    Resources resources = cardActivity.getResources();
                    balanceText.setTextSize(0, resources.getDimension(2131166218));
                    textIncomeCosts.setTextSize(0, resources.getDimension(2131166218));
                    signIncomeCosts.setTextSize(0, resources.getDimension(2131166218));
                    currencyEnd.setTextSize(0, resources.getDimension(2131166218));
                    currency.setTextSize(0, resources.getDimension(2131166218));
                } else {
                    // Holders are recycled, so a holder shrunk earlier for a long amount must get
                    // its sizes back here. The indices follow the order in which
                    // AccountSummaryViewHolder captured them.
                    float[] sizes = viewHolder.defaultTextSizes;
                    balanceText.setTextSize(0, sizes[0]);
                    textIncomeCosts.setTextSize(0, sizes[1]);
                    signIncomeCosts.setTextSize(0, sizes[2]);
                    currencyEnd.setTextSize(0, sizes[3]);
                    currency.setTextSize(0, sizes[4]);
                }

                ImageView iconView = viewHolder.icon;

                // A negative period net clears the sign text and uses the first icon and
                // background pair. Zero or positive shows "+" with the other pair, so a net of 0
                // appears with a plus.
                if (incomeCosts.compareTo(BigDecimal.ZERO) < 0) {
                    signIncomeCosts.setText("");
                    iconView.setImageResource(2131231195);
                    iconView.setBackground(
                            cardActivity.getResources()
                                    .getDrawable(2131231873));
                } else {
                    iconView.setImageResource(2131231200);
                    iconView.setBackground(
                            cardActivity.getResources()
                                    .getDrawable(2131231872));

                    signIncomeCosts.setText("+");
                }
                break;
            }
            case POSITION_CREDIT_LIMIT: {
                CreditLimitViewHolder viewHolder = (CreditLimitViewHolder) holder;
                viewHolder.itemView.setVisibility(View.VISIBLE);

                // Sums the period movements again from a fresh query. sumCosts is the same period
                // net that the top of this method computes, and it is used only within this row.
                List accountsMovementsList = MovementQueries.getPeriodMovements(act, cuenta);

                BigDecimal sumCosts = BigDecimal.ZERO;
                Iterator iterator1 = accountsMovementsList.iterator();

                while (iterator1.hasNext()) {
                    DTMovimiento mov = (DTMovimiento) iterator1.next();
                    sumCosts = sumCosts.add(mov.getMovimientoMontoConSigno());
                }

                // The period end is derived from its start, and both are shown as the row's date
                // range.
                Date dateStart = MovementQueries.getPeriodStart(cuenta);
                Date dateEnd = MovementQueries.getPeriodEnd(cuenta, dateStart);

                // Used share of the credit limit, in percent
                int progressQty = 0;
                // The percent is computed only for a nonzero limit, which keeps the division from
                // failing, and only for a negative net. Otherwise the bar animates to 0.
                if (cuenta.getCuentaLimiteCredito().compareTo(BigDecimal.ZERO) != 0) {

                    if (sumCosts.compareTo(BigDecimal.ZERO) < 0) {

                        BigDecimal posSum = sumCosts.abs();
                        BigDecimal mul = posSum.multiply(new BigDecimal(100));

                        // divide keeps the dividend's scale and rounds up. A net of -333 on a
                        // limit of 1000 gives 33300 / 1000 = 33.3, rounded to 34. With two
                        // decimals, -333.50 gives 33.35, and intValue drops the fraction to 33. A
                        // net beyond the limit yields more than 100, e.g. -1500 gives 150.
                        BigDecimal percent = mul.divide(
                                cuenta.getCuentaLimiteCredito(),
                                RoundingMode.CEILING);

                        progressQty = percent.intValue();
                    }

                }

                currencyBar = viewHolder.usageBar;

                FinanzasUtil.animateProgress(currencyBar, progressQty);

                // Only a negative net against a nonzero limit is animated, as its absolute value.
                // Every other case shows the net negated without animation, e.g. a positive net of
                // 200 appears as -200, and a net of -300 with no limit appears as 300.
                if (cuenta.getCuentaLimiteCredito().compareTo(BigDecimal.ZERO) != 0) {
                    if (sumCosts.compareTo(BigDecimal.ZERO) < 0) {

                        currency = viewHolder.usedAmount;

                        FinanzasUtil.animateAmount(currency, sumCosts.abs());
                    } else
                        viewHolder.usedAmount.setText(FinanzasUtil.formatAmount(sumCosts.multiply(new BigDecimal(-1))));
                } else
                    viewHolder.usedAmount.setText(FinanzasUtil.formatAmount(sumCosts.multiply(new BigDecimal(-1))));

                viewHolder.currencySymbol.setText(cuenta.getCuentaMonedaSimbolo());

                // The label text, currency symbol and formatted limit are joined with single
                // spaces.
                String limitText = cardActivity.getResources()
                        .getString(2131953638) + " "
                        + cuenta.getCuentaMonedaSimbolo()
                        + " " + FinanzasUtil.formatAmount(cuenta.getCuentaLimiteCredito());

                viewHolder.limitText.setText(limitText);

                viewHolder.dateFrom.setText(DateUtils.formatDate(dateStart));
                viewHolder.dateTo.setText(DateUtils.formatDate(dateEnd));
                String transferText = cardActivity.getResources().getString(2131952888);
                Button button = viewHolder.actionButton;
                
                button.setText(transferText);
                // The button carries the period net. The listener turns a negative net into the
                // amount to transfer and anything else into zero.
                button.setOnClickListener(
                        new TransferFromAccountClickListener(this, cuenta, incomeCosts));
                break;
            }
            case POSITION_MOVEMENTS: {
                MovementsViewHolder viewHolder = (MovementsViewHolder) holder;
                DTBalance balance3 = new DTBalance();
                int monthCount = 2;
                // Movements are grouped by date with monthCount 2. Transfers are included only
                // when the stored preference is true, and the preference counts as false when it
                // was never set.
                balance3.setMovimientos(
                        MovimientoHelper.groupByDate(monthCount, movementsList,
                                act.getSharedPreferences("MisFinanzasPref",
                                        Context.MODE_PRIVATE)
                                        .getBoolean("IncluirTransferencias",
                                                false)));

                balance3.setMonedaSimbolo(cuenta.getCuentaMonedaSimbolo());
                // No date range is set, rows stay editable, and only this account's id is
                // attached. The account-name flag is off because every movement here belongs to
                // the same account.
                balance3.setFechaDesde(null);
                balance3.setFechaHasta(null);
                balance3.setReadOnly(false);
                balance3.setCuentaIds(new int[]{accountId});
                balance3.setShowCuentaNombre(false);
                viewHolder.titleText.setText(2131952898);

                RecyclerView recyclerView = viewHolder.movementsList;
                // A new layout manager and adapter are created on each bind, so the nested list is
                // rebuilt from the latest movements rather than updated in place.
                recyclerView.setHasFixedSize(true);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(act,
                        LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);

                MovementsAdapter movAdapter = new MovementsAdapter(act, balance3);
                
                recyclerView.setAdapter(movAdapter);
                break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        return 3;
    }

    /**
     * Any view type other than 1 to 3 falls back to the summary layout and holder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case POSITION_ACCOUNT_SUMMARY: {
                view = ViewInflater.inflate(parent, 2131558537, parent, false);
                return new AccountSummaryViewHolder(view);
            }
            case POSITION_CREDIT_LIMIT: {
                view = ViewInflater.inflate(parent, 2131558514, parent, false);
                return new CreditLimitViewHolder(view);
            }
            case POSITION_MOVEMENTS: {
                view = ViewInflater.inflate(parent, 2131558520, parent, false);
                return new MovementsViewHolder(view);
            }
        }
        view = ViewInflater.inflate(parent, 2131558537, parent, false);
        return new AccountSummaryViewHolder(view);
    }

    public static final class AccountSummaryViewHolder extends RecyclerView.ViewHolder {
        public final TextView currencySymbol;
        public final TextView balanceText;
        public final TextView incomeText;
        public final TextView currencySymbolEnd;
        public final TextView signText;
        public final ImageView icon;
        final float[] defaultTextSizes;

        public AccountSummaryViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(2131362079);
            currencySymbol = itemView.findViewById(2131363000);
            balanceText = itemView.findViewById(2131362813);
            incomeText = itemView.findViewById(2131362087);

            TextView textView1 = itemView.findViewById(2131363386);
            currencySymbolEnd = itemView.findViewById(2131362997);
            signText = itemView.findViewById(2131363450);
            TextView textView3 = itemView.findViewById(2131362597);
            TextView textView4 = itemView.findViewById(2131362629);
            ProgressBar progressBar = itemView.findViewById(2131363288);

            TextView textView5 = itemView.findViewById(2131363712);
            TextView textView6 = itemView.findViewById(2131363024);
            TextView textView7 = itemView.findViewById(2131362888);

            // Captured once at construction, before any bind can shrink them, so onBindViewHolder
            // can restore the layout's sizes. The order is balance, income, sign, trailing symbol,
            // leading symbol.
            defaultTextSizes = new float[]{balanceText.getTextSize(), incomeText.getTextSize(),
                    signText.getTextSize(), currencySymbolEnd.getTextSize(),
                    currencySymbol.getTextSize()};

        }
    }

    /**
     * Holds the credit-limit row's views: the used amount and its symbol, the limit label, the
     * period dates, the usage bar and the transfer button.
     */
    public static final class CreditLimitViewHolder extends RecyclerView.ViewHolder {
        public final TextView currencySymbol;
        public final TextView usedAmount;
        public final TextView limitText;
        public final TextView dateFrom;
        public final TextView dateTo;
        public final Button actionButton;
        public final ProgressBar usageBar;

        public CreditLimitViewHolder(View itemView) {
            super(itemView);

            ConstraintLayout clInfo = itemView.findViewById(2131362230);

            currencySymbol = itemView.findViewById(2131363710);
            usedAmount = itemView.findViewById(2131363017);
            limitText = itemView.findViewById(2131363018);
            dateFrom = itemView.findViewById(2131362635);
            dateTo = itemView.findViewById(2131362629);

            actionButton = itemView.findViewById(2131363806);
            usageBar = itemView.findViewById(2131363291);
        }
    }

    /**
     * Holds the movements row's title and the nested RecyclerView that receives a new
     * MovementsAdapter on each bind.
     */
    public static final class MovementsViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final RecyclerView movementsList;

        public MovementsViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(2131363715);

            movementsList = itemView.findViewById(2131362926);

            TextView textView2 = itemView.findViewById(2131363455);
            TextView textView3 = itemView.findViewById(2131363807);
            ImageView imageView = itemView.findViewById(2131362529);
        }
    }
}
