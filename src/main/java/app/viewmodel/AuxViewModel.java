package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.sync.CategoryManager;

/**
 * The categories and subcategories the receipt screen files items under.
 */
public final class AuxViewModel extends AndroidViewModel {
    public final CategoryManager categoryManager;

    public AuxViewModel(Application application) {
        super(application);
        categoryManager = new CategoryManager(application);
    }
}
