package loaders;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.fentavo.expenless.TiposDatos.DTEtiqueta;

import java.util.List;

import app.sync.ExpenseRepository;

/**
 * State of the tag screen: user, the tag repository, the tags shown and the one selected (-1 when
 * a new tag is being added).
 */
public final class AccountLoader extends AndroidViewModel {
    public String fsUserId;
    public final ExpenseRepository repository;
    public List<DTEtiqueta> etiquetas;
    public int selectedPosition = -1;

    public AccountLoader(@NonNull Application application) {
        super(application);
        repository = new ExpenseRepository(application);
    }
}
