/*
 * Marks the clicked image position as selected on both the ImageChoiceAdapter and its listener.
 */
package app.adapters;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final ImageChoiceAdapter adapter;

    public final int position;

    public PositionClickListener(ImageChoiceAdapter imageChoiceAdapter, int position) {
        this.adapter = imageChoiceAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageChoiceAdapter imageChoiceAdapter = this.adapter;
        int selected = imageChoiceAdapter.selectedPosition = this.position;
        imageChoiceAdapter.listener.selectedPosition = selected;
        // A full refresh is needed because the previously selected row must also get its plain
        // background and its tint back.
        imageChoiceAdapter.notifyDataSetChanged();
    }
}
