package app.touch;

/**
 * A list adapter whose rows can be dragged to a new position or swiped away.
 */
public interface ItemTouchAdapter {
    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
