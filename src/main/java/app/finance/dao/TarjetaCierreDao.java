/*
 * Callers insert a CardClosingRecord and get back its new id, upsert or update it, change its
 * estado or Firestore id, and delete it. Rows are read back as CardClosingRecord, as
 * DTTarjetaCierre lists or single rows, or as DTExportTarjetaCierre rows for export.
 */
package app.finance.dao;

import com.fentavo.expenless.TiposDatos.DTTarjetaCierre;
import com.fentavo.expenless.TiposDatos.Export.DTExportTarjetaCierre;

import java.util.ArrayList;

/**
 * Data access for credit-card closing periods (TarjetaCierre rows).
 */
public interface TarjetaCierreDao {
    long insertAndGetId(CardClosingRecord tarjetaCierreEntity);
    void upsert(CardClosingRecord tarjetaCierreEntity);
    void update(CardClosingRecord tarjetaCierreEntity);
    void deleteEntryById(int id);
    void updateEstado(int id);
    void updateFsId(int id, String fsId);
    void deleteById(int id);
    CardClosingRecord getById(int id);
    ArrayList<DTExportTarjetaCierre> getAll();
    ArrayList<DTTarjetaCierre> getByCuentaId(int cuentaId);
    ArrayList<DTTarjetaCierre> getSinFsId();
    ArrayList<DTTarjetaCierre> getSincronizadas();
    DTTarjetaCierre getByFsId(String fsId);

    /** Estado for every synced card closing (before a download). */
    void resetSync(int estado);
}
