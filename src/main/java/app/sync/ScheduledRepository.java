/*
 * Plain holder with public mutable fields and no constructor, so its creator must set application
 * and programmedDao before the scheduled sync listeners use them.
 */
package app.sync;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;

import java.util.List;

import app.finance.dao.ReconocimientoDao2;
import app.finance.dao.ReconocimientoLinkDao;
import app.finance.dao.ScheduledMovementDao;
import app.finance.dao.TransferenciaDao;

public final class ScheduledRepository {
    public TransferenciaDao movementDao;
    public ReconocimientoDao2 accountDao;
    public ReconocimientoLinkDao tagDao;
    public ScheduledMovementDao programmedDao;
    public Application application;

    /**
     * Starts null; ScheduledMovementsLoadListener replaces it after each successful download.
     */
    public LiveData<List<DTMovimientoProgramado>> scheduledList;
}
