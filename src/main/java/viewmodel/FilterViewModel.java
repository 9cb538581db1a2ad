package viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Date;

/**
 * Filters shared by the main screen's reports: whether transfers count and the earliest date.
 */
public final class FilterViewModel extends ViewModel {
    public boolean incluirTransferencias;
    public Date fechaMinima;
}
