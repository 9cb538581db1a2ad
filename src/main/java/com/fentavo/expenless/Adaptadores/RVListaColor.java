/*
 * Shows a grid of color swatches taken from a TypedArray of color resources and reports which one
 * is tapped. Each bind draws a circular tile through GenerarIconoMovimiento with empty text, sized
 * by the size_circulo_color dimension. A tap on a cell goes to the registered ItemClickListener
 * with the cell's adapter position. setData swaps the array without notifying the view.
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

import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Auxiliares.GenerarIconoMovimiento;
import com.fentavo.expenless.R;

public class RVListaColor extends RecyclerView.Adapter<RVListaColor.ColorsViewHolder> {

    private final LayoutInflater mInflater;
    /**
     * Read on every bind and every getItemCount, so the TypedArray must not be recycled while the
     * adapter is in use.
     */
    private TypedArray colors;
    private ItemClickListener mClickListener;

    // data is passed into the constructor
    public RVListaColor(Context context, TypedArray colors) {
        this.mInflater = LayoutInflater.from(context);
        this.colors = colors;
    }

    // inflates the cell layout from xml when needed
    @Override
    public ColorsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_color, parent, false);
        return new ColorsViewHolder(view);
    }

    // binds the color circle to the ImageView in each cell
    @Override
    public void onBindViewHolder(ColorsViewHolder holder, int position) {
        final Resources resources = holder.itemView.getContext().getResources();

        int iconSize = resources.getDimensionPixelSize(R.dimen.size_circulo_color);

        // getResourceId returns -1 when an entry is not a resource reference, and getColor then
        // fails for that cell.
        Bitmap tileBitmap = new GenerarIconoMovimiento(holder.itemView.getContext(), 0).getLetterTile("", "", iconSize, iconSize, resources.getColor(colors.getResourceId(position, -1)));

        holder.iconIV.setImageDrawable(new BitmapDrawable(resources, tileBitmap));
    }

    // total number of cells
    @Override
    public int getItemCount() {
        return colors.length();
    }

    //Update data list
    public void setData(TypedArray colors) { this.colors = colors; }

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
            // Clicks are ignored until a listener is set. getAdapterPosition can be
            // RecyclerView.NO_POSITION (-1) when the holder is no longer bound to an item.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // receives item click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
