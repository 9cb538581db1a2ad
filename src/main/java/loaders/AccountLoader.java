package loaders;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.fentavo.expenless.TiposDatos.DTEtiqueta;

import java.util.List;

import app.sync.ExpenseRepository;

/**
 * State of the tag screen (ActivityTrabajarEtiquetas): user id, tag repository, the tags shown and
 * the row picked for editing or deleting (-1 = none, a new tag).
 */
public final class AccountLoader extends AndroidViewModel {
    public String fsUserId;
    public final ExpenseRepository repository;
    public List<DTEtiqueta> etiquetas;
    public int selectedPosition = -1;

    public AccountLoader(Application application) {
        super(application);
        repository = new ExpenseRepository(application);
    }
}
