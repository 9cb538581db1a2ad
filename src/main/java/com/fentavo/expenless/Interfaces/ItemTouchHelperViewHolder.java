package com.fentavo.expenless.Interfaces;

public interface ItemTouchHelperViewHolder {

    //this interface is used to notify drag/swipe behaviour during events

    void onItemSelected();

    /**
     * Called when the drag or swipe ends, after onItemSelected.
     */
    void onItemClear();
}
