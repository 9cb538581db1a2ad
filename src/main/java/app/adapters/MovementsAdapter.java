/*
 * Displays the movements of one balance in a RecyclerView as a mixed list of day headers, month
 * headers, a balance row, movement rows, pending-recognition rows and an inline action menu. The
 * constructor reads the list, currency, read-only and display flags from the DTBalance and the
 * time and creator options from shared preferences. getItemViewType classifies each DTMovimiento,
 * onCreateViewHolder inflates a layout for that type, and onBindViewHolder fills the row and wires
 * clicks to the MovementListener. A long press sets the showMenu flag on one item and refreshes
 * the list, which turns that row into the menu type. Menu taps then go through onActionSelected to
 * the listener.
 */
package app.adapters;

import app.helpers.ViewInflater;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import app.util.DateUtils;
import app.util.FinanzasUtil;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTBalance;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTTransferencia;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Adapter for the movements of a balance: day and month headers, balance row, movement rows and the
 * action menu row.
 */
public final class MovementsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Symbol of the balance's currency, used by month headers and pending rows; day headers and
     * the balance row use each item's own account currency symbol instead.
     */
    public final String currencySymbol;
    /**
     * Taken by casting the constructor's Context, so that context must implement MovementListener
     * or the constructor throws ClassCastException.
     */
    public final MovementListener listener;
    public final boolean readOnly;
    public final boolean showAccountName;
    public final boolean showTime;
    public final boolean showCreator;

    /**
     * Time format preference ("HoraFormato", default 1), passed to DateUtils.formatTime and
     * FinanzasUtil.bindMovimiento to render movement times.
     */
    public final int timeFormat;
    /**
     * List shared with the balance and mutated in place: the long-click handler writes each item's
     * showMenu flag here, and that flag drives getItemViewType.
     */
    public List<DTMovimiento> movimientos;

    public MovementsAdapter(Context context, DTBalance balance) {
        this.movimientos = balance.getMovimientos();
        FinanzasDataBase.getDatabase(context);
        currencySymbol = balance.getMonedaSimbolo();
        readOnly = balance.isReadOnly();
        balance.getCuentaIds();
        showAccountName = balance.isShowCuentaNombre();
        listener = (MovementListener) context;
        // All three display options come from the private "MisFinanzasPref" store; defaults show
        // times and hide the creator when a key is missing.
        SharedPreferences prefs = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        timeFormat = prefs.getInt("HoraFormato", 1);
        showTime = prefs.getBoolean("ShowTimeTransactions", true);
        showCreator = prefs.getBoolean("showUserCreator", false);
    }

    // View types: 1 day header, 2 movement, 3 month header, 4 pending recognition, 5 balance, 8 action menu
    @Override
    public int getItemViewType(int position) {
        // The menu check comes first, so a row flagged with showMenu becomes the menu whatever its
        // item type; header types -2 and -3 are tested before the recognition id, so a header is
        // never shown as a pending row.
        if (movimientos.get(position).isShowMenu()) return 8;
        else if (movimientos.get(position).getMovimientoTipoItem() == -2)
            return 1;
        else if (movimientos.get(position).getMovimientoTipoItem() == -3)
            return 3;
        else if (movimientos.get(position).getMovReconocimientoItemId() != 0)
            return 4;
        else if (movimientos.get(position).getMovimientoTipoItem() == -5)
            return 5;
        else return 2;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // One row per list entry, since headers, the balance row and the menu are list items
        // themselves rather than extra positions.
        return movimientos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case 1:
            case 5:
                // Day headers (1) and the balance row (5) share one layout and holder; binding
                // decides which text they show.
                v = ViewInflater.inflate(parent, R.layout.movimiento_list_header_fecha_item, parent, false);
                return new DateHeaderViewHolder(v);
            case 3:
                v = ViewInflater.inflate(parent, R.layout.movimiento_list_header_item_saldo, parent, false);
                return new DateHeaderViewHolder(v);
            case 8:
                v = ViewInflater.inflate(parent, R.layout.movimiento_menu, parent, false);
                // Menu and movement holders are the nested classes of MovimientosAdapter, reused
                // here so FinanzasUtil.bindMovimiento can fill them.
                return new MovimientosAdapter.MenuViewHolder(v);
            case 4:
            case 2:
                // Pending-recognition rows (4) use the same layout as ordinary movements and
                // differ only in how they are bound.
                v = ViewInflater.inflate(parent, R.layout.movimiento_list_item_home, parent, false);
                return new MovimientosAdapter.MovimientoViewHolder(v);
            default:
                v = ViewInflater.inflate(parent, R.layout.movimiento_list_item_pendiente, parent, false);
                return new MovimientosAdapter.MovimientoViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Context context = holder.itemView.getContext();
        final Resources resources = context.getResources();
        switch (holder.getItemViewType()) {
            case 1:
                // Day header: shows "today" or "yesterday" labels, or else the day number, weekday
                // and month/year, plus the day's total.
                DateHeaderViewHolder headerHolder = (DateHeaderViewHolder) holder;
                java.util.Date fecha = movimientos.get(position).getMovimientoFecha();
                String DayOfTheWeek = (String) DateFormat.format("EEEE", fecha);
                String day = (String) DateFormat.format("dd", fecha);
                String monthString = (String) DateFormat.format("MMMM", fecha);
                String year = (String) DateFormat.format("yyyy", fecha);


                // Cleared first because holders are recycled; the today and yesterday branches
                // only set dayText, so stale weekday and month text would otherwise remain.
                headerHolder.titleText.setText("");
                headerHolder.monthYearText.setText("");

                java.util.Date fechaHoy = Calendar.getInstance().getTime();
                // daysBetween of 0 means the movement date is today; otherwise the date is
                // compared again with today minus one day to detect yesterday.
                long dias = DateUtils.daysBetween(fecha, fechaHoy);
                if (dias == 0) {
                    String tLabel = resources.getString(R.string.text_HOY);
                    headerHolder.dayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.securitydeposit_amount_font_size));
                    headerHolder.dayText.setText(tLabel);
                } else {
                    Date fechaAyer = DateUtils.addDays(-1, fechaHoy);
                    dias = DateUtils.daysBetween(fecha, fechaAyer);
                    if (dias == 0) {
                        String tLabel = resources.getString(R.string.text_AYER);
                        headerHolder.dayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.txt14sp));
                        headerHolder.dayText.setText(tLabel);
                    } else {
                        // Restores the size the layout had at holder creation, undoing the larger
                        // size a recycled today/yesterday header may have set.
                        headerHolder.dayText.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerHolder.dayTextSize);
                        headerHolder.dayText.setText(day);
                        headerHolder.titleText.setText(DayOfTheWeek);
                        headerHolder.monthYearText.setText(monthString + " " + year);
                    }
                }
                // The total is shown only when it is non-zero and the day's movements share one
                // currency; e.g. a total of -25 becomes the formatted amount plus symbol in the
                // expense colour.
                if (movimientos.get(position).getMovimientoImporte().compareTo(BigDecimal.ZERO) != 0 && !movimientos.get(position).isDistintaMoneda()) {
                    headerHolder.amountText.setText(FinanzasUtil.formatAmount(movimientos.get(position).getMovimientoImporte())
                            + " " + movimientos.get(position).getMovimientoCuentaMonedaSimbolo());

                    if (movimientos.get(position).getMovimientoImporte().compareTo(BigDecimal.ZERO) < 0)
                        headerHolder.amountText.setTextColor(context.getResources().getColor(R.color.gasto));
                    else if (movimientos.get(position).getMovimientoImporte().compareTo(BigDecimal.ZERO) > 0)
                        headerHolder.amountText.setTextColor(context.getResources().getColor(R.color.ingreso));
                    else
                        headerHolder.amountText.setTextColor(context.getResources().getColor(R.color.text_primary));
                } else {
                    headerHolder.amountText.setText("");
                }
                // The positive sum goes in its own smaller field under the same currency rule. If
                // the total was left blank (zero or mixed currency), e.g. total 0 and positive 40,
                // then amountText shows "+" with the formatted 40 and the symbol in income colour,
                // and the secondary field is hidden.
                if (movimientos.get(position).getMovimientoImportePositivo().compareTo(BigDecimal.ZERO) != 0 && !movimientos.get(position).isDistintaMoneda()) {
                    headerHolder.positiveAmountText.setVisibility(View.VISIBLE);
                    headerHolder.positiveAmountText.setTextColor(context.getResources().getColor(R.color.ingreso));
                    String importe = "+" + FinanzasUtil.formatAmount(movimientos.get(position).getMovimientoImportePositivo());

                    // Without a total, the positive amount is shown as the main amount
                    if (headerHolder.amountText.getText().toString().length() == 0) {
                        headerHolder.amountText.setText(new StringBuilder().append(importe).append(" ").append(movimientos.get(position).getMovimientoCuentaMonedaSimbolo()).toString());
                        headerHolder.amountText.setTextColor(context.getResources().getColor(R.color.ingreso));
                        headerHolder.positiveAmountText.setVisibility(View.GONE);
                    } else
                        headerHolder.positiveAmountText.setText(importe);
                } else {
                    headerHolder.positiveAmountText.setVisibility(View.GONE);
                }
                break;
            case 3:
                // Month header: title is the capitalised month name with the year, and the amount
                // is the month total in the balance currency.
                java.util.Date fecha6 = movimientos.get(position).getMovimientoFecha();
                String MonthString = (String) DateFormat.format("MMMM", fecha6);
                // Uppercases only the first letter and lowercases the rest, so a localised name
                // like "marzo" becomes "Marzo".
                MonthString = MonthString.substring(0, 1).toUpperCase() + MonthString.substring(1).toLowerCase();
                String year2 = (String) DateFormat.format("yyyy", fecha6);
                DateHeaderViewHolder headerHolder2 = (DateHeaderViewHolder) holder;
                headerHolder2.titleText.setText(MonthString + " " + year2);


                headerHolder2.amountText.setText(FinanzasUtil.formatAmount(movimientos.get(position).getMovimientoImporte())
                        + " " + currencySymbol);
                if (movimientos.get(position).getMovimientoImporte().compareTo(BigDecimal.ZERO) < 0)
                    headerHolder2.amountText.setTextColor(context.getResources().getColor(R.color.gasto));
                else if (movimientos.get(position).getMovimientoImporte().compareTo(BigDecimal.ZERO) > 0)
                    headerHolder2.amountText.setTextColor(context.getResources().getColor(R.color.ingreso));
                else
                    headerHolder2.amountText.setTextColor(context.getResources().getColor(R.color.text_primary));
                break;
            case 2:
                MovimientosAdapter.MovimientoViewHolder movimientoHolder = (MovimientosAdapter.MovimientoViewHolder) holder;
                // The shared helper fills the text, amount and icon views of the movement row from
                // the item at this position.
                FinanzasUtil.bindMovimiento(context, movimientoHolder,movimientos, position, showTime, showCreator, showAccountName, timeFormat);
                // In read-only mode, an unsaved item (id 0) that is not pending, or has no
                // schedule id, or has a non-zero schedule id, opens the pending flow and gets no
                // long-press menu. The null check on the schedule id comes before the != 0
                // comparison, so short-circuiting stops the unboxing of a null value.
                if (readOnly && movimientos.get(position).getMovimientoId() == 0
                        && (!movimientos.get(position).isMovimientoPendiente()
                        || movimientos.get(position).getMovimientoMovimientoProgramadoId() == null
                        || movimientos.get(position).getMovimientoMovimientoProgramadoId() != 0)) {
                    movimientoHolder.contenedor.setOnClickListener(v -> listener.onPendingClick(movimientos.get(position)));
                    movimientoHolder.contenedor.setOnLongClickListener(null);
                } else {
                    // A normal tap sends action 0: non-transfers go straight to the listener,
                    // while transfers (category type 1) are wrapped in a DTTransferencia holding
                    // the origin movement id and the transfer's FS id.
                    movimientoHolder.contenedor.setOnClickListener(v -> {
                        if (movimientos.get(position).getMovimientoCategoriaTipo() != 1)
                            listener.onMovimientoAction(movimientos.get(position), 0);
                        else {
                            DTTransferencia transferencia = new DTTransferencia();
                            transferencia.setMovimientoOrigenId(movimientos.get(position).getMovimientoId());
                            transferencia.setTransferenciaFSId(movimientos.get(position).getMovimientoTransferenciaFSId());
                            listener.onTransferAction(transferencia, 0);
                        }
                    });
                    // Clears every showMenu flag before setting this one, so at most one menu row
                    // exists. The full refresh rebinds the list and getItemViewType turns this
                    // position into a menu row.
                    movimientoHolder.contenedor.setOnLongClickListener(v -> {
                        for (int i = 0; i < movimientos.size(); i++) {
                            movimientos.get(i).setShowMenu(false);
                        }
                        movimientos.get(position).setShowMenu(true);
                        notifyDataSetChanged();
                        return true;
                    });
                }

                // Scheduled movements get the fixed-movement badge tinted with the subcategory
                // colour, resolved from its name via getIdentifier at runtime.
                if (movimientos.get(position).getMovimientoMovimientoProgramadoId() != null) {
                    movimientoHolder.programadoIcon.setVisibility(View.VISIBLE);
                    movimientoHolder.programadoIcon.setImageResource(R.drawable.text_rounded_fijo);
                    int colorBaseClasico = resources.getIdentifier(movimientos.get(position).getMovimientoSubCategoriaColor(),
                            "color", context.getPackageName()
                    );
                    int colorMostrado = resources.getColor(colorBaseClasico);
                    movimientoHolder.programadoIcon.setCircleBackgroundColor(colorMostrado);
                } else {
                    // Visibility is set in every branch because the view may be recycled: pending
                    // movements show a check badge, and the rest hide the badge.
                    movimientoHolder.programadoIcon.setVisibility(View.VISIBLE);
                    if (movimientos.get(position).isMovimientoPendiente()) {
                        movimientoHolder.programadoIcon.setImageResource(R.drawable.check_icon);
                        int colorBaseClasico = resources.getIdentifier(movimientos.get(position).getMovimientoSubCategoriaColor(),
                                "color",
                                context.getPackageName()
                        );
                        movimientoHolder.programadoIcon.setCircleBackgroundColor(resources.getColor(colorBaseClasico));
                    } else {
                        movimientoHolder.programadoIcon.setVisibility(View.GONE);
                    }
                }

                break;
            case 8:
                // Both the label and the icon of each action trigger the same code: primary sends
                // 1, secondary 0 and tertiary 2. These are the action values the listener
                // receives.
                MovimientosAdapter.MenuViewHolder menuHolder = (MovimientosAdapter.MenuViewHolder) holder;
                menuHolder.accionPrimaria.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onActionSelected(MovementsAdapter.this, position, 1);
                    }
                });
                menuHolder.iconoAccionPrimaria.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onActionSelected(MovementsAdapter.this, position, 1);
                    }
                });
                menuHolder.accionSecundaria.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onActionSelected(MovementsAdapter.this, position, 0);
                    }
                });
                menuHolder.iconoAccionSecundaria.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onActionSelected(MovementsAdapter.this, position, 0);
                    }
                });
                menuHolder.accionTerciaria.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onActionSelected(MovementsAdapter.this, position, 2);
                    }
                });
                menuHolder.iconoAccionTerciaria.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onActionSelected(MovementsAdapter.this, position, 2);
                    }
                });
                break;
            case 4:
                // Pending-recognition row: filled by hand rather than by bindMovimiento, with a
                // generic rounded icon, the undefined-category colour and no attachment or
                // schedule badges.
                MovimientosAdapter.MovimientoViewHolder viewHolder = (MovimientosAdapter.MovimientoViewHolder) holder;
                String nombre_pendiente = movimientos.get(position).getMovimientoNombre();
                // The name line is hidden when the name is null or empty, so the subcategory text
                // stands alone.
                if (nombre_pendiente != null && nombre_pendiente.compareTo("") != 0) {
                    viewHolder.nombreText.setVisibility(View.VISIBLE);
                    viewHolder.nombreText.setText(nombre_pendiente);
                } else {
                    viewHolder.nombreText.setVisibility(View.GONE);
                }
                String categoria_pendiente = movimientos.get(position).getMovimientoSubCategoriaNombre();
                viewHolder.subCategoriaText.setText(categoria_pendiente);
                // Uses the signed amount, so the sign decides the colour below: negative is
                // expense, positive is income.
                String importe_pendiente = FinanzasUtil.formatAmount(movimientos.get(position).getMovimientoMontoConSigno()) + " " + currencySymbol;
                viewHolder.montoText.setText(importe_pendiente);
                if (movimientos.get(position).getMovimientoMontoConSigno().compareTo(BigDecimal.ZERO) < 0)
                    viewHolder.montoText.setTextColor(resources.getColor(R.color.gasto));
                else if (movimientos.get(position).getMovimientoMontoConSigno().compareTo(BigDecimal.ZERO) > 0)
                    viewHolder.montoText.setTextColor(resources.getColor(R.color.ingreso));

                // Glide loads the local drawable and crops it to a circle before placing it in the
                // icon view.
                Glide.with(context)
                        .load(R.drawable.text_rounded_var)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(viewHolder.iconImage);
                int colorBase = resources.getColor(R.color.colornodefinido);
                viewHolder.iconCard.setCardBackgroundColor(colorBase);

                java.util.Date fechaPend = movimientos.get(position).getMovimientoFecha();
                String sFecha = DateUtils.formatTime(timeFormat, fechaPend);
                viewHolder.fechaText.setText(sFecha);

                // Taps open the movement only when the balance is editable; in read-only mode no
                // click listener is set here.
                if (!readOnly)
                    viewHolder.contenedor.setOnClickListener(v -> listener.onMovimientoClick(movimientos.get(position)));
                viewHolder.adjuntoIcon.setVisibility(View.GONE);
                viewHolder.programadoIcon.setVisibility(View.GONE);
                if (showAccountName) {
                    viewHolder.cuentaIcon.setVisibility(View.VISIBLE);
                    viewHolder.cuentaText.setVisibility(View.VISIBLE);
                    viewHolder.cuentaText.setText(movimientos.get(position).getMovimientoCuentaDescripcion());
                }
                // The pending marker shows only while recognition is still pending, and it is set
                // both ways because the row may be recycled.
                if (movimientos.get(position).isReconocimientoPendiente()) {
                    viewHolder.iconoPendiente.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.iconoPendiente.setVisibility(View.GONE);
                }
                break;
            case 5: {
                // Balance row: labelled with the balance string, with the weekday and month fields
                // blanked because it reuses the day-header layout.
                DateHeaderViewHolder balanceHolder = (DateHeaderViewHolder) holder;
                balanceHolder.dayText.setText(R.string.text_SALDO);
                balanceHolder.titleText.setText("");
                balanceHolder.monthYearText.setText("");
                balanceHolder.positiveAmountText.setVisibility(View.GONE);
                // A conversion error hides the whole row, so no balance built on a failed currency
                // conversion is shown.
                if (!movimientos.get(position).isErrorConversion()) {
                    balanceHolder.itemView.setVisibility(View.VISIBLE);
                    // A non-zero positive sum shows up in the secondary field next to the total.
                    if (movimientos.get(position).getMovimientoImportePositivo().compareTo(BigDecimal.ZERO) != 0) {
                        balanceHolder.positiveAmountText.setVisibility(View.VISIBLE);
                        if (movimientos.get(position).getMovimientoImportePositivo().compareTo(BigDecimal.ZERO) == 0) {
                            balanceHolder.amountText.setText(FinanzasUtil.formatAmount(movimientos.get(position).getMovimientoImportePositivo())
                                    + " " + movimientos.get(position).getMovimientoCuentaMonedaSimbolo());
                            balanceHolder.amountText.setTextColor(context.getResources().getColor(R.color.ingreso));
                            return;
                        }
                        balanceHolder.positiveAmountText.setText(FinanzasUtil.formatAmount(movimientos.get(position).getMovimientoImportePositivo()));
                    } else {
                        balanceHolder.positiveAmountText.setVisibility(View.GONE);
                    }
                    // The balance total is coloured by sign: expense below zero, income above
                    // zero, primary text colour at exactly zero.
                    balanceHolder.amountText.setText(FinanzasUtil.formatAmount(movimientos.get(position).getMovimientoImporte())
                            + " " + movimientos.get(position).getMovimientoCuentaMonedaSimbolo());
                    if (movimientos.get(position).getMovimientoImporte().compareTo(BigDecimal.ZERO) < 0)
                        balanceHolder.amountText.setTextColor(context.getResources().getColor(R.color.gasto));
                    else if (movimientos.get(position).getMovimientoImporte().compareTo(BigDecimal.ZERO) > 0)
                        balanceHolder.amountText.setTextColor(context.getResources().getColor(R.color.ingreso));
                    else
                        balanceHolder.amountText.setTextColor(context.getResources().getColor(R.color.text_primary));
                } else {
                    balanceHolder.itemView.setVisibility(View.GONE);
                    balanceHolder.amountText.setText("0");
                }
                break;
            }
        }
    }

    /**
     * Static so the menu click handlers can pass the adapter in explicitly. Transfers (category
     * type 1) go to onTransferAction as a DTTransferencia keyed by origin movement id and FS id;
     * other items go to onMovimientoAction, and only those are logged.
     */
    public static void onActionSelected(MovementsAdapter host, int position, int action) {
        // Category type 1 is a transfer
        if (host.movimientos.get(position).getMovimientoCategoriaTipo() != 1) {
            Log.d("LOGMISFINANZAS", "Accione elegida " + action);
            host.listener.onMovimientoAction(host.movimientos.get(position), action);
        } else {
            DTTransferencia transferencia = new DTTransferencia();
            transferencia.setMovimientoOrigenId(host.movimientos.get(position).getMovimientoId());
            transferencia.setTransferenciaFSId(host.movimientos.get(position).getMovimientoTransferenciaFSId());
            host.listener.onTransferAction(transferencia, action);
        }
    }

    /**
     * Implemented by the hosting context. onMovimientoClick serves pending-recognition taps,
     * onPendingClick serves read-only unsaved movements, and the two action methods receive 0 for
     * a tap or the menu codes 0, 1 and 2.
     */
    public interface MovementListener {
        void onMovimientoClick(DTMovimiento movimiento);

        void onTransferAction(DTTransferencia transferencia, int action);

        void onMovimientoAction(DTMovimiento movimiento, int action);

        void onPendingClick(DTMovimiento movimiento);
    }

    /**
     * Holder for day headers, month headers and the balance row; fields whose id is missing from a
     * layout are never read for that row type.
     */
    public static final class DateHeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView dayText;
        public final TextView titleText;
        public final TextView monthYearText;
        public final TextView amountText;
        public final TextView positiveAmountText;
        /**
         * Text size the layout defined for the day label, taken in pixels when the holder is
         * created so binding can undo the today/yesterday size changes.
         */
        private final float dayTextSize;


        public DateHeaderViewHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.day_item_list);
            titleText = itemView.findViewById(R.id.title_item_list);
            monthYearText = itemView.findViewById(R.id.month_year_item_list);
            amountText = itemView.findViewById(R.id.txt_amount_item);
            positiveAmountText = itemView.findViewById(R.id.item_list_amount_positive);
            dayTextSize = dayText.getTextSize();
        }
    }
}
