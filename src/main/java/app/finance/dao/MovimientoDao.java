/*
 * Declares read, count, delete and write operations on movement records, keyed by account ids,
 * date ranges, category ids, scheduled-movement ids and FSId strings. Single lookups return
 * DTMovimiento and lists return raw ArrayLists. The live variants return LiveData rather than a
 * one-off result. Writes take a MovimientoData rather than a DTMovimiento.
 */
package app.finance.dao;

import androidx.lifecycle.LiveData;

import com.fentavo.expenless.TiposDatos.DTMovimiento;

import java.util.ArrayList;
import java.util.Date;

public interface MovimientoDao {
    ArrayList listByCuentaId(int idCuenta);

    ArrayList listBasic();

    ArrayList listAll();

    LiveData liveByCuentaId(int idCuenta);

    ArrayList listByDatesRange(int[] cuentas, Date from, Date to);

    /**
     * Takes a set of account ids and a date range, plus a state int, a value int and two boolean
     * switches.
     */
    ArrayList listFiltered(int[] cuentas, Date from, Date to, int estado, boolean programado, int valor, boolean campoNoAdjunto);

    ArrayList listByIds(int[] ids);

    ArrayList listByProgramado(int idProg);

    DTMovimiento findMovimiento(int id);

    DTMovimiento loadMovimiento(int id);

    LiveData liveFiltered(int[] cuentas, Date from, Date to, int estado, boolean entreProg, boolean campoNoAdjunto, boolean valor);

    /**
     * Takes a date range and a text value, plus four optional filters, each a boolean flag paired
     * with its own id array.
     */
    LiveData liveByDatesDato(Date from, Date to, String dato, boolean firstFilter, int[] firstIds, boolean secondFilter,
            int[] secondIds, boolean thirdFilter, int[] thirdIds, boolean fourthFilter, int[] fourthIds);

    /**
     * Returns a single Date computed over the given account ids.
     */
    Date minFecha(int[] cuentas);

    Date maxFecha(int[] cuentas);

    ArrayList listAllPending();

    ArrayList listRecent(int limit);

    LiveData liveAllDescending();

    /**
     * These three writes take the same holder type; only the insert returns a value, a long.
     */
    void updateMovimiento(MovimientoData movimiento);

    void replaceMovimiento(MovimientoData movimiento);

    long insertMovimiento(MovimientoData movimiento);

    LiveData liveByAccountsDates(int[] cuentas, Date from, Date to, int entreProg, boolean campoNoAdjunto);

    ArrayList listByAccountsDates(int[] cuentas, Date from, Date to, int entreProg, boolean campoNoAdjunto);

    ArrayList listBySubCategorias(int[] cuentas, Date from, Date to, int[] subCuentas);

    ArrayList listByCategoriesDates(int[] cuentas, Date from, Date to, int[] subCategorias);

    ArrayList listByCuentaAndState(int[] cuentas, int estado);

    int countPending(int cuentaId);
    int countActive(int cuentaId);

    int countByIds(int[] subCategoria);

    int countByCuentaId(int id);
    int countByCategoria(int categoriaId);

    ArrayList listByCuentaOrdered(int idCuenta);

    ArrayList listByCuentaDates(int idCuenta, Date from, Date to, int[] subCategoriasId);

    ArrayList listByCategoria(int idSubCategoria);

    /** Every movement of one category's subcategories (any account, date or sign), newest first. */
    ArrayList getMovimientosCategoria(int categoriaId);

    /** Every movement of one subcategory (any account, date or sign), newest first. */
    ArrayList getMovimientosSubCategoria(int subCategoriaId);

    /**
     * Pairs a local int id with an FSId string; lookup and delete by FSId follow below.
     */
    void updateFsId(int id, String fsId);

    DTMovimiento findByFsIdMovimiento(String fsId);

    void deleteByFsId(String fsId);

    void deleteById(int id);

    void deleteByAccount(int MovimientoCuentaId);

    ArrayList listByIdsOrdered(int[] ids);

    ArrayList listPending();

    ArrayList listMovimientos();

    ArrayList listAllMovimientos();

    ArrayList listByCuentas(int[] cuentas);
}
