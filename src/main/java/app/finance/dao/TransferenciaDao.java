/*
 * Declares transferencia reads and writes: lookups by id, FS id, movement, account pair, cierre or
 * date range; deletions by those keys or by estado; and inserts and updates of TransferenciaRow.
 * Reads return raw ArrayList or DTTransferencia, while writes take the TransferenciaRow form.
 */
package app.finance.dao;

import com.fentavo.expenless.TiposDatos.DTTransferencia;

import java.util.ArrayList;
import java.util.Date;

import androidx.lifecycle.LiveData;

public interface TransferenciaDao {

    ArrayList getAllTransferencias();

    TransferenciaRow findTransferenciaRowById(int id);

    ArrayList findTransferenciasByCierre(int cierreId);

    ArrayList findTransferenciasByCuenta(int cuentaId);

    ArrayList findTransferenciasBetweenCuentas(int cuentaOrigenId, int cuentaDestinoId);

    DTTransferencia findTransferenciaByFSId(String fsId);

    DTTransferencia findTransferenciaByMovimientoId(int movimientoId);

    ArrayList listTransferencias();

    DTTransferencia findTransferenciaById(int id);

    ArrayList getTransferenciasPendientes();

    LiveData getTransferenciasLiveDataBetween(Date desde, Date hasta);

    void setTransferenciaFSId(int id, String fs);

    void deleteTransferenciasByCierre(int cierreId);

    void deleteTransferenciasByCuenta(int cuentaId);

    void deleteTransferencia(int id);

    void deleteTransferenciasByEstado(int estado);

    // ==== INSERT / UPDATE ====
    void insertTransferencias(TransferenciaRow... transferencias);

    long insertTransferencia(TransferenciaRow transferencia);

    void updateTransferencia(TransferenciaRow transferencia);


}
