/*
 * Lists budget groups, one row per DTGrupoMonto. Each row shows a title and icon taken from the
 * group's first category, or from its first subcategory when there are no categories. It also
 * shows how many more members the group has, the remaining amount, the spent-of-budget text and a
 * progress bar capped at 100. Tapping a row opens ActivityMostrarMovimientos with the budget id
 * and that group's id. Colors are set on every bind because holders are recycled between rows.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Actividades.ActivityMostrarMovimientos;
import com.fentavo.expenless.Auxiliares.Funciones;
import com.fentavo.expenless.Entidades.Categoria;
import com.fentavo.expenless.Entidades.SubCategoria;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTGrupoMonto;

import java.util.List;

public class RVListaPresupuestos extends RecyclerView.Adapter<RVListaPresupuestos.ViewHolderItemPrecio> {

    private final Context context;
    private final List<DTGrupoMonto> gruposPresupuesto;
    private final String monedaSimbolo;
    /**
     * Budget this list belongs to; it is sent as "ObjetoId" whichever row is tapped.
     */
    private final int presupuestoId;

    public RVListaPresupuestos(Context context, int presupuestoId, List<DTGrupoMonto> gruposPresupuesto, String monedaSimbolo) {
        this.context = context;
        this.gruposPresupuesto = gruposPresupuesto;
        this.monedaSimbolo = monedaSimbolo;
        this.presupuestoId = presupuestoId;
    }

    public static class ViewHolderItemPrecio extends RecyclerView.ViewHolder {

        private final TextView nombre;                  //nombre de la categoria
        private final TextView complementoNombre;       //si hay mas categorias en el grupo se pone aca
        private final TextView restoDescripcion;         //cuanto queda disponible del monto segun presupuesto
        private final TextView montoResumen;              //monto gastado de monto presupuestado
        private final TextView advertencia;              //texto que acompaña al monto restante
        private final ProgressBar progressBar;
        private final ImageView icon;
        private final CardView iconCV;
        private final ConstraintLayout parentLayoutGrupo;
        /**
         * The default text color is captured once at construction, so a recycled row that was
         * painted negative can be restored when it shows a non-negative remainder.
         */
        private final ColorStateList restoColorOriginal;

        private ViewHolderItemPrecio(View v) {
            super(v);
            nombre = v.findViewById(R.id.nombreResumenCategoria);
            complementoNombre = v.findViewById(R.id.masCategorias);
            restoDescripcion = v.findViewById(R.id.restoPresupuesotCategoria);
            montoResumen = v.findViewById(R.id.resumenCategoriaTV);
            advertencia = v.findViewById(R.id.warningTV);
            progressBar = v.findViewById(R.id.progressBar);
            icon = v.findViewById(R.id.iconResumenCategoria);
            iconCV = v.findViewById(R.id.iconResumenCategoriaCV);
            parentLayoutGrupo = v.findViewById(R.id.parentLayoutGrupo);
            restoColorOriginal = restoDescripcion.getTextColors();
        }
    }

    /**
     * Returns the same list the adapter reads from, not a copy.
     */
    public List<DTGrupoMonto> getData() {
        return gruposPresupuesto;
    }

    @Override
    public ViewHolderItemPrecio onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_resumen_presupuesto, parent, false);
        ViewHolderItemPrecio vhip = new ViewHolderItemPrecio(view);
        return vhip;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderItemPrecio holder, final int position) {

        int cantCategorias = gruposPresupuesto.get(position).getDTCategorias().size();
        int cantSubCat = gruposPresupuesto.get(position).getDTSubCategorias().size();
        int cantMovimientos = cantCategorias+cantSubCat;
        String titulo;
        // Both values stay 0 when the group has neither categories nor subcategories. A resource
        // id of 0 sets no image, and color 0 is fully transparent.
        int icono = 0;
        int colorIcono = 0;

        Resources resources = holder.icon.getResources();

        // Categories take precedence over subcategories for the title. Only the first element of
        // the chosen list is shown, and the rest are counted in complementoNombre.
        if (cantCategorias >0){
            titulo = gruposPresupuesto.get(position).getDTCategorias().get(0).getCategoriaNombre();
            // Icon and color are stored as resource names, and getIdentifier resolves them to ids
            // at runtime in this app's package.
            icono = context.getResources().getIdentifier(gruposPresupuesto.get(position).getDTCategorias().get(0).getCategoriaIcono(), "drawable", context.getPackageName());
            int colorResource = context.getResources().getIdentifier(gruposPresupuesto.get(position).getDTCategorias().get(0).getCategoriaCircleColor(), "color", context.getPackageName());
            colorIcono = resources.getColor(colorResource);
        } else if (cantSubCat > 0) {
            titulo = gruposPresupuesto.get(position).getDTSubCategorias().get(0).getSubCategoriaNombre();
            icono = context.getResources().getIdentifier(gruposPresupuesto.get(position).getDTSubCategorias().get(0).getSubCategoriaIcono(), "drawable", context.getPackageName());
            int colorResource = context.getResources().getIdentifier(gruposPresupuesto.get(position).getDTSubCategorias().get(0).getSubCategoriaCircleColor(), "color", context.getPackageName());
            colorIcono = resources.getColor(colorResource);
        } else {
            titulo = resources.getString(R.string.PresupuestoGrupoSinCategorias);
        }
        holder.nombre.setText(titulo);
        // Counts categories and subcategories together, minus the one shown as the title. For
        // example, 2 categories plus 1 subcategory gives "2" more. With one item or none, the text
        // is cleared.
        if (cantMovimientos>1){
            String complementoTXT = context.getResources().getString(R.string.PresupuestoComplementoDesc1) + " " + (cantMovimientos-1) + " " + context.getResources().getString(R.string.PresupuestoComplementoDesc2);
            holder.complementoNombre.setText(complementoTXT);
        } else {
            holder.complementoNombre.setText("");
        }
        // Remaining equals budgeted minus spent. For example, 500 - 620 = -120 takes the negative
        // branch.
        float restante = (gruposPresupuesto.get(position).getDTPresupuestoMonto() - gruposPresupuesto.get(position).getDTMonto());
        String advertenciaText;
        // Exactly zero remaining counts as non-negative and keeps the default color.
        if (restante >= 0){
            advertenciaText = context.getResources().getString(R.string.PresupuestoRestan);
            // The color is set in both branches so a recycled holder never keeps the red from a
            // previous row.
            holder.restoDescripcion.setTextColor(holder.restoColorOriginal);
        } else {
            advertenciaText = context.getResources().getString(R.string.PresupuestoRestanNegativo);
            holder.restoDescripcion.setTextColor(context.getResources().getColor(R.color.MontoNegativo));
        }

        holder.advertencia.setText(advertenciaText);

        String restanDesc = Funciones.convertNumberToString(restante) + " " + monedaSimbolo;
        holder.restoDescripcion.setText(restanDesc);

        String de = context.getResources().getString(R.string.word_de);

        // Produces text of the form "symbol spent de symbol budget", with both amounts formatted
        // by Funciones.
        String montoTxt = monedaSimbolo + " " + Funciones.convertNumberToString(gruposPresupuesto.get(position).getDTMonto()) + " " + de + " " + monedaSimbolo +" " + Funciones.convertNumberToString(gruposPresupuesto.get(position).getDTPresupuestoMonto());
        holder.montoResumen.setText(montoTxt);

        // Looking up the icon's own id on the icon view returns the same ImageView.
        ImageView iconImg = holder.icon.findViewById(R.id.iconResumenCategoria);
        iconImg.setImageResource(icono);

        holder.iconCV.setCardBackgroundColor(colorIcono);

        //ajustar barra
        //porcentaje gastado del monto presupuestado, como maximo 100
        float progressBarProgress;
        DTGrupoMonto c = gruposPresupuesto.get(position);
        // A zero budget shows a full bar whatever was spent, which also avoids dividing by zero.
        if (c.getDTPresupuestoMonto() == 0){
            progressBarProgress = 100;
        } else {
            // Spent as a percentage of budget: 150 of 600 gives 25. 700 of 600 gives 116.7, which
            // the next check caps at 100. Math.round then turns, for example, 33.3 into 33.
            progressBarProgress = (c.getDTMonto() * 100) / c.getDTPresupuestoMonto();
            if (c.getDTMonto() >= c.getDTPresupuestoMonto()){
                progressBarProgress = 100;
            }
        }

        holder.progressBar.setProgress(Math.round(progressBarProgress));



        // The click handler captures this bind's position to pick the group id sent to the detail
        // screen.
        holder.parentLayoutGrupo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ActivityMostrarMovimientos.class);
                Bundle bundle = new Bundle();
                // Extras read by ActivityMostrarMovimientos: the budget id, the tapped group's id,
                // and the mode value in PARAMETRO.
                bundle.putInt("ObjetoId",presupuestoId);
                bundle.putInt("GrupoPresupuestoId",gruposPresupuesto.get(position).getDTGrupoId());
                bundle.putInt(ActivityMostrarMovimientos.PARAMETRO, 8);    //show presupuestos (8) activity
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public int getItemCount() {
        // One row per budget group; an empty list shows no rows.
        return gruposPresupuesto.size();
    }


}
