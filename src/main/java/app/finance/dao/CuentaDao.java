package app.finance.dao;

import androidx.lifecycle.LiveData;

import com.fentavo.expenless.TiposDatos.DTCuenta;

import java.util.ArrayList;

/**
 * Data access for accounts. List methods return a raw ArrayList. The entity form and the DT form
 * of an account come from separate methods.
 */
public interface CuentaDao {
   long insert(Cuenta cuenta);

   void insertAll(Cuenta... cuentas);

   void update(Cuenta cuenta);

   void delete(Cuenta cuenta);

   void deleteById(int cuentaId);

   DTCuenta getDtById(int cuentaId);

   Cuenta getByFsId(String fsId);

   DTCuenta getDtByFsId(String fsId);

   ArrayList listDt();

   ArrayList listAllDt();

   LiveData getLiveAll();

   int count3();

   int getMaxId();

   DTCuenta getDtByName(String nombre);

   ArrayList getAll();

   ArrayList listByMoneda(int monedaId);

   ArrayList listByMonedaId(int monedaId);

   ArrayList listOrdered();

   void updateFsId(int id, String fbConfiFsId);

   void updateOrden(int id, int ord);

   void deleteByMonedaId(int monedaId);

   ArrayList listVisible();

   ArrayList getByIds(int[] ids);

   ArrayList getDtByIds(int[] ids);

   ArrayList listAllCuentas();

   DTCuenta getDtByIdAlt(int cuentaId);

    /** Card accounts. */
    ArrayList listTarjetas();
    
    /** Synced accounts left at estado 1 by a download (deleted remotely). */
    ArrayList listDeleted();
    
    /** Estado 2 (synced) for that account. */
    void markSynced(int cuentaId);

    /** That estado for every account with a cloud id (TransferCleanupStatement variant 1). */
    void resetSync(int estado);
}
