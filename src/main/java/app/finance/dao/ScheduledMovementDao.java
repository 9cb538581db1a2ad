/*
 * Declares the scheduled-movement reads and writes: list reads return raw ArrayLists, single reads
 * return a DTMovimientoProgramado, writes take a ScheduledMovement, and two methods return
 * LiveData. For sync, resetSync must run before a download and listDeleted after it.
 */
package app.finance.dao;

import androidx.lifecycle.LiveData;

import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;

import java.util.ArrayList;
import java.util.Date;

public interface ScheduledMovementDao {
    ArrayList getAllOrdered();

    ArrayList getByCuentaId(int cuentaId);

    ArrayList getByCategoria(int catId);

    ArrayList getAllEnabled();

    ArrayList getAllDisabled();

    DTMovimientoProgramado getById(int movId);

    ArrayList getBySubCategoriaId(int subCategoriaId);

    ArrayList getAll();

    ArrayList getPendingMovimientos();

    DTMovimientoProgramado getByFsId(String fsId);

    void deleteById(int movId);

    void deleteByCuentaId(int cuentaId);

    ArrayList getAllUnsynced();

    DTMovimientoProgramado getDetailById(int movId);

    ArrayList getByIds(int[] ids);

    long insert(ScheduledMovement mov);

    /**
     * Returns LiveData rather than a list, so callers observe results as they change instead of
     * reading them once; observeAll works the same way for every row.
     */
    LiveData observeByCuentaId(int cuentaId);

    void updateFechaUltimoMov(int movId, Date fecha);

    void updateFsId(int movId, String fsId);

    ArrayList getAllActive();

    ArrayList getByPeriodoAndIds(int anio, int mes, int[] ids);

    void update(ScheduledMovement mov);

    LiveData observeAll();

    void delete(ScheduledMovement mov);

    /** Estado for every synced scheduled movement (before a download). */
    void resetSync(int estado);

    /** Synced scheduled movements left at estado 1 by a download (deleted remotely). */
    ArrayList listDeleted();

    /** Estado 2 (synced) for that scheduled movement. */
    void markSynced(int movimientoProgramadoId);
}
