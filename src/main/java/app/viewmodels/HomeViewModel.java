package app.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.fentavo.expenless.TiposDatos.DTQueryParms;

import java.util.Date;

/**
 * State of the home screen: the accounts shown, the month on screen and the repository that loads
 * its data.
 */
public class HomeViewModel extends AndroidViewModel {
    public int[] filterIds;
    public int filterType;
    public Date startDate;
    public Date endDate;
    public DTQueryParms query;
    public final HomeRepository homeRepository;

    public HomeViewModel(Application application) {
        super(application);
        homeRepository = new HomeRepository(application);
    }
}
