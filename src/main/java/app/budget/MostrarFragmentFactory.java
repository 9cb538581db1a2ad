package app.budget;

import androidx.fragment.app.Fragment;

/**
 * Read-only view of a scanned receipt's items.
 */
public final class MostrarFragmentFactory {

    private MostrarFragmentFactory() {
    }

    public static Fragment createMostrarFragment(int reconocimientoId) {
        return ReceiptFragment.newInstance(reconocimientoId);
    }
}
