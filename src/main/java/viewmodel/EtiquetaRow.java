package viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * View model of the main screen's reports, kept for the activity's lifetime.
 */
public final class EtiquetaRow extends ViewModel {
}
