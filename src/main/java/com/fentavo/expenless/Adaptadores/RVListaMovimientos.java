/*
 * Feeds a RecyclerView from the movement list of a DTBalance, where each entry is either a
 * grouping row or an actual movement. getItemViewType reads each entry's item type: -2 and -3
 * select the two grouping layouts, and any other value selects a movement row. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it with amounts followed by the
 * balance's currency symbol. Movement rows that are transfers get their name from a database
 * lookup, show their labels as chips built by crearChipNew, and open the movement editor on tap
 * unless the balance is read-only. The list is held by reference, so callers that change it must
 * notify the adapter themselves.
 */
package com.fentavo.expenless.Adaptadores;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.fentavo.expenless.Actividades.ActivityAgregarMovimiento;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Auxiliares.Funciones;
import com.fentavo.expenless.Auxiliares.FuncionesFecha;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTBalance;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTTransferencia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Every bind reads straight from the held list, so positions must match what the RecyclerView was
 * last told about it.
 */
public class RVListaMovimientos  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Mixed grouping and movement entries in display order; the adapter never copies or sorts it.
     */
    private List<DTMovimiento> movimientos;
    private LayoutInflater inflter;
    private FinanzasDataBase finanzasDatabase;
    private String monedaSimbolo;
    /**
     * When true, binding attaches no click listener, so rows cannot open the editor.
     */
    boolean readOnly;
    private final Date fechaDesde;
    private final Date fechaHasta;
    private final int granularidad;

    private int cantidadMovimientosPendientes;

    public RVListaMovimientos(Context applicationContext,
                              DTBalance balance) {
        this.context = applicationContext;
        this.movimientos = balance.getMovimientos();
        inflter = (LayoutInflater.from(applicationContext));

        // Database handle used in this adapter only to find the transfer behind a movement while
        // binding.
        finanzasDatabase = FinanzasDataBase.getInstance(context);
        this.monedaSimbolo = balance.getMonedaSimbolo();
        this.readOnly = balance.isReadOnly();
        this.fechaDesde = balance.getFechaDesde();
        this.fechaHasta = balance.getFechaHasta();
        this.granularidad = balance.getGranularidad();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        // Types 1 and 3 share FechaViewHolder but inflate different layouts; type 2 and any
        // unexpected type fall back to the movement layout.
        switch (viewType) {
            case 1:
                return new FechaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movimiento_fecha, parent, false));
            case 2:
                return new MovimientoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movimiento, parent, false));
            case 3:
                return new FechaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movimiento_fecha_anual, parent, false));
         }
        return new MovimientoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movimiento, parent, false));
    }

    @Override
    public int getItemViewType(int posItem) {
        // Maps the entry's item type to a view type: -2 gives 1, -3 gives 3, and anything else
        // gives 2. onCreateViewHolder and onBindViewHolder depend on these exact numbers.
        if (movimientos.get(posItem).getMovimientoTipoItem() == -2) return 1;
        if (movimientos.get(posItem).getMovimientoTipoItem() == -3) return 3;
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int posItem) {

        Resources res = context.getResources();

        // The holder's view type came from getItemViewType for this position, so the cast in each
        // case matches the holder built in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case 1:
                FechaViewHolder fechaViewHolder = (FechaViewHolder) holder;

                // All four parts come from the same date through locale-aware patterns: full
                // weekday name, two-digit day, full month name and four-digit year.
                Date fecha = movimientos.get(posItem).getMovimientoFecha();
                String diaSemana = (String) DateFormat.format("EEEE", fecha);
                String dia = (String) DateFormat.format("dd", fecha);
                String mes = (String) DateFormat.format("MMMM", fecha);
                String anio = (String) DateFormat.format("yyyy", fecha);

                // Cleared first because a recycled holder may still show another date's text, and
                // the today and yesterday branches never set these two views.
                fechaViewHolder.diaSemanaMovimientoAgrupado.setText("");
                fechaViewHolder.mesAnioMovimientoAgrupado.setText("");

                Date dateHoy = Calendar.getInstance().getTime();

                // Today and yesterday are detected by compararFechas returning 0 against the
                // current time and against one day earlier. Those rows show a word instead of the
                // day number, each at its own text size.
                if (FuncionesFecha.compararFechas(fecha, dateHoy) == 0) {
                    String textValue = res.getString(R.string.word_Hoy);
                    // The size is in pixels because getDimension returns pixels.
                    fechaViewHolder.diaMovimientoAgrupado.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            res.getDimension(R.dimen.size_letra_18sp));

                    fechaViewHolder.diaMovimientoAgrupado.setText(textValue);
                } else {
                    if (FuncionesFecha.compararFechas(fecha, FuncionesFecha.addDay(dateHoy, -1)) == 0) {
                        String textValue = res.getString(R.string.word_Ayer);
                        fechaViewHolder.diaMovimientoAgrupado.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                res.getDimension(R.dimen.size_letra_22sp));

                        fechaViewHolder.diaMovimientoAgrupado.setText(textValue);
                    } else {
                        // Restores the size read from the layout when the holder was built,
                        // undoing a larger size that a recycled today or yesterday row may have
                        // set.
                        fechaViewHolder.diaMovimientoAgrupado.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                fechaViewHolder.diaTextSizeInicial);
                        fechaViewHolder.diaMovimientoAgrupado.setText(dia);
                        fechaViewHolder.diaSemanaMovimientoAgrupado.setText(diaSemana);
                        fechaViewHolder.mesAnioMovimientoAgrupado.setText(mes + " " + anio);
                    }
                }

                // Grouping rows show getMovimientoMonto rather than the signed amount used by
                // movement rows, and only its sign picks the colour below.
                fechaViewHolder.importeMovimientoAgrupado.setText(Funciones.convertNumberToString(movimientos.get(posItem).getMovimientoMonto()) + " " +
                        monedaSimbolo);

                // An amount of exactly zero matches neither sign, so the text gets the colour
                // the layout originally had.
                if (movimientos.get(posItem).getMovimientoMonto() < 0) {
                    fechaViewHolder.importeMovimientoAgrupado.setTextColor(context.getResources().getColor(R.color.MontoNegativo));
                } else if (movimientos.get(posItem).getMovimientoMonto() > 0) {
                    fechaViewHolder.importeMovimientoAgrupado.setTextColor(context.getResources().getColor(R.color.MontoPositivo));
                } else {
                    fechaViewHolder.importeMovimientoAgrupado.setTextColor(fechaViewHolder.importeColoresIniciales);
                }

                break;
            case 3:
                FechaViewHolder fechaAnualViewHolder = (FechaViewHolder) holder;

                Date fechaAnual = movimientos.get(posItem).getMovimientoFecha();
                String mesAnual = (String) DateFormat.format("MMMM", fechaAnual);
                // Forces the first letter to upper case and the rest to lower, so a month
                // formatted as "MARCH" or "march" shows as "March".
                mesAnual = mesAnual.substring(0, 1).toUpperCase() + mesAnual.substring(1).toLowerCase();
                String anioAnual = (String) DateFormat.format("yyyy", fechaAnual);
                // Month and year both go into the weekday text view; this branch sets no other
                // date view.
                fechaAnualViewHolder.diaSemanaMovimientoAgrupado.setText(mesAnual + " " + anioAnual);

                fechaAnualViewHolder.importeMovimientoAgrupado.setText(Funciones.convertNumberToString(movimientos.get(posItem).getMovimientoMonto()) + " " +
                        monedaSimbolo);

                if (movimientos.get(posItem).getMovimientoMonto() < 0) {
                    fechaAnualViewHolder.importeMovimientoAgrupado.setTextColor(context.getResources().getColor(R.color.MontoNegativo));
                } else if (movimientos.get(posItem).getMovimientoMonto() > 0) {
                    fechaAnualViewHolder.importeMovimientoAgrupado.setTextColor(context.getResources().getColor(R.color.MontoPositivo));
                }

                break;
            case 2:
                MovimientoViewHolder movimientoViewHolder = (MovimientoViewHolder) holder;

                // The programado badge shows only when the movement links to a programado id;
                // INVISIBLE keeps its space in the row.
                if (movimientos.get(posItem).getMovimientoMovimientoProgramadoId() == null) {
                    movimientoViewHolder.iconProgramado.setVisibility(View.INVISIBLE);
                } else {
                    movimientoViewHolder.iconProgramado.setVisibility(View.VISIBLE);
                }

                // A null or empty adjunto path both count as none; the second call leaves the icon
                // GONE, so it takes no space.
                if (movimientos.get(posItem).getMovimientoAdjuntoPath() == null ||
                        movimientos.get(posItem).getMovimientoAdjuntoPath().equals("")) {
                    movimientoViewHolder.iconInvoicy.setVisibility(View.INVISIBLE);
                    movimientoViewHolder.iconInvoicy.setVisibility(View.GONE);
                } else {
                    movimientoViewHolder.iconInvoicy.setVisibility(View.VISIBLE);
                }

                String movimientoNombre = movimientos.get(posItem).getMovimientoNombre();

                // Category type 1 marks a transfer, and the query runs during the bind. If this
                // movement is the transfer's origin, the name becomes the lowercased
                // TransferenciaCuentaHacia text plus the destination account's description;
                // otherwise it becomes TransferenciaCuentaDesde plus the origin account's
                // description. If no transfer is found, the stored name stays.
                if (movimientos.get(posItem).getMovimientoCategoriaTipo() == 1) {
                    DTTransferencia transferencia = finanzasDatabase.getTransferenciaDao().findTransferenciaDTByMovimiento(movimientos.get(posItem).getMovimientoId());
                    if (transferencia != null) {
                        if (transferencia.getMovimientoOrigenId() == movimientos.get(posItem).getMovimientoId()) {
                            movimientoNombre = res.getString(R.string.TransferenciaCuentaHacia).toLowerCase() +
                                    " " + transferencia.getCuentaDestinoDescripcion();
                        } else {
                            movimientoNombre = res.getString(R.string.TransferenciaCuentaDesde).toLowerCase() +
                                    " " + transferencia.getCuentaOrigenDescripcion();
                        }
                    }
                }

                // A null or empty name hides the view, and the VISIBLE call below undoes that when
                // a recycled holder gets a named movement.
                if (movimientoNombre == null || movimientoNombre.compareTo("") == 0) {
                    movimientoViewHolder.nombreMovimiento.setVisibility(View.GONE);
                } else {
                    movimientoViewHolder.nombreMovimiento.setText(movimientoNombre);
                    movimientoViewHolder.nombreMovimiento.setVisibility(View.VISIBLE);
                }
                movimientoViewHolder.subcategoriaMovimiento.setText(movimientos.get(posItem).getMovimientoSubCategoriaNombre());

                // Movement rows use the signed amount, so its sign decides the colour through
                // floatValue.
                movimientoViewHolder.importeMovimiento.setText(Funciones.convertNumberToString(movimientos.get(posItem).getMovimientoMontoConSigno()) + " " +
                        monedaSimbolo);

                if (movimientos.get(posItem).getMovimientoMontoConSigno().floatValue() < 0) {
                    movimientoViewHolder.importeMovimiento.setTextColor(res.getColor(R.color.MontoNegativo));
                } else if (movimientos.get(posItem).getMovimientoMontoConSigno().floatValue() > 0) {
                    movimientoViewHolder.importeMovimiento.setTextColor(res.getColor(R.color.MontoPositivo));
                }

                // The icon and circle colour are resource names stored on the subcategory,
                // resolved by name within this package on every bind.
                movimientoViewHolder.icon.setImageResource(context.getResources().
                        getIdentifier(movimientos.get(posItem).getMovimientoSubCategoriaIcono(), "drawable", context.getPackageName()));
                movimientoViewHolder.iconCV.setCardBackgroundColor(res.getColor(res.getIdentifier(movimientos.get(posItem).
                        getMovimientoSubCategoriaCircleColor(), "color", context.getPackageName())));

                // The listener captures posItem, the position at bind time, and reads the movement
                // id from the list only when tapped.
                if (!readOnly) {
                    movimientoViewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The editor gets the movement id under "ParamMovimiento". The result
                            // returns to the hosting Activity with request code 6, so context must
                            // be an Activity whenever rows are clickable.
                            Intent addMovimientoIntent = new Intent(view.getContext(), ActivityAgregarMovimiento.class);
                            addMovimientoIntent.putExtra("ParamMovimiento", movimientos.get(posItem).getMovimientoId());
                            ((Activity) context).startActivityForResult(addMovimientoIntent, 6);
                        }
                    });
                }

                //seteo el icono y color de movimiento programado
                movimientoViewHolder.iconProgramado.setImageResource(R.drawable.ic_schedule_white);
                // The badge background uses the subcategory's plain colour, while the icon card
                // above uses its circle colour.
                movimientoViewHolder.iconProgramado.setCircleBackgroundColor(res.getColor(
                        res.getIdentifier(movimientos.get(posItem).getMovimientoSubCategoriaColor(), "color", context.getPackageName())
                        ));

                List<DTEtiqueta> etiquetas = movimientos.get(posItem).getEtiquetas();

                // la vista puede venir reciclada con chips de otro movimiento
                movimientoViewHolder.etiquetasChipGroup.removeAllViews();

                // A null label list leaves the cleared group empty. Each label's colour name is
                // resolved to a resource id before being passed to crearChipNew.
                if (etiquetas != null) {
                    for (int j = 0; j < etiquetas.size(); j++) {
                        DTEtiqueta etiqueta = etiquetas.get(j);
                        crearChipNew(movimientoViewHolder.etiquetasChipGroup, etiqueta.getEtiquetaId(),
                                etiqueta.getEtiquetaNombre(), res.getIdentifier(etiqueta.getEtiquetaColor(), "color", context.getPackageName()));
                    }
                }
                break;
        }
    }

    /**
     * Inflates a small chip without attaching it, styles it and adds it to chipGroup itself, so
     * callers must not add the returned chip again. colorId must be a colour resource id; it sets
     * both the background and the close-icon tint. The chip only displays: it is neither checkable
     * nor clickable, and its close icon is hidden.
     */
    public Chip crearChipNew(final ChipGroup chipGroup, int id, String nombre,
                             int colorId) {
        final Chip chip = (Chip) LayoutInflater.from(context)
                .inflate(R.layout.chip_entry_small, chipGroup, false);

        chip.setText(nombre);
        chip.setChipBackgroundColorResource(colorId);
        chip.setTextAppearanceResource(R.style.ChipTextStyle_Selected);

        chip.setCloseIconTintResource(colorId);
        chip.setCloseIconVisible(false);

        chip.setCheckable(false);
        chip.setClickable(false);
        chipGroup.addView(chip);

        return chip;
    }


    @Override
    public int getItemCount() {
        // Counts grouping rows and movements alike, since both live in the same list.
        return movimientos.size();
    }

    public List<DTMovimiento> getData() {
        return this.movimientos;
    }

    /**
     * Swaps the list reference without notifying the RecyclerView, so the caller must trigger the
     * refresh.
     */
    public List<DTMovimiento> setData(List<DTMovimiento> movimientos) {
        this.movimientos = movimientos;
        return this.movimientos;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Looks up the movement row's views once per inflated layout, so binding never repeats
     * findViewById.
     */
    public static class MovimientoViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final CardView iconCV;
        private final CircleImageView iconProgramado;
        private final ImageView iconInvoicy;
        private final TextView nombreMovimiento;
        private final TextView subcategoriaMovimiento;
        private final TextView importeMovimiento;
        private final ConstraintLayout parentLayout;
        private final ChipGroup etiquetasChipGroup;

        private MovimientoViewHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.icon);
            iconCV = (CardView) itemView.findViewById(R.id.iconCV);
            iconProgramado = (CircleImageView) itemView.findViewById(R.id.esProgramadoIcon);
            iconInvoicy = (ImageView) itemView.findViewById(R.id.invoicyIcon);
            nombreMovimiento = (TextView) itemView.findViewById(R.id.nombreMovimiento);
            subcategoriaMovimiento = (TextView) itemView.findViewById(R.id.subcategoriaMovimiento);
            importeMovimiento = (TextView) itemView.findViewById(R.id.importeMovimiento);
            parentLayout = (ConstraintLayout) itemView.findViewById(R.id.parentLayout);
            etiquetasChipGroup = (ChipGroup) itemView.findViewById(R.id.etiquetasChipGroup);
        }
    }

    /**
     * Serves both grouping layouts; findViewById gives null for any view a layout lacks.
     */
    public static class FechaViewHolder extends RecyclerView.ViewHolder {
        private final TextView diaMovimientoAgrupado;
        private final TextView diaSemanaMovimientoAgrupado;
        private final TextView mesAnioMovimientoAgrupado;
        private final TextView importeMovimientoAgrupado;
        private final float diaTextSizeInicial;
        private final ColorStateList importeColoresIniciales;

        private FechaViewHolder(View itemView) {
            super(itemView);

            diaMovimientoAgrupado = (TextView) itemView.findViewById(R.id.diaMovimientoAgrupado);
            diaSemanaMovimientoAgrupado = (TextView) itemView.findViewById(R.id.diaSemanaMovimientoAgrupado);
            mesAnioMovimientoAgrupado = (TextView) itemView.findViewById(R.id.mesAnioMovimientoAgrupado);
            importeMovimientoAgrupado = (TextView) itemView.findViewById(R.id.importeMovimientoAgrupado);
            // Captures the layout's day text size in pixels before any bind changes it, so
            // onBindViewHolder can restore it. The null check lets this holder wrap a layout
            // without that view, and the size is then 0.
            diaTextSizeInicial = diaMovimientoAgrupado != null ? diaMovimientoAgrupado.getTextSize() : 0;
            // Kept so that a zero amount can return to the layout's colours after a recycled row
            // turned them red or green.
            importeColoresIniciales = importeMovimientoAgrupado.getTextColors();
        }
    }
}
