/*
 * Turns each entry of a TypedArray of colour resources into a square, solid-colour bitmap in a
 * RecyclerView and reports taps to the hosting activity. The activity has to implement
 * IconSelectListener, or the cast in the constructor throws ClassCastException. A tap passes the
 * adapter position rather than the colour resource, so the receiver must look the colour up in the
 * same array.
 */
package app.adapters;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.R;

import app.util.BitmapGenerator;

/**
 * Shows a grid of colour swatches for selection by the user
 */
public final class IconPickerAdapter2 extends RecyclerView.Adapter<IconPickerAdapter2.IconViewHolder> {

    public final LayoutInflater inflater;
    public final IconSelectListener listener;
    public final TypedArray icons;
    public interface IconSelectListener {

        /**
         * Receives the adapter position of the tapped swatch, as sent from IconViewHolder.onClick.
         */
        void onColorPicked(int iconRes);
    }


    public IconPickerAdapter2(AppCompatActivity activity, TypedArray icons) {
        this.inflater =  LayoutInflater.from(activity);
        this.icons = icons;
        this.listener = (IconSelectListener) activity;
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.partial_icon_item,parent, false);
        return new IconViewHolder(view);
    }
    @Override
    public void onBindViewHolder(IconViewHolder holder, int position) {
        Resources resources = holder.itemView.getContext().getResources();
        // Width and height read the same dimension, so each swatch is square.
        int w = resources.getDimensionPixelSize( R.dimen.widget_icon_size);
        int h = resources.getDimensionPixelSize( R.dimen.widget_icon_size);

        // A new generator and bitmap are created on every bind; nothing is cached between
        // positions.
        BitmapGenerator bg = new BitmapGenerator(holder.itemView.getContext());
        // Each entry must be a colour resource. If it is not, getResourceId returns -1 and
        // getColor throws Resources.NotFoundException.
        Bitmap b = bg.createColorBitmap(w, h,resources.getColor(icons.getResourceId(position, -1)));

        BitmapDrawable d = new BitmapDrawable(resources, b);

        holder.icon.setImageDrawable(d);

    }

    @Override
    public int getItemCount() {
        // The item count is the array length, so the TypedArray must not be recycled while the
        // adapter is in use.
        return icons.length();
    }

    public final class IconViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView icon;

        public IconViewHolder(View view) {
            super(view);
            this.icon =  view.findViewById(R.id.iconGridImage);
            view.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            Resources resources = icon.getContext().getResources();

            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the item is being
            // removed, and that value is passed on unchanged.
            listener.onColorPicked(getAdapterPosition());
        }
    }
}
