package app.budget;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMovimientoAnalisis;
import com.fentavo.expenless.TiposDatos.DTReconocimiento;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.util.Date;
import java.util.List;

import app.finance.dao.ReconocimientoDao;
import app.finance.dao.ReconocimientoDao2;

/**
 * State of the receipt screen (ReceiptFragment): the receipt, its account, ticket and items, their
 * analysis, the default subcategory for items without one (currencyFormat) and the cloud user id.
 */
public class ReceiptViewModel extends AndroidViewModel {

    /** The receipt and item DAOs the screen observes. */
    public static final class Repository {
        public final ReconocimientoDao recognitionDao;
        public final ReconocimientoDao2 itemDao;

        public Repository(FinanzasDataBase database) {
            recognitionDao = database.getReconocimientoDao();
            itemDao = database.getReconocimientoDao2();
        }
    }

    public final Repository repository;
    public int reconocimientoId;
    public DTReconocimiento reconocimiento;
    public DTMovimientoAnalisis analisis = new DTMovimientoAnalisis();
    public int cuentaId;
    public DTCuenta cuenta;
    public Date fechaTicket;
    public String ticket;
    public Uri ticketUri;
    public String cloudId;
    public List<DTReconocimientoItem> items;
    public DTSubCategoria currencyFormat;

    public ReceiptViewModel(Application application) {
        super(application);
        repository = new Repository(FinanzasDataBase.getDatabase(application));
    }
}
