/*
 * Shows a grid of color swatches, one for each entry in a typed array of color resources, and
 * marks the selected entry with a black background. For each row, onBindViewHolder generates a
 * square bitmap filled with that entry's color, sized from a dimension resource. Selection flows
 * two ways: a tap on the row reports the holder's position to the ItemSelectionListener, while a
 * tap on the image goes to a CategoriaAdapter built with this adapter and the position.
 */
package app.adapters;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ItemSelectionListener;
import app.util.BitmapGenerator;

public final class IconPickerAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;

    /**
     * Each entry is a color resource id, and getItemCount returns the array's length.
     */
    public final TypedArray colors;

    public ItemSelectionListener listener;

    /**
     * Each bound position is compared with this value to choose its background; a change shows
     * only after the rows are bound again.
     */
    public int selectedPosition;

    public final class IconViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ImageView colorImage;

        public IconViewHolder(View view) {
            super(view);
            this.colorImage = (ImageView) view.findViewById(2131362320);
            view.setOnClickListener(this);
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            ItemSelectionListener itemSelectionListener = IconPickerAdapter.this.listener;
            if (itemSelectionListener != null) {
                // getAdapterPosition gives the holder's current position, which can be
                // RecyclerView.NO_POSITION while a layout change is pending.
                itemSelectionListener.onItemSelected(getAdapterPosition());
            }
        }
    }

    public IconPickerAdapter(FragmentActivity activity, TypedArray typedArray, int selectedPosition) {
        this.inflater = LayoutInflater.from(activity);
        this.colors = typedArray;
        this.selectedPosition = selectedPosition;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.colors.length();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        Resources resources = view.getContext().getResources();
        int dimensionPixelSize = resources.getDimensionPixelSize(2131166175);
        // The entry's resource id, with -1 as the default when it is missing, is resolved to a
        // color, and a bitmap of dimensionPixelSize on each side is filled with it.
        Bitmap generate = new BitmapGenerator(holder.itemView.getContext()).createColorBitmap(dimensionPixelSize, dimensionPixelSize, resources.getColor(this.colors.getResourceId(position, -1)));
        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, generate);
        ImageView imageView = ((IconViewHolder) holder).colorImage;
        imageView.setImageDrawable(bitmapDrawable);
        if (this.selectedPosition == position) {
            holder.itemView.setBackgroundColor(Color.parseColor("#000000"));
        } else {
            View view2 = holder.itemView;
            view2.setBackgroundColor(view2.getResources().getColor(2131099992));
        }
        // The image has its own click listener, so taps on the image go to this handler and not to
        // the row's.
        imageView.setOnClickListener(new CategoriaAdapter(this, position));
        if (this.selectedPosition == position) {
            holder.itemView.setBackgroundColor(Color.parseColor("#000000"));
            // Clears any color filter on the selected swatch's image.
            imageView.setColorFilter((ColorFilter) null);
            return;
        }
        View view3 = holder.itemView;
        view3.setBackgroundColor(view3.getResources().getColor(2131099992));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = this.inflater.inflate(2131558719, viewGroup, false);
        return new IconViewHolder(inflate);
    }
}
