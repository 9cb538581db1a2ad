package app.finance.dao;

import com.fentavo.expenless.TiposDatos.DTPresupuesto;

import java.util.ArrayList;
import java.util.Date;

import androidx.lifecycle.LiveData;

/**
 * Room access to presupuestos. List methods return a raw ArrayList, so callers cast each element.
 */
public interface PresupuestoDao {

    long insertPresupuesto(PresupuestoRow row);

    void updatePresupuesto(PresupuestoRow row);

    void deactivatePresupuesto(int id);

    ArrayList getPresupuestosLiveAll();

    LiveData getPresupuestoLiveData(int id);

    ArrayList getPresupuestosLiveData();

    void deletePresupuesto(int presupuestoId);

    ArrayList findPresupuestosByCuenta(int cuentaId);

    /**
     * Returns the count as an int.
     */
    int countPresupuestos();

    void deletePresupuestosByCuenta(int cuentaId);

    void deletePresupuestosByGranularidad(int granularidad);

    // —— Inserción/actualización ——
    void replacePresupuesto(PresupuestoRow entity);

    // —— Lecturas básicas ——
    ArrayList getAllPresupuestos();

    PresupuestoRow findPresupuestoByFSId(String fsId);

    ArrayList getPresupuestosOrdered();

    ArrayList findPresupuestosByGranularidad(int granularidad);

    ArrayList getPresupuestosByAnio(int anio, int granularidad);

    ArrayList findPresupuestosByMes(int granularidad, int anio, int mes);

    /**
     * Here fecha is an int, while PresupuestoRow keeps its dates as Date.
     */
    PresupuestoRow findPresupuesto(int cuentaId, int granularidad, int fecha);

    /**
     * Returns the DTO form, while findPresupuestoByFSId returns the flat row.
     */
    DTPresupuesto findDTPresupuestoById(int id);

    DTPresupuesto findPresupuestoDetail(int granularidad, int anio, int mes);

    DTPresupuesto findPresupuestoDetailByCuenta(int cuentaId, int granularidad);

    PresupuestoRow findPresupuestoRowByCuenta(int cuentaId, int granularidad);

    LiveData getPresupuestoLiveDataById(int id);

    LiveData getPresupuestoLiveDataByCuenta(int cuentaId, int granularidad);

    void setPresupuestoFSId(int id, String fsId);

    /**
     * Reads one Date for the given id.
     */
    Date getPresupuestoFechaActualizado(int id);
}
