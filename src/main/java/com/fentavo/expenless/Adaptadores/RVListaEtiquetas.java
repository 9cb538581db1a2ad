/*
 * Lists tags, each shown as a single colored chip with the number of transactions that use it.
 * Delete, edit and row taps call the ItemClickListener passed to the constructor with the row's
 * position. The listener decides what those actions do. The tag list is held by reference. setData
 * replaces it without notifying the view, so the caller must refresh the list.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;

import java.util.List;

public class RVListaEtiquetas extends RecyclerView.Adapter<RVListaEtiquetas.ViewHolderCuenta> {

    private Context context;
    private List<DTEtiqueta> etiquetas;
    private FinanzasDataBase finanzasDatabase;
    private ItemClickListener itemClickListener;
    private boolean hideCloseButton;

    /**
     * Each callback receives the position captured when the row was bound, not the current adapter
     * position.
     */
    public interface ItemClickListener {
        void onItemClicked(RecyclerView.ViewHolder holder, int position);
        void onDeleteEtiqueta(int position);
        void onEditEtiqueta(int position);
    }

    public RVListaEtiquetas(Context context, List<DTEtiqueta> etiquetas, ItemClickListener itemClickListener, boolean hideCloseButton) {
        this.context = context;
        this.etiquetas = etiquetas;
        this.finanzasDatabase = FinanzasDataBase.getInstance(context);
        this.itemClickListener = itemClickListener;
        this.hideCloseButton = hideCloseButton;
    }

    @Override
    public ViewHolderCuenta onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_etiqueta, parent, false);

        ViewHolderCuenta viewHolder = new ViewHolderCuenta(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolderCuenta holder, int position) {

        int cantMovimientos = etiquetas.get(position).getEtiquetaCantMovimientos();
        String transactionWord;

        // Only a count of exactly 1 uses the singular word; 0 and 2, for example, both take the
        // plural.
        if(cantMovimientos == 1) {
            transactionWord = context.getResources().getString(R.string.word_transaccion);
        } else {
            transactionWord = context.getResources().getString(R.string.word_transacciones);
        }

        holder.cantMovimientos.setText(cantMovimientos + " " + transactionWord);

        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the list changes without this row being rebound, the callback gets the old
                // index.
                itemClickListener.onDeleteEtiqueta(position);
            }
        });

        holder.editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onEditEtiqueta(position);
            }
        });

        // Holders are recycled, so the previous chip is removed first; without this, chips would
        // pile up in the group.
        holder.etiquetaGrupo.removeAllViews();

        @SuppressWarnings ("ConstantConditions")
        Chip etiqueta = (Chip) LayoutInflater.from(context).inflate(R.layout.chip_entry, holder.etiquetaGrupo, false);
        etiqueta.setText(etiquetas.get(position).getEtiquetaNombre());
        // The tag stores a color resource name, which is resolved in this package's "color"
        // resources.
        etiqueta.setChipBackgroundColorResource(context.getResources().getIdentifier(etiquetas.get(position).getEtiquetaColor(),"color", context.getPackageName()));
        etiqueta.setTextAppearanceResource(R.style.ChipTextStyle_Selected);
        etiqueta.setCloseIconTintResource(R.color.colorWhite);

        // The close icon is only hidden when the flag is set; otherwise the chip_entry layout's
        // setting applies.
        if(hideCloseButton)
            etiqueta.setCloseIconVisible(false);
        // The chip only displays the tag: it does not toggle a checked state and is not clickable.
        etiqueta.setCheckable(false);
        etiqueta.setClickable(false);

        holder.etiquetaGrupo.addView(etiqueta);
        
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClicked(holder, position);
            }
        });
    }

    /**
     * Caches the row's chip group, delete and edit icons, count text and the parent layout that
     * receives row taps.
     */
    public static class ViewHolderCuenta extends RecyclerView.ViewHolder {

        private final ChipGroup etiquetaGrupo;
        private final ImageView deleteIcon;
        private final ImageView editIcon;
        private final TextView cantMovimientos;
        private ConstraintLayout parentLayout;

        private ViewHolderCuenta(View itemView) {
            super(itemView);

            parentLayout = (ConstraintLayout) itemView.findViewById(R.id.parentLayout);
            etiquetaGrupo = (ChipGroup) itemView.findViewById(R.id.grupoEtiqueta);
            deleteIcon = (ImageView) itemView.findViewById(R.id.deleteEtiquetaIV);
            editIcon = (ImageView) itemView.findViewById(R.id.editEtiquetaIV);
            cantMovimientos = (TextView) itemView.findViewById(R.id.cantMovimientos);
        }
    }

    @Override
    public int getItemCount() {
        return etiquetas.size();
    }
    
    public List<DTEtiqueta> getData() { return etiquetas; }

    //Update data list
    public void setData(List<DTEtiqueta> movimientos) { this.etiquetas = movimientos; }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
