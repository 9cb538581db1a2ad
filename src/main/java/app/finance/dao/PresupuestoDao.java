/*
 * Declares Presupuesto reads and writes: writes that take a PresupuestoRow or an id, lookups by
 * month and year, year, account, granularity or FS id, and LiveData views for observers. Raw
 * ArrayList and LiveData types carry no element type, so callers cast each element.
 */
package app.finance.dao;

import com.fentavo.expenless.TiposDatos.DTPresupuesto;

import java.util.ArrayList;
import java.util.Date;

import androidx.lifecycle.LiveData;

public interface PresupuestoDao {
    long insertPresupuesto(PresupuestoRow presupuestoRow);
    void replacePresupuesto(PresupuestoRow presupuestoRow);
    void updatePresupuesto(PresupuestoRow presupuestoRow);
    void deletePresupuesto(int idPresupuesto);
    void deletePresupuestosByPeriod(int periodo);
    void deactivatePresupuesto(int idPresupuesto);
    void setPresupuestoFSId(int idPresupuesto, String fsid);
    void deletePresupuestosByCuenta(int idCuenta);
    /**
     * findPresupuesto takes mes before anio, while findPresupuestoDetail takes anio before mes, so
     * argument order differs between these two lookups.
     */
    PresupuestoRow findPresupuesto(int mes, int anio, int CuentaId);
    PresupuestoRow findPresupuestoRowByCuenta(int anio, int idCuenta);
    PresupuestoRow findPresupuestoByFSId(String FSId);
    DTPresupuesto getPresupuestoById(int idPresupuesto);
    ArrayList getAllPresupuestos();
    ArrayList getPresupuestosWithoutFSId();
    ArrayList findPresupuestosByGranularidad(int cuentaId);
    ArrayList findPresupuestosByCuenta(int granularidad, int cuentaId);
    ArrayList findPresupuestosByMes(int presupuestoId, int subcategoriaId, int categoriaId);
    Date getPresupuestoFechaActualizado(int granularidad);
    int countPresupuestos();
    LiveData getPresupuestoLiveData(int idPresupuesto);
    LiveData getPresupuestoLiveDataByCuenta(int granularidad, int cuentaId);
    ArrayList getPresupuestosLiveAll();
    ArrayList getPresupuestosLiveData();
    DTPresupuesto findPresupuestoDetail(int anio, int mes, int idCuenta);
    /**
     * findPresupuestoDetailByCuenta drops the month that findPresupuestoDetail takes, and
     * findPresupuestoRowByCuenta does the same compared with findPresupuesto.
     */
    DTPresupuesto findPresupuestoDetailByCuenta(int anio, int idCuenta);
    LiveData getPresupuestoLiveDataById(int idPresupuesto);
    ArrayList getPresupuestosByAnio(int idPresupuesto);
}
