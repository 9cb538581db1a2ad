/*
 * Declares data-access operations over DTReconocimientoItem values and ReconocimientoRecord rows:
 * list and count queries, insert and update of a record, single-field updates, a LiveData lookup
 * by movimientoId, and deletes by item or reconocimiento id.
 */
package app.finance.dao;

import androidx.lifecycle.LiveData;

import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;

import java.util.ArrayList;

public interface ReconocimientoDao2 {
    ArrayList getAllItems();

    ArrayList getAllMovimientos();

    int countItems(int id);

    long insert(ReconocimientoRecord item);

    ArrayList getItemsByReconocimiento(int reconocimientoId);

    DTReconocimientoItem getItemByReconocimiento(int reconocimientoId);

    DTReconocimientoItem getItemById(int itemId);

    /**
     * Takes the same int item id as getItemById. Which column each of the two matches is left to
     * the implementation.
     */
    DTReconocimientoItem getItemByItemId(int itemId);

    ArrayList getItemsByMovimiento(int movimientoId);

    ArrayList getItemsByReconocimientoId(int idCategoria);

    ReconocimientoRecord findByFsId(String fsId);

    void update(ReconocimientoRecord record);

    void updateMovimientoId(int newMovimientoId, int itemReconocimientoId);

    void updateText(int itemReconocimientoItemId, String newTexto);

    LiveData getReconocimientoInfo(int movimientoId);

    void deleteItem(int itemId);

    void deleteReconocimiento(int reconocimientoId);
}
