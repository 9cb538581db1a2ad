package app.adapters;

import android.view.View;

/**
 * Swatch tap of IconPickerAdapter: the swatch becomes the selected one, the listener (if any)
 * hears it and the rows are bound again, as PositionClickListener does for ImageChoiceAdapter.
 */
public final class CategoriaAdapter implements View.OnClickListener {

    public final IconPickerAdapter adapter;

    public final int position;

    public CategoriaAdapter(IconPickerAdapter iconPickerAdapter, int position) {
        this.adapter = iconPickerAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        adapter.selectedPosition = position;
        if (adapter.listener != null) {
            adapter.listener.onItemSelected(position);
        }
        adapter.notifyDataSetChanged();
    }
}
