package app.listeners;

/**
 * Hears the row chosen in a picker grid (IconPickerAdapter, ImageChoiceAdapter); selectedPosition
 * holds the last one chosen.
 */
public class ItemSelectionListener {

    public int selectedPosition;

    public void onItemSelected(int position) {
        this.selectedPosition = position;
    }
}
