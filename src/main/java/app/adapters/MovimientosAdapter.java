/*
 * Turns the list of DTMovimiento rows held by a DTBalance into a RecyclerView list that mixes
 * summary cards, a pending-amounts card, day, month and balance headers, transaction rows,
 * recognition rows and an inline action menu. getItemViewType picks a view type from each row's
 * menu flag and item codes. onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills it and wires its clicks. Clicks either call back into the hosting Context
 * through MovimientoActionListener or start ActivityMostrarMovimientos with the balance's date
 * range. The movimientos list is the one shared state: long-presses rewrite its showMenu flags and
 * then rebind the whole list.
 */
package app.adapters;

import app.helpers.ViewInflater;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CountFormat;
import app.util.DateUtils;
import app.util.FinanzasUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.chip.ChipGroup;
import com.fentavo.expenless.R;
import com.fentavo.expenless.Actividades.ActivityMostrarMovimientos;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTBalance;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTTransferencia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The adapter is typed on the generic ViewHolder so that one list can hold five holder classes.
 * onBindViewHolder casts each holder by its view type, so the holder class that onCreateViewHolder
 * returns for a type must be the one the bind switch expects for that type.
 */
public final class MovimientosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids, returned by getItemViewType and matched in both switches. Only their
     * distinctness matters; their order in getItemViewType decides which one a row gets.
     */
    private static final int ITEM_PENDING = 7;
    private static final int ITEM_BUDGET = 6;
    private static final int ITEM_BALANCE = 0;
    private static final int ITEM_HEADER_DAY_BDESCRIPCION = 1;
    private static final int ITEM_CONTENT_TRANSACTION_INFO = 3;
    private static final int ITEM_CONTENT_TRANSACTION = 2;
    private static final int ITEM_HEADER_BALANCE_BDESCRIPCION = 5;
    private static final int ITEM_HEADER_INFO_TRANSACTION = 4;
    private static final int ITEM_MENU_TRANSACTION = 8;

    /**
     * Read from the "HoraFormato" preference (default 1) and handed to DateUtils.formatTime and
     * FinanzasUtil.bindMovimiento to format row times.
     */
    public final int horaFormato;
    /**
     * From the "ShowTimeTransactions" preference (default true); only passed on to bindMovimiento.
     */
    public final boolean showTimeTransactions;
    /**
     * From the "showUserCreator" preference (default false); only passed on to bindMovimiento.
     */
    public final boolean showUserCreator;

    /**
     * Set from balance.getMovimientos(). getItemCount, getItemViewType, every bind and every click
     * lambda index this list, so any change to its contents needs a notify call before the next
     * layout.
     */
    public List<DTMovimiento> movimientos;
    /**
     * Supplies the totals, counts and pending amounts shown on the budget and pending cards.
     */
    public final DTBalance balance;
    /**
     * Together with fechaHasta, forms the range written into the extras when
     * ActivityMostrarMovimientos is opened.
     */
    public final Date fechaHasta;
    public final Date fechaDesde;
    /**
     * Appended after formatted amounts on transaction, header and pending rows. The budget card
     * reads the symbol from balance directly instead.
     */
    public final String monedaSimbolo;
    /**
     * The Context given to the constructor, cast to this interface; all row actions end here.
     */
    public final MovimientoActionListener listener;
    /**
     * When true, transaction and recognition rows are bound without setting click or long-click
     * listeners, so no menu can be opened from them.
     */
    public final boolean readOnly;
    /**
     * Passed to bindMovimiento, and on recognition rows it decides whether the account icon and
     * name are made visible.
     */
    public final boolean showCuentaNombre;


    /**
     * The Context must implement MovimientoActionListener, or the cast below throws
     * ClassCastException while the adapter is being built. Display settings are read once here, so
     * a preference changed later only takes effect in a new adapter.
     */
    public MovimientosAdapter(Context context, DTBalance balance) {
        this.movimientos = balance.getMovimientos();
        this.balance = balance;
        balance.getGranularidad();
        fechaDesde = balance.getFechaDesde();
        fechaHasta = balance.getFechaHasta();
        movimientos = balance.getMovimientos();
        FinanzasDataBase.getDatabase(context);
        monedaSimbolo = balance.getMonedaSimbolo();
        readOnly = balance.isReadOnly();
        balance.getCuentaIds();
        boolean showCuentasDescripcion = balance.isShowCuentaNombre();
        showCuentaNombre = showCuentasDescripcion;
        listener = (MovimientoActionListener) context;
        // Private preferences file "MisFinanzasPref". Each key has a default, so a missing key
        // yields 1, true and false respectively.
        SharedPreferences sharedPreferences = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        horaFormato = sharedPreferences.getInt("HoraFormato", 1);
        showTimeTransactions = sharedPreferences.getBoolean("ShowTimeTransactions", true);
        showUserCreator = sharedPreferences.getBoolean("showUserCreator",false);
    }

    /**
     * Every visible row, headers and cards included, is one DTMovimiento in the list, so the count
     * is just the list size.
     */
    @Override
    public int getItemCount() {
        return movimientos.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The first test that matches wins, so the order is significant. An open menu overrides
        // every item code. Code -8 becomes the pending card only at position 1; elsewhere it falls
        // through to the later tests. A nonzero recognition item id is tested before -5 and -6, so
        // for example a -6 row with recognition id 0 becomes ITEM_CONTENT_TRANSACTION, but the
        // same row with a nonzero id becomes ITEM_HEADER_INFO_TRANSACTION. Rows matching nothing
        // get ITEM_BALANCE.
        if (movimientos.get(position).isShowMenu())
            return ITEM_MENU_TRANSACTION;
        else if (movimientos.get(position).getMovimientoTipoItem() == -7)
            return ITEM_BUDGET;
        else if (movimientos.get(position).getMovimientoTipoItem() == -8 && position == 1)
            return ITEM_PENDING;
        else if (movimientos.get(position).getMovimientoTipoItem() == -2)
            return ITEM_HEADER_DAY_BDESCRIPCION;
        else if (movimientos.get(position).getMovimientoTipoItem() == -3)
            return ITEM_CONTENT_TRANSACTION_INFO;
        else if (movimientos.get(position).getMovReconocimientoItemId() != 0)
            return ITEM_HEADER_INFO_TRANSACTION;
        else if (movimientos.get(position).getMovimientoTipoItem() == -5)
            return ITEM_HEADER_BALANCE_BDESCRIPCION;
        else if (movimientos.get(position).getMovimientoTipoItem() == -6)
            return ITEM_CONTENT_TRANSACTION;
        else
            return ITEM_BALANCE;
    }

    /**
     * Each view type is paired with a layout and a holder class. default sits next to
     * ITEM_BALANCE, so an unexpected type still gets a BalanceViewHolder instead of leaving the
     * method without a return.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            default:
            case ITEM_BALANCE:
                return new BalanceViewHolder(ViewInflater.inflate(parent,R.layout.item_balanceii,parent,false));
            case ITEM_PENDING:
                return new PendingViewHolder(ViewInflater.inflate(parent,R.layout.item_balance_pending,parent,false));
            case ITEM_BUDGET:
                // The budget card reuses the balance layout and holder; the two types differ only
                // in how onBindViewHolder treats them.
                return new BalanceViewHolder(ViewInflater.inflate(parent,R.layout.item_balanceii,parent,false));
            case ITEM_HEADER_DAY_BDESCRIPCION:
                return new HeaderViewHolder(ViewInflater.inflate(parent,R.layout.item_header_day,parent,false));
            case ITEM_CONTENT_TRANSACTION:
            case ITEM_HEADER_INFO_TRANSACTION:
                // Normal and recognition rows share one layout and holder, and are filled
                // differently when bound.
                return new MovimientoViewHolder(ViewInflater.inflate(parent,R.layout.item_transaction,parent,false));
            case ITEM_CONTENT_TRANSACTION_INFO:
                // HeaderViewHolder reads getTextSize from text_day in its constructor, so
                // item_info_transaction must contain that id like item_header_day does.
                return new HeaderViewHolder(ViewInflater.inflate(parent,R.layout.item_info_transaction,parent,false));
            case ITEM_HEADER_BALANCE_BDESCRIPCION:
                return new HeaderViewHolder(ViewInflater.inflate(parent,R.layout.item_header_day,parent,false));
            case ITEM_MENU_TRANSACTION:
                return new MenuViewHolder(ViewInflater.inflate(parent,R.layout.item_transaction_menu,parent,false));
        }
    }

    /**
     * Switches on the holder's view type and casts to the holder class that onCreateViewHolder
     * made for it. Click lambdas capture the position passed in and read movimientos at that index
     * when they fire.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The Context comes from the row's own view, so resources and Glide requests are tied to
        // the view's context.
        Context context = holder.itemView.getContext();
        Resources resources = context.getResources();

        // These variables are only reused as names; each assignment creates a new lambda, so
        // reassigning one does not change a listener already attached to a view.
        View.OnClickListener onClickListener, onClickListener_, onClickListener_2;
        View.OnLongClickListener onLongClickListener;

        MovimientoViewHolder viewHolder;
        switch (holder.getItemViewType()) {
            case ITEM_CONTENT_TRANSACTION:
                viewHolder = (MovimientoViewHolder) holder;
                // The shared helper fills the regular transaction row using the display flags read
                // in the constructor.
                FinanzasUtil.bindMovimiento(context, viewHolder, movimientos, position, showTimeTransactions, showUserCreator, showCuentaNombre,horaFormato);
                // Si es de solo lectura no lo marco como seleccionable.
                if (!readOnly){

                    // Category type 1 is routed as a transfer: a DTTransferencia carrying the
                    // row's movement id and transfer FS id goes to onTransferenciaAccion. Any
                    // other type goes to onMovimientoAccion. Both use action 0, the same code as
                    // the menu's secondary action.
                    onClickListener = v -> {
                        if (movimientos.get(position).getMovimientoCategoriaTipo() != 1)
                            listener.onMovimientoAccion(movimientos.get(position), 0);
                        else {
                            DTTransferencia transferencia = new DTTransferencia();
                            transferencia.setMovimientoOrigenId(movimientos.get(position).getMovimientoId());
                            transferencia.setTransferenciaFSId(movimientos.get(position).getMovimientoTransferenciaFSId());
                            listener.onTransferenciaAccion(transferencia, 0);
                        }
                    };
                    viewHolder.contenedor.setOnClickListener(onClickListener);
                    // At most one row can have its menu open, because every other flag is cleared
                    // before this one is set. Returning true consumes the long-press, so the click
                    // listener does not also fire.
                    onLongClickListener = v -> {

                        // Poner todos los show menu a false
                        for (int i = 0; i < movimientos.size(); i++) {
                            movimientos.get(i).setShowMenu(false);
                        }

                        movimientos.get(position).setShowMenu(true);
                        // A full refresh is needed because two rows change view type: the pressed
                        // row turns into ITEM_MENU_TRANSACTION, and any row whose menu was open
                        // reverts to its normal type.
                        notifyDataSetChanged();
                        return true;
                    };
                    viewHolder.contenedor.setOnLongClickListener(onLongClickListener);
                }
                break;
            // Recognition rows are filled inline instead of through bindMovimiento, and reuse
            // MovimientoViewHolder's fields.
            case ITEM_HEADER_INFO_TRANSACTION:
                viewHolder = (MovimientoViewHolder) holder;
                String nombreMovimiento = movimientos.get(position).getMovimientoNombre();
                // The name view is shown only for a non-null, non-empty name; otherwise it is GONE
                // so the layout closes the gap.
                if (nombreMovimiento != null && nombreMovimiento.compareTo("") != 0) {
                    viewHolder.nombreText.setVisibility(View.VISIBLE);
                    viewHolder.nombreText.setText(nombreMovimiento);
                } else
                    viewHolder.nombreText.setVisibility(View.GONE);
                viewHolder.subCategoriaText.setText(movimientos.get(position).getMovimientoSubCategoriaNombre());
                viewHolder.montoText.setText(FinanzasUtil.formatAmount(
                        movimientos.get(position).getMovimientoMontoConSigno())
                        + " "
                        + monedaSimbolo);
                // Negative amounts use importe_depositado and positive ones importe_gasto. Zero
                // sets no colour, so the text keeps whatever colour the view already had.
                if (movimientos.get(position).getMovimientoMontoConSigno().compareTo(BigDecimal.ZERO) < 0)
                    viewHolder.montoText.setTextColor(resources.getColor(R.color.importe_depositado));
                else
                if (movimientos.get(position).getMovimientoMontoConSigno().compareTo(BigDecimal.ZERO) > 0)
                    viewHolder.montoText.setTextColor(resources.getColor(R.color.importe_gasto));

                // A fixed recognition drawable, circle-cropped, plus the color_reconocimiento card
                // tint give these rows a look of their own instead of the category icon.
                Glide.with(context)
                        .load(R.drawable.ic_reconocimiento)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(viewHolder.iconImage);
                viewHolder.iconCard.setCardBackgroundColor(resources.getColor(R.color.color_reconocimiento));
                // Only the time of day is shown, formatted according to horaFormato.
                viewHolder.fechaText.setText(DateUtils.formatTime(horaFormato, movimientos.get(position).getMovimientoFecha()));
                // Si es de solo lectura no lo marco como seleccionable.
                if (!readOnly) {
                    // A recognition click always goes to onReconocimientoClick, whatever the row's
                    // category type.
                    onClickListener = v -> listener.onReconocimientoClick(movimientos.get(position));
                    viewHolder.contenedor.setOnClickListener(onClickListener);
                }
                // Attachment and scheduled icons are always hidden on recognition rows.
                viewHolder.adjuntoIcon.setVisibility(View.GONE);
                viewHolder.programadoIcon.setVisibility(View.GONE);
                // When showCuentaNombre is false this block changes nothing, so the account views
                // keep their state from the layout or an earlier bind.
                if (showCuentaNombre) {
                    viewHolder.cuentaIcon.setVisibility(View.VISIBLE);
                    viewHolder.cuentaText.setVisibility(View.VISIBLE);
                    viewHolder.cuentaText.setText(movimientos.get(position).getMovimientoCuentaDescripcion());
                }
                // Importe en la moneda original, si la hay
                if (movimientos.get(position).getMovimientoOriginalImp() != null) {
                    // The original-currency amount is shown with its own currency symbol, but its
                    // colour follows the sign of the converted getMovimientoMontoConSigno, not of
                    // the original amount.
                    viewHolder.montoOriginalText.setText(FinanzasUtil.formatAmount(
                            movimientos.get(position).getMovimientoMontoOriginalConSigno())
                            + " "
                            + movimientos.get(position).getMovimientoOriginalMonedaSimb());
                    if (movimientos.get(position).getMovimientoMontoConSigno().compareTo(BigDecimal.ZERO) < 0)
                        viewHolder.montoOriginalText.setTextColor(resources.getColor(R.color.importe_depositado));
                    else
                    if (movimientos.get(position).getMovimientoMontoConSigno().compareTo(BigDecimal.ZERO) > 0)
                        viewHolder.montoOriginalText.setTextColor(resources.getColor(R.color.importe_gasto));
                } else {
                    // The text is cleared rather than hidden, so the view keeps its space in the
                    // row.
                    viewHolder.montoOriginalText.setText("");
                }
                // The pending icon follows isReconocimientoPendiente on every bind, so recycled
                // rows never carry it over.
                if (movimientos.get(position).isReconocimientoPendiente())
                    viewHolder.iconoPendiente.setVisibility(View.VISIBLE);
                else
                    viewHolder.iconoPendiente.setVisibility(View.GONE);
                break;
            // Month summary row: the month name and year go into the diaSemana view, and the row's
            // importe into the amount view.
            case ITEM_CONTENT_TRANSACTION_INFO:
                HeaderViewHolder viewHolder_;
                viewHolder_ = (HeaderViewHolder) holder;

                Date date = movimientos.get(position).getMovimientoFecha();
                // The month name comes from DateFormat in the default locale; only its first
                // letter is upper-cased and the rest lower-cased, so "marzo" or "MARZO" both
                // become "Marzo".
                String mes_ = (String) DateFormat.format("MMMM", date);
                String mes__ = mes_.substring(0, 1).toUpperCase() + mes_.substring(1).toLowerCase();
                String anio_ = (String) DateFormat.format("yyyy", date);

                viewHolder_.diaSemana.setText(mes__ + " " + anio_);
                viewHolder_.importe.setText(FinanzasUtil.formatAmount(movimientos.get(position)
                        .getMovimientoImporte())
                        +" "
                        + monedaSimbolo);
                // Same sign-to-colour rule as the other amounts: negative is importe_depositado,
                // positive is importe_gasto, and zero sets no colour.
                if (movimientos.get(position).getMovimientoImporte().compareTo(BigDecimal.ZERO) < 0)
                    viewHolder_.importe.setTextColor(context.getResources().getColor(R.color.importe_depositado));

                else
                if (movimientos.get(position).getMovimientoImporte().compareTo(BigDecimal.ZERO) > 0)
                    viewHolder_.importe.setTextColor(context.getResources().getColor(R.color.importe_gasto));

                break;
            // Day header: shows "Today" or "Yesterday" in a larger font, or else the day number,
            // weekday name and month with year.
            case ITEM_HEADER_DAY_BDESCRIPCION:
                viewHolder_ = (HeaderViewHolder) holder;
                Date date_ = movimientos.get(position).getMovimientoFecha();
                // The patterns give the full weekday name, the two-digit day of the month, the
                // full month name and the four-digit year.
                String dia_sem = (String) DateFormat.format("EEEE", date_);
                String dia_ = (String) DateFormat.format("dd", date_);
                String month = (String) DateFormat.format("MMMM", date_);
                String year = (String) DateFormat.format("yyyy", date_);

                // Both side texts are cleared first, because the today and yesterday branches only
                // set dia; without this, a recycled header would keep an old weekday or month.
                viewHolder_.diaSemana.setText("");
                viewHolder_.mesAnio.setText("");

                // Chequea si es un movimiento de hoy o de ayer
                Date fecha_hoy = Calendar.getInstance().getTime();
                // compareDays returning 0 means the same calendar day. Today uses text_size_20 and
                // yesterday text_size_18. Any other date restores diaTextSize, taken when the
                // holder was built, so a recycled header drops the enlarged size. For example, a
                // date three days back shows its "dd" day, weekday name and month with year at the
                // layout's size.
                if (DateUtils.compareDays(date_,fecha_hoy) == 0) {
                    String dia__ = resources.getString(R.string.label_calendar_today);
                    viewHolder_.dia.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_20));
                    viewHolder_.dia.setText(dia__);
                } else if (DateUtils.compareDays(date_,DateUtils.addDays(-1,fecha_hoy)) == 0) {
                    String dia__ = resources.getString(R.string.label_calendar_yesterday);
                    viewHolder_.dia.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_18));
                    viewHolder_.dia.setText(dia__);
                } else {
                    viewHolder_.dia.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder_.diaTextSize);
                    viewHolder_.dia.setText(dia_);
                    viewHolder_.diaSemana.setText(dia_sem);
                    viewHolder_.mesAnio.setText(month + " " + year);
                }

                // importe is the main amount and importePositivo a second, positive figure. If
                // importe is nonzero, it is shown with its sign colour and the positive figure
                // appears beside it as "+X", without a currency. If importe is zero but the
                // positive figure is, say, 25, then the main amount view shows "+" with 25
                // formatted and the currency, in importe_gasto, and the second view is hidden. If
                // both are zero, the main amount is blank and the second view hidden.
                String importe_ = FinanzasUtil.formatAmount(
                        movimientos.get(position).getMovimientoImporte());
                boolean cargarImporte = false;
                if (movimientos.get(position).getMovimientoImporte().compareTo(BigDecimal.ZERO)!= 0){
                    cargarImporte = true;
                    viewHolder_.importe.setText(importe_ + " " + monedaSimbolo);
                    if (movimientos.get(position).getMovimientoImporte().compareTo(BigDecimal.ZERO) < 0)
                        viewHolder_.importe.setTextColor(context.getResources().getColor(R.color.importe_depositado));
                    else
                    if (movimientos.get(position).getMovimientoImporte().compareTo(BigDecimal.ZERO) > 0)
                        viewHolder_.importe.setTextColor(context.getResources().getColor(R.color.importe_gasto));
                    else
                        viewHolder_.importe.setTextColor(context.getResources().getColor(R.color.colorBlackTransparente));
                } else{
                    viewHolder_.importe.setText("");
                }
                String importePositivo_ = FinanzasUtil.formatAmount(
                        movimientos.get(position).getMovimientoImportePositivo());
                if (movimientos.get(position).getMovimientoImportePositivo().compareTo(BigDecimal.ZERO)!= 0){
                    viewHolder_.importePositivo.setVisibility(View.VISIBLE);
                    viewHolder_.importePositivo.setTextColor(context.getResources().getColor(R.color.importe_gasto));
                    if (cargarImporte)
                        viewHolder_.importePositivo.setText("+"+importePositivo_);
                    else {
                        viewHolder_.importe.setText("+" + importePositivo_+ " " + monedaSimbolo);
                        viewHolder_.importe.setTextColor(context.getResources().getColor(R.color.importe_gasto));
                        viewHolder_.importePositivo.setVisibility(View.GONE);
                    }
                } else{
                    viewHolder_.importePositivo.setVisibility(View.GONE);
                }
                break;
            // Balance header: dia holds a fixed label, the side texts are cleared, and the amount
            // is coloured by sign, with colorBlackTransparente for exactly zero.
            case ITEM_HEADER_BALANCE_BDESCRIPCION:
                HeaderViewHolder viewHolderGroupMonth = (HeaderViewHolder) holder;
                viewHolderGroupMonth.dia.setText(R.string.label_balance_bdescripcion);
                viewHolderGroupMonth.diaSemana.setText("");
                viewHolderGroupMonth.mesAnio.setText("");
                viewHolderGroupMonth.importe.setText(FinanzasUtil.formatAmount(
                        movimientos.get(position).getMovimientoImporte())
                        + " "
                        + monedaSimbolo);
                if (movimientos.get(position).getMovimientoImporte().compareTo(BigDecimal.ZERO) < 0)
                    viewHolderGroupMonth.importe.setTextColor(context.getResources().getColor(R.color.importe_depositado));
                else
                if (movimientos.get(position).getMovimientoImporte().compareTo(BigDecimal.ZERO) > 0)
                    viewHolderGroupMonth.importe.setTextColor(context.getResources().getColor(R.color.importe_gasto));
                else
                    viewHolderGroupMonth.importe.setTextColor(context.getResources().getColor(R.color.colorBlackTransparente));
                break;
            case ITEM_BUDGET:
                BalanceViewHolder balanceViewHolder = (BalanceViewHolder) holder;

                // setScale(0, ROUND_DOWN) keeps only the whole part, for example 1234.56 becomes
                // 1234; the fraction is shown in a separate view.
                String ttotal_ingreso = FinanzasUtil.formatAmount(
                        balance.getIngresosTotal().setScale(0, BigDecimal.ROUND_DOWN));

                final String monedaIng = balance.getMonedaSimbolo();
                balanceViewHolder.monedaIngresos.setText(monedaIng);
                balanceViewHolder.ingresosTotal.setText(ttotal_ingreso);

             // remainder(ONE) keeps the fractional part, for example 10.25 gives 0.25. compareTo
             // ignores scale, so 10.00 gives a result equal to ZERO. If either total has a
             // positive fraction, both decimal views are shown together so the two columns stay
             // aligned.
             BigDecimal hayDecimales = balance.getGastosTotal().remainder(BigDecimal.ONE); //Si no tiene decimal devuelve 0
             BigDecimal hayDecimalesIng = balance.getIngresosTotal().remainder(BigDecimal.ONE); //Si no tiene decimal devuelve 0
             int resultCent = hayDecimales.compareTo(BigDecimal.ZERO);
             int resultCentIng = hayDecimalesIng.compareTo(BigDecimal.ZERO);
            if (resultCent > 0 || resultCentIng > 0){
                    balanceViewHolder.gastosDecimales.setVisibility(View.VISIBLE);
                    balanceViewHolder.ingresosDecimales.setVisibility(View.VISIBLE);
                    balanceViewHolder.gastosDecimales.setText(FinanzasUtil.getFractionDigits(balance.getGastosTotal()));
                    balanceViewHolder.ingresosDecimales.setText(FinanzasUtil.getFractionDigits(balance.getIngresosTotal()));
                }else {
                    balanceViewHolder.gastosDecimales.setVisibility(View.GONE);
                    balanceViewHolder.ingresosDecimales.setVisibility(View.GONE);
                }

                String ttotal_gastos = FinanzasUtil.formatAmount(
                        balance.getGastosTotal().setScale(0, BigDecimal.ROUND_DOWN));

                final String monedaGast = balance.getMonedaSimbolo();
                balanceViewHolder.monedaGastos.setText(monedaGast);
                balanceViewHolder.gastosTotal.setText(ttotal_gastos);

                // Accion para el campo de ingresos
                onClickListener_ = v -> {
                    Context context1 = balanceViewHolder.itemView.getContext();
                    openBalanceMovimientos(context1, 1);
                } ;
                balanceViewHolder.ingresosLayout.setOnClickListener(onClickListener_);

                // Accion para el campo de egresos
                onClickListener_2 = v -> {
                    Context context_ = balanceViewHolder.itemView.getContext();
                    openBalanceMovimientos(context_, -1);
                } ;
                balanceViewHolder.gastosLayout.setOnClickListener(onClickListener_2);

                // Ajuste del texto si es largo
                if (ttotal_ingreso.length() > 7 || ttotal_gastos.length() > 7) {
                    balanceViewHolder.ingresosTotal.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_15));
                    balanceViewHolder.gastosTotal.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_15));
                }

                // Cargar la cantidad de egresos
                String cant_egresos = CountFormat.formatCount(context, balance.getCantEgresos());
                balanceViewHolder.cantidadEgresos.setText(cant_egresos);
                // Cargar la cantidad de ingresos
                String cant_ingresos = CountFormat.formatCount(context, balance.getCantIngresos());
                balanceViewHolder.cantidadIngresos.setText(cant_ingresos);

                break;
            // Pending card: the expense and income areas each open the list in Modo 1, with sign
            // -1 and 1. Its amounts go through formatAmount without being truncated, unlike the
            // budget totals.
            case ITEM_PENDING:
                PendingViewHolder pendingViewHolder = (PendingViewHolder) holder;
                onClickListener = v -> {
                    // The Context is taken from the tapped view at click time.
                    Context context_pen = v.getContext();
                    openPendingMovimientos(context_pen, -1);
                };
                pendingViewHolder.layoutGastos.setOnClickListener(onClickListener);
                onClickListener_ = v -> {
                    Context context_pen = v.getContext();
                    openPendingMovimientos(context_pen, 1);
                };
                pendingViewHolder.layoutIngresos.setOnClickListener(onClickListener_);

                String gasto_pendiente = FinanzasUtil.formatAmount(balance.getGastosPendiente());
                pendingViewHolder.gastosPendientes.setText(gasto_pendiente);
                pendingViewHolder.monedaGastosPendientes.setText(monedaSimbolo);

                String ingreso_pendiente = FinanzasUtil.formatAmount(balance.getIngresosPendientes());
                pendingViewHolder.ingresosPendientes.setText(ingreso_pendiente);
                pendingViewHolder.monedaIngresosPendientes.setText(monedaSimbolo);
                break;
            // Each action is wired on both its text and its icon. The primary pair sends action 1,
            // the secondary pair action 0 and the tertiary pair action 2, all through
            // handleMovimientoAction for the row at this position.
            case ITEM_MENU_TRANSACTION:
                MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
                onClickListener = v -> {
                    handleMovimientoAction(position, 1);
                };
                menuViewHolder.accionPrimaria.setOnClickListener(onClickListener);
                onClickListener_ = v -> {
                    handleMovimientoAction(position, 1);
                };
                menuViewHolder.iconoAccionPrimaria.setOnClickListener(onClickListener_);
                onClickListener = v -> {
                    handleMovimientoAction(position, 0);
                };
                menuViewHolder.accionSecundaria.setOnClickListener(onClickListener);
                onClickListener_ = v -> {
                    handleMovimientoAction(position, 0);
                };
                menuViewHolder.iconoAccionSecundaria.setOnClickListener(onClickListener_);
                onClickListener = v -> {
                    handleMovimientoAction(position, 2);
                };
                menuViewHolder.accionTerciaria.setOnClickListener(onClickListener);
                onClickListener_ = v -> {
                    handleMovimientoAction(position, 2);
                };
                menuViewHolder.iconoAccionTerciaria.setOnClickListener(onClickListener_);
                break;
        }
    }

    /**
     * Uses the same split as a plain row click: category type 1 is sent as a DTTransferencia
     * holding the origin movement id and transfer FS id, and anything else is sent as the
     * DTMovimiento itself. Only the non-transfer branch logs the action id, at debug level.
     */
    private void handleMovimientoAction(int position, int accionId) {

        if (movimientos.get(position).getMovimientoCategoriaTipo() != 1){
            Log.d("LOGMISFINANZAS","Accione elegida "+accionId);
            listener.onMovimientoAccion(movimientos.get(position), accionId);
        }
        else {
            DTTransferencia transferencia = new DTTransferencia();
            transferencia.setMovimientoOrigenId(movimientos.get(position).getMovimientoId());
            transferencia.setTransferenciaFSId(movimientos.get(position).getMovimientoTransferenciaFSId());
            listener.onTransferenciaAccion(transferencia, accionId);
        }
    }

    /**
     * The start is formatted from startOfDay(fechaDesde) and the end from fechaHasta unchanged,
     * both with a 24-hour pattern in the default locale and time zone. The receiving activity gets
     * Modo 1 and the sign under "MovPendientesSigno"; the budget card's twin method below differs
     * only in Modo.
     */
    public void openPendingMovimientos(Context context_pen, int pendingSignMode) {
        Intent intent = new Intent(context_pen, ActivityMostrarMovimientos.class);
        Bundle bundle = new Bundle();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        final String desde = sdf.format(DateUtils.startOfDay(fechaDesde));
        final String hasta = sdf.format(fechaHasta);
        bundle.putString("MovFechaInicio",desde);
        bundle.putString("MovFechaFin",hasta);
        bundle.putInt("Modo", 1);
        bundle.putInt("MovPendientesSigno",pendingSignMode);
        intent.putExtras(bundle);
        context_pen.startActivity(intent);
    }

    /**
     * Called only from the budget card's income and expense areas.
     */
    private void openBalanceMovimientos(Context context1, int tipoSigno) {
        Intent intent = new Intent(context1, ActivityMostrarMovimientos.class);
        Bundle bundle = new Bundle();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        // The start is the beginning of fechaDesde's day. The sign goes under the same "MovPendientesSigno" key, with Modo 6.
        final String desde = sdf.format(DateUtils.startOfDay(fechaDesde));
        final String hasta = sdf.format(fechaHasta);
        bundle.putString("MovFechaInicio",desde);
        bundle.putString("MovFechaFin",hasta);
        bundle.putInt("MovPendientesSigno", tipoSigno);
        bundle.putInt("Modo", 6);
        intent.putExtras(bundle);
        context1.startActivity(intent);
    }

    /**
     * Implemented by the Context passed to the constructor. Action codes used are 0 (row click and
     * secondary menu action), 1 (primary) and 2 (tertiary), and the transfer callback receives the
     * same codes.
     */
    public interface MovimientoActionListener {
        void onReconocimientoClick(DTMovimiento movimiento);
        void onMovimientoAccion(DTMovimiento movimiento, int accion);
        void onTransferenciaAccion(DTTransferencia transferencia, int accion);
    }

    /**
     * Holder for item_balanceii, used for both ITEM_BUDGET and ITEM_BALANCE; only the budget case
     * fills it.
     */
    public static final class BalanceViewHolder extends RecyclerView.ViewHolder {

        public final TextView ingresosTotal;
        public final TextView monedaIngresos;
        public final TextView gastosDecimales;
        public final TextView ingresosDecimales;
        public final TextView gastosTotal;
        public final TextView monedaGastos;
        public final TextView cantidadIngresos;
        public final TextView cantidadEgresos;
        public final ConstraintLayout ingresosLayout;
        public final ConstraintLayout gastosLayout;

        /**
         * Views are looked up once here so that binding only sets text, visibility and listeners.
         */
        public BalanceViewHolder(@NonNull View itemView) {
            super(itemView);
            ingresosTotal = itemView.findViewById(R.id.text_ingresos_budget);
            monedaIngresos = itemView.findViewById(R.id.text_moneda_ingreso);
            gastosDecimales = itemView.findViewById(R.id.text_gastos_decimales);
            ingresosDecimales = itemView.findViewById(R.id.text_ingresos_decimal);
            gastosTotal = itemView.findViewById(R.id.text_presupuesto_egreso);
            monedaGastos = itemView.findViewById(R.id.text_presupuesto_moneda);
            cantidadIngresos = itemView.findViewById(R.id.chip_cantidad_ingreso);
            cantidadEgresos = itemView.findViewById(R.id.chip_cantidad_egreso);
            ingresosLayout = itemView.findViewById(R.id.layout_ingresos);
            gastosLayout = itemView.findViewById(R.id.layout_gastos);
        }
    }

    /**
     * Keeps the pending amount and currency texts plus the two tappable areas that
     * onBindViewHolder gives click listeners.
     */
    public static final class PendingViewHolder extends RecyclerView.ViewHolder {

        public final TextView ingresosPendientes;
        public final TextView monedaIngresosPendientes;
        public final TextView gastosPendientes;
        public final TextView monedaGastosPendientes;
        public final ConstraintLayout layoutIngresos;
        public final ConstraintLayout layoutGastos;

        /**
         * Views are looked up once here; only the fields are used later when binding.
         */
        public PendingViewHolder(@NonNull View itemView) {
            super(itemView);
            ingresosPendientes = itemView.findViewById(R.id.text_ingresos_pendientes);
            monedaIngresosPendientes = itemView.findViewById(R.id.text_moneda_ingreso_pendientes);
            gastosPendientes = itemView.findViewById(R.id.text_gastos_pendientes);
            monedaGastosPendientes = itemView.findViewById(R.id.text_presupuesto_moneda_pendientes);
            ConstraintLayout layoutPendientes = itemView.findViewById(R.id.layout_pendientes);
            layoutGastos = itemView.findViewById(R.id.layout_gastos_pendientes);
            layoutIngresos = itemView.findViewById(R.id.layout_ingresos_penditentes);
            ImageView iconoAccionSecundaria = itemView.findViewById(R.id.icono_pendiente);
        }
    }

    /**
     * Shared by the day, month and balance header types, so each bind has to set or clear every
     * text it relies on.
     */
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public final TextView diaSemana;
        public final TextView dia;
        public final TextView mesAnio;
        public final TextView importe;
        public final TextView importePositivo;
        public final float diaTextSize;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            dia = itemView.findViewById(R.id.text_day);
            diaSemana = itemView.findViewById(R.id.text_day_of_week);
            mesAnio = itemView.findViewById(R.id.text_month_year);
            importe = itemView.findViewById(R.id.text_amount);
            importePositivo = itemView.findViewById(R.id.text_amount_positive);
            // getTextSize returns pixels, which matches the COMPLEX_UNIT_PX used when this size is
            // restored.
            diaTextSize = dia.getTextSize();
        }
    }

    /**
     * Shared by regular transaction rows, filled by FinanzasUtil.bindMovimiento, and recognition
     * rows, filled inline in onBindViewHolder.
     */
    public static final class MovimientoViewHolder extends RecyclerView.ViewHolder {

        public final ImageView iconImage;
        public final CardView iconCard;
        public final CircleImageView programadoIcon;
        public final ImageView adjuntoIcon;
        public final TextView nombreText;
        public final TextView subCategoriaText;
        public final TextView montoText;
        public final ConstraintLayout contenedor;
        public final ChipGroup etiquetasGroup;
        public final ImageView cuentaIcon;
        public final TextView cuentaText;
        public final TextView fechaText;
        public final TextView usuarioCreadorText;
        public final TextView montoOriginalText;
        public final ImageView iconoPendiente;

        /**
         * All views of item_transaction are looked up once here.
         */
        public MovimientoViewHolder(@NonNull View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.image_category_icon_transactionInfo);
            iconCard = itemView.findViewById(R.id.card_category_icon_transactionInfo);
            programadoIcon = itemView.findViewById(R.id.imageview_avatar_transactionInfo);
            adjuntoIcon = itemView.findViewById(R.id.image_status_icon_transactionInfo);
            nombreText = itemView.findViewById(R.id.text_name_transactionInfo);
            subCategoriaText = itemView.findViewById(R.id.text_category_transactionInfo);
            montoText = itemView.findViewById(R.id.text_amount_transactionInfo);
            contenedor = itemView.findViewById(R.id.layout_contenedor_transactionInfo);
            etiquetasGroup = itemView.findViewById(R.id.layout_chips);
            cuentaIcon = itemView.findViewById(R.id.image_account_icon_transactionInfo);
            cuentaText = itemView.findViewById(R.id.text_account_name_transactionInfo);
            fechaText = itemView.findViewById(R.id.text_date_transactionInfo);
            usuarioCreadorText = itemView.findViewById(R.id.text_date_transactionInfo_hidde);
            montoOriginalText = itemView.findViewById(R.id.text_amount_origin_positive);
            iconoPendiente = itemView.findViewById(R.id.image_status_pending_transactionInfo);
        }
    }

    /**
     * The sync, edit and eliminate views map in onBindViewHolder to action codes 1, 0 and 2.
     */
    public static final class MenuViewHolder extends RecyclerView.ViewHolder {

        public final TextView accionPrimaria;
        public final TextView accionSecundaria;
        public final TextView accionTerciaria;

        public final ImageView iconoAccionPrimaria;
        public final ImageView iconoAccionSecundaria;
        public final ImageView iconoAccionTerciaria;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            accionPrimaria = itemView.findViewById(R.id.text_menu_action_sync);
            accionSecundaria = itemView.findViewById(R.id.text_menu_action_edit);
            accionTerciaria = itemView.findViewById(R.id.text_menu_action_eliminate);
            iconoAccionPrimaria = itemView.findViewById(R.id.icono_action_sync);
            iconoAccionSecundaria = itemView.findViewById(R.id.icono_action_edit);
            iconoAccionTerciaria = itemView.findViewById(R.id.icono_action_eliminate);
        }
    }
}
