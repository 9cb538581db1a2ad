package queries;

import android.content.Context;

import app.finance.dao.CardClosingRecord;
import app.util.DateUtils;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Movement queries of credit-card accounts: the open billing period and the movements of a
 * closing.
 */
public final class MovementQueries {

    /** Movements of the card account dated within the closing's period, both end days included. */
    public static List<DTMovimiento> findByCierre(Context context, int cuentaId, int cierreId) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(context);
        CardClosingRecord cierre = db.getTarjetaCierreDao().getById(cierreId);
        return db.getMovimientoDao().listByAccountsDates(new int[]{cuentaId}, cierre.fechaIni, cierre.fechaFin, 0, false);
    }

    /** Movements of the card account in its open billing period. */
    public static List<DTMovimiento> getPeriodMovements(Context context, DTCuenta cuenta) {
        Date start = getPeriodStart(cuenta);
        return FinanzasDataBase.getDatabase(context).getMovimientoDao()
                .listByAccountsDates(new int[]{cuenta.getCuentaId()}, start, getPeriodEnd(cuenta, start), 0, false);
    }

    /** The last closing day on or before today, at the start of the day. */
    public static Date getPeriodStart(DTCuenta cuenta) {
        Calendar today = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        start.setTime(DateUtils.startOfDay(today.getTime()));
        if (today.get(Calendar.DAY_OF_MONTH) < cuenta.getCuentaFechaCierre()) {
            start.add(Calendar.MONTH, -1);
        }
        start.set(Calendar.DAY_OF_MONTH, Math.min(cuenta.getCuentaFechaCierre(), start.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return start.getTime();
    }

    /** The next closing: one month after the period start. */
    public static Date getPeriodEnd(DTCuenta cuenta, Date start) {
        return DateUtils.addMonths(1, start);
    }
}
