package app.budget;

import androidx.fragment.app.Fragment;

/**
 * Editing view of a scanned receipt's recognized lines, paired into its items.
 */
public final class EditarFragmentFactory {

    private EditarFragmentFactory() {
    }

    public static Fragment createEditarFragment(int reconocimientoId) {
        return ReceiptLinesFragment.newInstance(reconocimientoId);
    }
}
