package com.fentavo.expenless.Interfaces;

/**
 * onItemMove returns whether the move was accepted.
 */
public interface ItemTouchHelperAdapter {
    //this interface is used to notify drag/swipe events

    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * Receives the position of the item that was swiped away.
     */
    void onItemDismiss(int position);
}
