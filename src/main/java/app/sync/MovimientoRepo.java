package app.sync;

import android.content.Context;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import java.util.List;

import app.finance.dao.MovimientoDao;

/**
 * Movement DAO of the shared database and the last movement list loaded through it.
 */
public final class MovimientoRepo {
    public final MovimientoDao movimientoDao;
    public List<DTMovimiento> movimientos;
    public final Context context;

    public MovimientoRepo(Context context) {
        this.context = context;
        this.movimientoDao = FinanzasDataBase.getDatabase(context).getReconocimientoItemTempDao();
    }
}
