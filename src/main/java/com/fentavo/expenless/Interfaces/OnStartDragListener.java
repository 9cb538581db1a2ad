/*
 * Callback that lets a list item ask its owner to start dragging its view holder.
 */
package com.fentavo.expenless.Interfaces;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
