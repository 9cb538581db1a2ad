/*
 * Shows a RecyclerView of colour swatches, one for each entry of a TypedArray of colour resources,
 * and reports taps through a listener. Each bind draws a square bitmap, sized by the swatch_size
 * dimension and filled with that entry's colour. A tap passes the row's position and the fixed
 * extraValue to listener, which must implement ItemSelectListener.
 */
package app.adapters;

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

import com.fentavo.expenless.R;

import app.util.BitmapGenerator;

public final class ColorPickerAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public final TypedArray colors;
    /**
     * Passed unchanged with every selection, so one listener can tell which picker a tap came
     * from.
     */
    public final int extraValue;
    /**
     * Typed as Object but cast to ItemSelectListener on every tap, so any other type fails with
     * ClassCastException. While it is null, taps do nothing.
     */
    public Object listener;

    public ColorPickerAdapter(Context context, TypedArray colors, int extraValue)
    {
        this.inflater = LayoutInflater.from(context);
        this.colors = colors;
        this.extraValue = extraValue;
    }

    @Override
    public int getItemCount() {
        return colors.length();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        ColorHolder vh = (ColorHolder) holder;

        Context context = vh.itemView.getContext();

        Resources res = context.getResources();
        int size = res.getDimensionPixelSize(R.dimen.swatch_size);
        // Each entry must be a colour resource: a non-resource entry yields -1, which getColor
        // cannot resolve.
        int colorResource = this.colors.getResourceId(position, -1);
        // Width and height both use the dimension's pixel size, so the swatch is square.
        Bitmap bitmap =  new BitmapGenerator(vh.itemView.getContext()).createColorBitmap(size, size, res.getColor(colorResource));

        BitmapDrawable drawable = new BitmapDrawable(res, bitmap);

        vh.swatchImage.setImageDrawable(drawable);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = this.inflater.inflate(R.layout.color_row_item, parent, false);

        final ColorHolder colorHolder = new ColorHolder(itemView);

        return colorHolder;
    }

    public interface ItemSelectListener
    {
        void onItemSelected(int position, int value);
    }

    /**
     * Non-static, so onClick can reach the adapter's listener and extraValue.
     */
    public final class ColorHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public final ImageView swatchImage;

        public ColorHolder(View itemView)
        {
            super(itemView);
            this.swatchImage = itemView.findViewById(R.id.swatchImageView);
            itemView.setOnClickListener(this);
        }

        public void onClick(View v)
        {
            // getAdapterPosition gives the row's current position, or -1 when the row no longer
            // has one.
            if (ColorPickerAdapter.this.listener != null)
                ((ColorPickerAdapter.ItemSelectListener)ColorPickerAdapter.this.listener).onItemSelected(getAdapterPosition(), ColorPickerAdapter.this.extraValue);
        }
    }
}
