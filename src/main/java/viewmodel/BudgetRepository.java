package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.fentavo.expenless.TiposDatos.DTPresupuesto;

import java.util.HashMap;
import java.util.List;

/**
 * Activity-scoped budget state of the budget pager: the budget and the groups loaded for each page
 * position, and the repository they come from.
 */
public class BudgetRepository extends AndroidViewModel {
    public final app.sync.BudgetRepository syncRepository;
    public final HashMap<Integer, DTPresupuesto> budgetsByPosition = new HashMap<>();
    public final HashMap<Integer, List> groupsByPosition = new HashMap<>();
    public DTPresupuesto budget;

    public BudgetRepository(Application application) {
        super(application);
        syncRepository = new app.sync.BudgetRepository(application);
    }
}
