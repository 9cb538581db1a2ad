/*
 * Declares reads and writes for MovimientoProgramadoExclusion rows, found by date, range, account,
 * movement or FS id, plus sync bookkeeping through the estado column.
 */
package app.finance.dao;

import java.util.ArrayList;
import java.util.Date;

public interface ExclusionDao {

    ArrayList listDt();

    ArrayList findExclusionsByFecha(int fecha, Date fecha2, int[] acciones);

    ArrayList findExclusionsInRange(int desde, Date hasta, Date hasta2, int[] acciones);

    ExclusionEntity findExclusionByFSId(String fsId);

    ExclusionEntity findExclusionById(int exclusionId);

    ArrayList listExclusionsOrdered();

    ArrayList findExclusionsBetween(int idmovimiento, Date fechaDesde, Date fechaHasta);

    void deleteAllExclusions();

    ArrayList findExclusionsByCuenta(int cuentaId);

    /**
     * Of the two inserts, only this one returns a value, a long; use it when the caller needs the
     * insert's result rather than insertExclusion.
     */
    long insertExclusionId(ExclusionEntity exclusion);

    void   insertExclusion(ExclusionEntity exclusion);
    void   updateExclusion(ExclusionEntity exclusion);

    void   setExclusionFSId(int exclusionId, String fsId);

    void   deleteExclusion(int exclusionId);

    void   deleteExclusionsByMovimiento(int movimientoProgramadoId);

    void   deleteExclusionsByCuenta(int cuentaId);

    ArrayList getAllExclusions();

    /** Synced exclusions left at estado 1 by a download (deleted remotely), as ExclusionEntity. */
    ArrayList listDeleted();
    
    /** Estado 2 (synced) for that exclusion. */
    void markSynced(int exclusionId);
}
