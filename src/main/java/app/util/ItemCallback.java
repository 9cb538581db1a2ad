package app.util;

/**
 * The picker dialog handed back to an ItemListener, so the listener can close it.
 */
public interface ItemCallback {
    void dismiss();
}
