/*
 * Feeds a RecyclerView with a flat list of movements from a DTBalance, one layout per row and no
 * grouping entries. onBindViewHolder shows each movement's name, subcategory, creation date,
 * signed amount and icons, renaming transfers after a database lookup. It also opens the movement
 * editor on tap unless the balance is read-only. The balance's granularity only switches the icon
 * border on or off.
 */
package com.fentavo.expenless.Adaptadores;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Actividades.ActivityAgregarMovimiento;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Auxiliares.Funciones;
import com.fentavo.expenless.Auxiliares.FuncionesFecha;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTBalance;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTTransferencia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RVListaMovimientosUltimos  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<DTMovimiento> movimientos;
    LayoutInflater inflter;
    FinanzasDataBase finanzasDatabase;
    String monedaSimbolo;
    boolean readOnly;
    /**
     * Read once from the balance; the value 1 gives the icon a border of width 6, and any other
     * value gives none.
     */
    private final int granularidad;


    public RVListaMovimientosUltimos(Context applicationContext,
                                     DTBalance balance) {
        this.context = applicationContext;
        this.movimientos = balance.getMovimientos();
        inflter = (LayoutInflater.from(applicationContext));

        finanzasDatabase = FinanzasDataBase.getInstance(context);
        this.monedaSimbolo = balance.getMonedaSimbolo();
        this.readOnly = balance.isReadOnly();
        this.granularidad = balance.getGranularidad();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new MovimientoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movimiento_ultimos, parent, false));
    }

    @Override
    public int getItemViewType(int posItem) {
        // There is a single view type because the list holds only movements.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int posItem) {

        Resources res = context.getResources();

        MovimientoViewHolder movimientoViewHolder = (MovimientoViewHolder) holder;

        // The programado badge shows only when the movement links to a programado id; INVISIBLE
        // keeps its space.
        if (movimientos.get(posItem).getMovimientoMovimientoProgramadoId() == null) {
            movimientoViewHolder.iconProgramado.setVisibility(View.INVISIBLE);
        } else {
            movimientoViewHolder.iconProgramado.setVisibility(View.VISIBLE);
        }

        // A null or empty adjunto path counts as none; the icon ends GONE.
        if (movimientos.get(posItem).getMovimientoAdjuntoPath() == null ||
                movimientos.get(posItem).getMovimientoAdjuntoPath().equals("")) {
            movimientoViewHolder.iconInvoicy.setVisibility(View.INVISIBLE);
            movimientoViewHolder.iconInvoicy.setVisibility(View.GONE);
        } else {
            movimientoViewHolder.iconInvoicy.setVisibility(View.VISIBLE);
        }

        String movimientoNombre = movimientos.get(posItem).getMovimientoNombre();

        // A transfer (category type 1) takes its name from the lookup. The origin side reads
        // TransferenciaCuentaHacia plus the destination account; the other side reads
        // TransferenciaCuentaDesde plus the origin account.
        if (movimientos.get(posItem).getMovimientoCategoriaTipo() == 1) {
            DTTransferencia transferencia = finanzasDatabase.getTransferenciaDao().findTransferenciaDTByMovimiento(movimientos.get(posItem).getMovimientoId());
            if (transferencia != null ) {
                if (transferencia.getMovimientoOrigenId() == movimientos.get(posItem).getMovimientoId()) {
                    movimientoNombre = res.getString(R.string.TransferenciaCuentaHacia).toLowerCase() +
                            " " + transferencia.getCuentaDestinoDescripcion();
                } else {
                    movimientoNombre = res.getString(R.string.TransferenciaCuentaDesde).toLowerCase() +
                            " " + transferencia.getCuentaOrigenDescripcion();
                }
            }
        }

        // Here the name is set as is, even when null or empty, and the view is never hidden.
        movimientoViewHolder.nombreMovimiento.setText(movimientoNombre);
        movimientoViewHolder.subcategoriaMovimiento.setText(movimientos.get(posItem).getMovimientoSubCategoriaNombre());

        // Shows when the movement was created, not the movement's own date.
        movimientoViewHolder.fechaCreacionMovimiento.setText(FuncionesFecha.getDateDDMMYYYY(movimientos.get(posItem).getMovimientoFechaCreacion()));

        movimientoViewHolder.importeMovimiento.setText(Funciones.convertNumberToString(movimientos.get(posItem).getMovimientoMontoConSigno()) + " " +
                monedaSimbolo);

        // A zero amount gets importeColorDefault, so a recycled row does not keep red or green
        // from a previous bind.
        if (movimientos.get(posItem).getMovimientoMontoConSigno().floatValue() < 0) {
            movimientoViewHolder.importeMovimiento.setTextColor(res.getColor(R.color.MontoNegativo));
        } else if (movimientos.get(posItem).getMovimientoMontoConSigno().floatValue() > 0) {
            movimientoViewHolder.importeMovimiento.setTextColor(res.getColor(R.color.MontoPositivo));
        } else {
            movimientoViewHolder.importeMovimiento.setTextColor(movimientoViewHolder.importeColorDefault);
        }

        // The icon is itself a circle image, so its background colour is set on it directly from
        // the subcategory's circle colour name.
        movimientoViewHolder.icon.setImageResource(context.getResources().
                getIdentifier(movimientos.get(posItem).getMovimientoSubCategoriaIcono(), "drawable", context.getPackageName()));
        movimientoViewHolder.icon.setCircleBackgroundColor(res.getColor(res.getIdentifier(movimientos.get(posItem).
                getMovimientoSubCategoriaCircleColor(), "color", context.getPackageName())));

        // Both branches set the width, so a recycled row never keeps the other border.
        if(granularidad == 1) {
            movimientoViewHolder.icon.setBorderWidth(6);
        } else {
            movimientoViewHolder.icon.setBorderWidth(0);
        }

        // Rows only open the editor when context is an Activity, because the result returns there
        // with request code 6.
        if (!readOnly) {
            movimientoViewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent addMovimientoIntent = new Intent(view.getContext(), ActivityAgregarMovimiento.class);
                    addMovimientoIntent.putExtra("ParamMovimiento", movimientos.get(posItem).getMovimientoId());
                    ((Activity) context).startActivityForResult(addMovimientoIntent, 6);
                }
            });
        }

        //seteo el icono y color de movimiento programado
        movimientoViewHolder.iconProgramado.setImageResource(R.drawable.ic_schedule_white);
        // The badge background uses the subcategory's plain colour, resolved by name.
        movimientoViewHolder.iconProgramado.setCircleBackgroundColor(res.getColor(
                res.getIdentifier(movimientos.get(posItem).getMovimientoSubCategoriaColor(), "color", context.getPackageName())
        ));
    }

    @Override
    public int getItemCount() {
        return movimientos.size();
    }

    public List<DTMovimiento> getData() {
        return this.movimientos;
    }

    /**
     * Swaps the list reference without notifying the RecyclerView, so the caller must refresh it.
     */
    public List<DTMovimiento> setData(List<DTMovimiento> movimientos) {
        this.movimientos = movimientos;
        return this.movimientos;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public static class MovimientoViewHolder extends RecyclerView.ViewHolder {
        private final CircleImageView icon;
        private final CircleImageView iconProgramado;
        private final ImageView iconInvoicy;
        private final TextView nombreMovimiento;
        private final TextView subcategoriaMovimiento;
        private final TextView fechaCreacionMovimiento;
        private final TextView importeMovimiento;
        private final ColorStateList importeColorDefault;
        private final ConstraintLayout parentLayout;

        private MovimientoViewHolder(View itemView) {
            super(itemView);

            icon = (CircleImageView) itemView.findViewById(R.id.icon);
            iconProgramado = (CircleImageView) itemView.findViewById(R.id.esProgramadoIcon);
            iconInvoicy = (ImageView) itemView.findViewById(R.id.invoicyIcon);
            nombreMovimiento = (TextView) itemView.findViewById(R.id.nombreMovimiento);
            subcategoriaMovimiento = (TextView) itemView.findViewById(R.id.subcategoriaMovimiento);
            fechaCreacionMovimiento = (TextView) itemView.findViewById(R.id.fechaCreacionMovimiento);
            importeMovimiento = (TextView) itemView.findViewById(R.id.importeMovimiento);
            // Captured at construction, before any bind recolours the amount.
            importeColorDefault = importeMovimiento.getTextColors();
            parentLayout = (ConstraintLayout) itemView.findViewById(R.id.parentLayout);
        }
    }
}
