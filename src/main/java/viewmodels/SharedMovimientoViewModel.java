package viewmodels;

import androidx.lifecycle.ViewModel;

/**
 * View model the movement editor creates for state shared with its dialogs; it holds nothing yet.
 */
public final class SharedMovimientoViewModel extends ViewModel {
}
