/*
 * Holds one movement repository for the search screen. It is built from the application in the
 * constructor and kept for the view model's lifetime.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.sync.MovimientoRepo;

/**
 * The search screen's movement repository, kept across re-creation.
 */
public final class BusquedaViewModel extends AndroidViewModel {
    public final MovimientoRepo repository;

    public BusquedaViewModel(Application application) {
        super(application);
        repository = new MovimientoRepo(application);
    }
}
