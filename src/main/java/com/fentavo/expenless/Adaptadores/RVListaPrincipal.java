/*
 * Builds the main screen from a single DTBalance as a short list of cards. The cards are an income
 * and expense balance card, an optional card for pending scheduled movements, and a card that
 * nests the movements list. getItemCount and getItemViewType both read the pending count in the
 * balance. With 0 pending there are two cards (types 1 and 3); otherwise there are three (types 1,
 * 2, 3). setData rewrites the pending totals in the same balance, so the next layout pass can
 * change the number of cards. Binding the movements card stores its inner list and calls
 * cargarAdaptador. That method groups the movements according to the granularity and writes them
 * back into the balance before attaching RVListaMovimientos.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Actividades.ActivityMostrarMovimientos;
import com.fentavo.expenless.Auxiliares.Funciones;
import com.fentavo.expenless.Auxiliares.FuncionesFecha;
import com.fentavo.expenless.Auxiliares.ManagerMovimiento;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTBalance;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RVListaPrincipal extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<DTMovimiento> movimientos;
    /**
     * Grouping mode read by cargarAdaptador: 1 groups by date and category, and any other value is
     * passed to the date grouping.
     */
    private final int granularidad;
    private final Date fechaDesde;
    private final Date fechaHasta;
    /**
     * Set only when the movements card is bound. cargarAdaptador needs it, so it must not run
     * before that bind.
     */
    private RecyclerView movimientosList;
    private final DTBalance balance;


    public RVListaPrincipal(Context context, DTBalance balance){
        this.context = context;
        this.movimientos = balance.getMovimientos();
        this.balance = balance;
        this.granularidad = balance.getGranularidad();
        this.fechaDesde = balance.getFechaDesde();
        this.fechaHasta = balance.getFechaHasta();
    }

    public List<DTMovimiento> getData (){
        return movimientos;
    }

    /**
     * Updates pending expense and income totals and the pending count in the shared balance.
     * Floats go through String.valueOf so BigDecimal receives the short decimal text, for example
     * 12.5 rather than a long binary expansion. This method does not notify the adapter. A count
     * changing to or from 0 changes the card count and view types only after the caller refreshes
     * the list.
     */
    public void setData(float valor, float valor1, int countRows) {
        balance.setGastosPendiente(new java.math.BigDecimal(String.valueOf(valor)));
        balance.setIngresosPendientes(new java.math.BigDecimal(String.valueOf(valor1)));
        balance.setCantidadMovPendientes(countRows);
    }

    /**
     * Card for pending scheduled movements; tapping its parent layout calls
     * callMovimientosPendientes.
     */
    private static class MovimientosPendienteViewHolder extends RecyclerView.ViewHolder{
        private final CircleImageView icon;
        private final TextView titulo;
        private final TextView cantidadMovimientos;
        private final TextView totalMovimientoProg;
        private final ConstraintLayout parentLayout;

        private MovimientosPendienteViewHolder(@NonNull View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.icon);
            this.titulo = itemView.findViewById(R.id.tituloMovimientoProg);
            this.cantidadMovimientos = itemView.findViewById(R.id.cantMovimientosProg);
            this.totalMovimientoProg = itemView.findViewById(R.id.totalMovimientoProg);
            this.parentLayout = itemView.findViewById(R.id.parentLayout);

        }
    }

    /**
     * Card hosting the nested movements list and the empty-state text.
     */
    private static class MovimientosViewHolder extends RecyclerView.ViewHolder{
        RecyclerView listaMovimientos;
        TextView sinMovimientosTV;

        private MovimientosViewHolder(@NonNull View itemView) {
            super(itemView);
            this.listaMovimientos = itemView.findViewById(R.id.listaMovimientosFragment);
            this.sinMovimientosTV = itemView.findViewById(R.id.sinMovimientosTV);
        }
    }

    /**
     * Card with income and expense totals, their currency symbols and their counts.
     */
    private static class MovimientosBalanceViewHolder extends RecyclerView.ViewHolder{
        TextView ingresosMontoTV;
        TextView ingresosMonedaTV;
        TextView gastosMontoTV;
        TextView gastosMonedaTV;
        TextView cantIngresosTV;
        TextView cantEgresosTV;
        CardView cardviewBalanceIncome;
        CardView cardviewBalanceExpenses;

        private MovimientosBalanceViewHolder(@NonNull View itemView) {
            super(itemView);
            this.ingresosMontoTV = itemView.findViewById(R.id.ingresosTotalTV);
            this.ingresosMonedaTV = itemView.findViewById(R.id.ingresosMonedaTV);
            this.gastosMontoTV = itemView.findViewById(R.id.gastosTotalTV);
            this.gastosMonedaTV = itemView.findViewById(R.id.gastosMonedaTV);
            this.cantIngresosTV = itemView.findViewById(R.id.cantIngresosTV);
            this.cantEgresosTV = itemView.findViewById(R.id.cantEresosTV);
            this.cardviewBalanceIncome = itemView.findViewById(R.id.cardviewBalanceIncome);
            this.cardviewBalanceExpenses = itemView.findViewById(R.id.cardviewBalanceExpense);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The view types come from getItemViewType: 1 is the balance card, 2 the pending card and
        // 3 the movements card. Unknown types fall back to the balance layout.
        switch (viewType){
            case 1:
                holder = new MovimientosBalanceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_balance, parent, false));
                break;
            case 2:
                holder = new MovimientosPendienteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_movimientos_pendientes, parent, false));
                break;
            case 3:
                holder = new MovimientosViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_movimientos, parent, false));
                break;
            default:
                holder = new MovimientosBalanceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_balance, parent, false));
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Resources resources;

        switch (holder.getItemViewType()){
            case 1: //movimientos balance
                MovimientosBalanceViewHolder viewHolderBalance = (MovimientosBalanceViewHolder) holder;
                // intValue drops the decimals of the total before formatting, so 1500.90 is shown
                // as 1500.
                String ingresos = Funciones.convertNumberToString(balance.getIngresosTotal().intValue());
                viewHolderBalance.ingresosMonedaTV.setText(balance.getMonedaSimbolo());
                viewHolderBalance.ingresosMontoTV.setText(ingresos);
                String gastos = Funciones.convertNumberToString(balance.getGastosTotal().intValue());
                viewHolderBalance.gastosMonedaTV.setText(balance.getMonedaSimbolo());
                viewHolderBalance.gastosMontoTV.setText(gastos);
                // If either formatted amount is longer than 7 characters, both shrink to the small
                // size so the two cards stay matched.
                if (ingresos.length() >7 || gastos.length() > 7){
                    viewHolderBalance.ingresosMontoTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.size_number_small));
                    viewHolderBalance.gastosMontoTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.size_number_small));
                }
                String cantMovimientosTxt1 = context.getResources().getString(R.string.MovimientoCantidadMovimientos);
                String cantMovimientosTxt = context.getResources().getString(R.string.MovimientoCantidadMovimientos1);
                String cantEgresosTxT, cantIngresosTxT;
                // A count of exactly 1 uses the string in cantMovimientosTxt. Every other count,
                // including 0, uses the other string. Both strings are filled through
                // String.format with the count.
                if (balance.getCantEgresos() == 1){
                    cantEgresosTxT = String.format(cantMovimientosTxt, balance.getCantEgresos());
                } else {
                    cantEgresosTxT = String.format(cantMovimientosTxt1, balance.getCantEgresos());
                }
                if (balance.getCantIngresos() == 1){
                    cantIngresosTxT = String.format(cantMovimientosTxt, balance.getCantIngresos());
                } else {
                    cantIngresosTxT = String.format(cantMovimientosTxt1, balance.getCantIngresos());
                }

                viewHolderBalance.cantEgresosTV.setText(cantEgresosTxT);
                viewHolderBalance.cantIngresosTV.setText(cantIngresosTxT);
                break;
            case 2: //movimientos pendientes a programados
                MovimientosPendienteViewHolder viewHolderMovPend = (MovimientosPendienteViewHolder) holder;
                resources = context.getResources();

                //Titulo
                viewHolderMovPend.titulo.setText(context.getResources().getString(R.string.MovimientoProgramadosTitulo));

                //cantidad de movimientos pendientes
                String cantidad = balance.getCantidadMovPendientes() + " " +  context.getResources().getString(R.string.word_transacciones);
                viewHolderMovPend.cantidadMovimientos.setText(cantidad);

                // Net pending equals pending income minus pending expenses. For example, 300 - 450
                // = -150 shows in red with no sign, and 200 shows as "+200" in green.
                float valPendiente = balance.getIngresosPendientes().subtract(balance.getGastosPendiente()).floatValue();
                String valPendienteTXT = Funciones.convertNumberToString(valPendiente) + " " + balance.getMonedaSimbolo();

                if (valPendiente > 0){
                    valPendienteTXT = "+" + valPendienteTXT;
                }
                viewHolderMovPend .totalMovimientoProg.setText(valPendienteTXT);

                // At exactly 0 neither color is set, so the text keeps whatever color the view
                // already has.
                if (valPendiente<0){
                    viewHolderMovPend.totalMovimientoProg.setTextColor(resources.getColor(R.color.MontoNegativo));
                } else if (valPendiente > 0){
                    viewHolderMovPend.totalMovimientoProg.setTextColor(resources.getColor(R.color.MontoPositivo));
                }

                viewHolderMovPend.icon.setImageResource(R.drawable.ic_wall_clock);
                viewHolderMovPend.icon.setCircleBackgroundColor(context.getResources().getColor(R.color.BkgMovimientoProgramado));
                viewHolderMovPend.icon.setBorderWidth(0);

                viewHolderMovPend.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callMovimientosPendientes();
                    }
                });

                break;
            case 3: //movimientos
                MovimientosViewHolder viewHolderMovs = (MovimientosViewHolder) holder;
                // The inner list is kept in the field before cargarAdaptador runs, because that
                // method reads the field rather than taking a parameter.
                movimientosList = viewHolderMovs.listaMovimientos;
                cargarAdaptador();          //cargar adaptador de movimientos
                // The empty-state text is hidden only when there are movements. With none, it
                // keeps its layout visibility.
                if (movimientos.size() > 0) {
                    viewHolderMovs.sinMovimientosTV.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;

        //si tiene movimientos pendientes la vista tiene 3 casos sino 2
        if (balance.getCantidadMovPendientes() == 0){
            if (position == 1) {
                viewType = 3;
            } else {
                viewType = 1;
            }
        } else {
            viewType = position + 1;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // The size must agree with getItemViewType, because both branch on the same pending count.
        int size;
        //si tiene movimientos pendientes la vista tiene 3 casos sino 2
        if (balance.getCantidadMovPendientes() == 0){
            size = 2;
        } else {
            size = 3;
        }
        return size;
    }


    /**
     * Rebuilds the nested movements list. It sets a vertical layout, groups the movements, stores
     * the grouped list in the balance, and attaches a new RVListaMovimientos that reads that
     * balance. Granularity 1 also marks the balance read-only. The movimientos field still holds
     * the list taken at construction, so each call groups that list again, not the previous
     * result.
     */
    public void cargarAdaptador() {
        movimientosList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        movimientosList.setLayoutManager(llm);

        List<DTMovimiento> movimientosSorted;
        if (granularidad == 1){
            movimientosSorted = ManagerMovimiento.agruparMovimientosPorFechaYCategoria4(context, movimientos);
            balance.setMovimientos(movimientosSorted);
            balance.setReadOnly(true);
        } else {
            movimientosSorted = ManagerMovimiento.agruparMovimientosPorFecha(movimientos, granularidad);
            balance.setMovimientos(movimientosSorted);
        }

        // The nested adapter receives the balance after its movements were replaced, so it sees
        // the grouped list.
        RVListaMovimientos lm = new RVListaMovimientos(context, balance);

        movimientosList.setAdapter(lm);
    }

    /**
     * Opens ActivityMostrarMovimientos for the pending movements in this screen's range. Both
     * dates are first set to zero time by FuncionesFecha. They are then formatted with the pattern
     * below and passed as strings under "MovFechaInicio" and "MovFechaFin", with
     * "MovShowPendientesOMovimientos" as the mode.
     */
    public void callMovimientosPendientes() {
        Intent intent = new Intent(context, ActivityMostrarMovimientos.class);
        Bundle bundle = new Bundle();

        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
        Date desde = FuncionesFecha.getZeroTimeDate(fechaDesde);
        Date hasta = FuncionesFecha.getZeroTimeDate(fechaHasta);
        String fechaInicio = sdf.format(desde);
        String fechaFin = sdf.format(hasta);

        bundle.putString("MovFechaInicio", fechaInicio);
        bundle.putString("MovFechaFin", fechaFin);
        bundle.putString(ActivityMostrarMovimientos.PARAMETRO, "MovShowPendientesOMovimientos");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


}
