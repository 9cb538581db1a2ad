package viewmodels;

import androidx.lifecycle.ViewModel;

import com.google.firebase.firestore.FirebaseFirestore;

/**
 * User and cloud database of the category/subcategory report screens, kept across re-creation.
 */
public final class ChartManager extends ViewModel {
    public String userId;
    public FirebaseFirestore remoteDatabase;
}
