package app.finance.dao;

import androidx.lifecycle.LiveData;

import com.fentavo.expenless.TiposDatos.DTTipoCambio;

import java.util.ArrayList;

public interface TipoCambioDao {

    long insert(TipoCambioEntity tipoCambio);

    void insertTipoCambios(TipoCambioEntity... tipoCambios);

    void updateTipoCambio(TipoCambioEntity tipoCambio);

    void deleteTipoCambio(TipoCambioEntity tipoCambio);

    DTTipoCambio getByCuentas(int idOrigen, int idDestino);

    void updateEstado(int id);

    void updateFsId(int id, String fsId);

    void deleteById(int id);

    void deleteByCuentaId(int cuentaId);

    LiveData observeByCuentas(int idOrigen, int idDestino);

    /**
     * getAll, getPendientes and getByCuentaId return a raw ArrayList, so element types are not
     * checked at compile time.
     */
    ArrayList getAll();

    DTTipoCambio getTipoCambioByFsId(String fsId);

    ArrayList getPendientes();

    ArrayList getByCuentaId(int cuentaId);

    /** Estado for every synced exchange rate (before a download). */
    void resetSync(int estado);

    /** Synced exchange rates left at estado 1 by a download (deleted remotely). */
    ArrayList listDeleted();
}
