package app.util;

/**
 * Receives the item tapped in a picker dialog, together with the dialog.
 */
public interface ItemListener<T> {
    void onItemClick(ItemCallback callback, T item);
}
