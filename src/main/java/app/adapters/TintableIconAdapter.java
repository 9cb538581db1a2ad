/*
 * Fills a RecyclerView grid with drawables taken from a TypedArray, optionally tinting every one
 * near-black. On a tap it passes the drawable's resource id to the hosting activity, which must
 * implement IconTapListener for the constructor's cast to succeed. The icons and tinted fields are
 * public and mutable, but a change only shows when items are bound again.
 */
package app.adapters;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.R;

/**
 * Shows a grid of icons for selection by the user
 */
public final class TintableIconAdapter extends RecyclerView.Adapter<TintableIconAdapter.ImageViewHolder> {
    public final LayoutInflater inflater;
    public final IconTapListener listener;
    public TypedArray icons;
    public boolean tinted;

    public interface IconTapListener {
        void onItemSelected(int drawableResId);
    }


    public TintableIconAdapter(AppCompatActivity activity, TypedArray icons, boolean tinted) {
        this.inflater =  LayoutInflater.from(activity);
        this.icons = icons;
        this.tinted = tinted;
        this.listener = (IconTapListener) activity;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.partial_tintable_icon_item,parent, false);
        return new ImageViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.icon.setImageResource(icons.getResourceId(position,-1));
        // The filter is set in both branches because holders are recycled. Clearing it with null
        // keeps an earlier tint from carrying over.
        if(this.tinted){
            // setColorFilter(int) uses SRC_ATOP, so the icon's shape is painted opaque near-black.
            holder.icon.setColorFilter(Color.argb(255, 1, 1, 1));
        }else{
            holder.icon.setColorFilter(null);
        }

    }

    @Override
    public int getItemCount() {
        return icons.length();
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView icon;

        public ImageViewHolder(View view) {
            super(view);
            this.icon =  view.findViewById(R.id.imageGridImage);
            view.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            Resources resources = icon.getContext().getResources();

            // The id is read from the current icons array at tap time. Unlike IconPickerAdapter2,
            // it passes a resource id, which is -1 when the entry is not a resource.
            listener.onItemSelected(icons.getResourceId(getAdapterPosition(),-1));
        }
    }
}
