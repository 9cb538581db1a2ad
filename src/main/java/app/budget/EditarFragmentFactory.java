package app.budget;

import androidx.fragment.app.Fragment;

/**
 * Editing view of a scanned receipt's items.
 */
public final class EditarFragmentFactory {

    private EditarFragmentFactory() {
    }

    public static Fragment createEditarFragment(int reconocimientoId) {
        return ReceiptFragment.newInstance(reconocimientoId, true);
    }
}
