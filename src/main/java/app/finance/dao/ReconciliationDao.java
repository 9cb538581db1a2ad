package app.finance.dao;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

/**
 * Data access for the OCR boxes of a receipt scan (ReconocimientoItemTemp rows).
 */
public interface ReconciliationDao {
    long insert(ItemTemp item);
    void update(ItemTemp item);
    void deleteById(int id);
    void updateFsId(int id, String fbConfiFsId);
    ItemTemp findByFsId(String fsId);
    ArrayList getByReconocimientoId(int reconocimientoId);
    ArrayList getPending();
    ArrayList getAll();
    LiveData getLiveByReconocimientoId(int reconocimientoId, boolean productoOPrecio);
}
