/*
 * Shows a grid of color swatches built from a TypedArray of color resources and reports a tap by
 * its position. The Context passed in must implement NoticeDialogListener, because the constructor
 * casts it and every click calls onSeleccionarColorClick with the tapped index. An optional
 * ItemClickListener gets the same tap first. setData only replaces the array, and the grid shows
 * it once the adapter is notified.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Auxiliares.GenerarIconoMovimiento;
import com.fentavo.expenless.R;

public class RVListaGridSeleccionarColor extends RecyclerView.Adapter<RVListaGridSeleccionarColor.ColorsViewHolder> {
    private final LayoutInflater mInflater;
    private TypedArray colors;
    private ItemClickListener mClickListener;
    NoticeDialogListener listener;

    // data is passed into the constructor
    public RVListaGridSeleccionarColor(Context context, TypedArray colors) {
        this.mInflater = LayoutInflater.from(context);
        this.colors = colors;
        // The cast throws ClassCastException when the context does not implement
        // NoticeDialogListener.
        this.listener = (NoticeDialogListener) context;
    }

    // inflates the row layout from xml when needed
    @Override
    @NonNull
    public ColorsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_color, parent, false);
        return new ColorsViewHolder(view);
    }

    // binds a colored circle to the ImageView in each cell
    @Override
    public void onBindViewHolder(@NonNull ColorsViewHolder holder, final int posItem) {
        final Resources res = holder.itemView.getContext().getResources();
        final int sizeImage = res.getDimensionPixelSize(R.dimen.size_circulo_color);
        // Each bind creates a new GenerarIconoMovimiento and asks it for a square bitmap of
        // size_circulo_color pixels on each side.
        GenerarIconoMovimiento mDrawableBuilder = new GenerarIconoMovimiento(holder.itemView.getContext(), 0);
        // The color resource id at this position is resolved through Resources.getColor. An entry
        // that is not a resource yields -1, which getColor rejects with
        // Resources.NotFoundException.
        Bitmap bitmap = mDrawableBuilder.getLetterTile("", "", sizeImage, sizeImage, res.getColor(colors.getResourceId(posItem, -1)));
        holder.iconIV.setImageDrawable(new BitmapDrawable(res, bitmap));
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // The cell count follows the length of whichever TypedArray is current.
        return colors.length();
    }

    public void setData(TypedArray colors) {
        this.colors = colors;
    }

    // stores and recycles views as they are scrolled off screen
    public class ColorsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iconIV;

        ColorsViewHolder(View itemView) {
            super(itemView);
            iconIV = itemView.findViewById(R.id.colorIV);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The optional listener runs before the host callback. Both receive
            // getAdapterPosition(), which is NO_POSITION (-1) while the item has no bound
            // position.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
            final Resources res = iconIV.getContext().getResources();
            listener.onSeleccionarColorClick(getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface NoticeDialogListener {
        void onSeleccionarColorClick(int posItem);
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }


}
