/*
 * Shows a grid of icons from a TypedArray of drawable resources and reports the chosen icon's
 * resource id to the host. The Context passed in must implement NoticeDialogListener. A tap goes
 * first to the optional ItemClickListener with its position, then to onSeleccionarIconoClick with
 * the resource id at that position. The blackTint flag decides at bind time whether each icon gets
 * a near-black color filter. setBlackTint and setData only change state, so their effect shows on
 * the next bind.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.R;

public class RVListaGridSeleccionarIcono extends RecyclerView.Adapter<RVListaGridSeleccionarIcono.IconosViewHolder> {
    private final LayoutInflater mInflater;
    private TypedArray iconos;
    private ItemClickListener mClickListener;
    private boolean blackTint;
    NoticeDialogListener listener;

    // data is passed into the constructor
    public RVListaGridSeleccionarIcono(Context context, TypedArray iconos,boolean blackTint) {
        this.mInflater = LayoutInflater.from(context);
        this.iconos = iconos;
        // The cast throws ClassCastException when the context does not implement
        // NoticeDialogListener.
        this.listener = (NoticeDialogListener) context;
        this.blackTint=blackTint;
    }

    // inflates the row layout from xml when needed
    @Override
    @NonNull
    public IconosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_icono, parent, false);
        return new IconosViewHolder(view);
    }

    // binds the icon to the ImageView in each cell
    @Override
    public void onBindViewHolder(@NonNull IconosViewHolder holder, final int posItem) {
        holder.iconIV.setImageResource(iconos.getResourceId(posItem, -1));
        // The filter is cleared in the else branch because a recycled holder may still carry the
        // tint from an earlier bind.
        if (this.blackTint) {
            holder.iconIV.setColorFilter(Color.argb(255, 1, 1, 1));
        } else {
            holder.iconIV.setColorFilter(null);
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // The cell count follows the length of whichever TypedArray is current.
        return iconos.length();
    }

    public void setBlackTint(boolean blackTint) {
        this.blackTint=blackTint;
    }

    public void setData(TypedArray iconos) {
        this.iconos = iconos;
    }

    // stores and recycles views as they are scrolled off screen
    public class IconosViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iconIV;

        IconosViewHolder(View itemView) {
            super(itemView);
            iconIV = itemView.findViewById(R.id.iconoIV);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
            final Resources res = iconIV.getContext().getResources();
            // Sends the drawable resource id rather than the position. An entry that is not a
            // resource gives -1.
            listener.onSeleccionarIconoClick(iconos.getResourceId(getAdapterPosition(), -1));
        }
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface NoticeDialogListener {
        void onSeleccionarIconoClick(int icono);
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }


}
