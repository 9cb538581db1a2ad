/*
 * Shows a grid of drawables from a typed array and lets the user choose one. The chosen entry is
 * drawn untinted on a background color set at construction. Each bind sets the image, applies a
 * dark tint when tinted is on and originalColors is off, and attaches a PositionClickListener.
 * That listener sets selectedPosition on both this adapter and its listener, then rebinds every
 * row. A tap on the row outside the image stores the holder's position on the listener only.
 */
package app.adapters;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ItemSelectionListener;

public final class ImageChoiceAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;

    public TypedArray images;

    /**
     * The tint applies only when this is true and originalColors is false.
     */
    public boolean tinted;

    public int selectedPosition;

    /**
     * A color resource id, resolved at bind time, used as the background of the selected row.
     */
    public int selectedColorRes;

    public boolean originalColors;

    public ItemSelectionListener listener;

    public final class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ImageView image;

        public ImageViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(2131362774);
            view.setOnClickListener(this);
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            ItemSelectionListener itemSelectionListener = ImageChoiceAdapter.this.listener;
            if (itemSelectionListener != null) {
                // Only the listener's field changes here; the adapter's selectedPosition and the
                // row backgrounds stay as they are until a PositionClickListener runs.
                itemSelectionListener.selectedPosition = getAdapterPosition();
            }
        }
    }

    public ImageChoiceAdapter(FragmentActivity activity, TypedArray typedArray, boolean tinted, int selectedPosition, int selectedColorRes, boolean originalColors) {
        this.inflater = LayoutInflater.from(activity);
        this.images = typedArray;
        this.tinted = tinted;
        this.selectedPosition = selectedPosition;
        this.selectedColorRes = selectedColorRes;
        this.originalColors = originalColors;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.images.length();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        imageViewHolder.image.setImageResource(this.images.getResourceId(position, -1));
        ImageView imageView = imageViewHolder.image;
        if (this.tinted && !this.originalColors) {
            // An opaque near-black applied through setColorFilter(int), which uses SRC_ATOP mode,
            // so each drawn pixel of the image becomes a dark silhouette.
            imageView.setColorFilter(Color.argb(255, 1, 1, 1));
        } else {
            imageView.setColorFilter((ColorFilter) null);
        }
        imageView.setOnClickListener(new PositionClickListener(this, position));
        if (this.selectedPosition == position) {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(this.selectedColorRes));
            // The selected image always loses its tint, even when tinting is on.
            imageView.setColorFilter((ColorFilter) null);
            return;
        }
        View view = holder.itemView;
        view.setBackgroundColor(view.getResources().getColor(2131099992));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = this.inflater.inflate(2131558733, viewGroup, false);
        return new ImageViewHolder(inflate);
    }
}
