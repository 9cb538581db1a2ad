/*
 * Flattens one receipt item into a Firestore map by copying each getter's value unchanged under a
 * fixed key. Nothing is converted, so null values are stored as null-valued entries, and the price
 * and date keep whatever types the item returns.
 */
package serializers;

import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Firestore document of one recognised receipt line (product, price, the boxes of both, and the
 * subcategory and movement it was linked to, by FSId).
 */
public final class ReconocimientoItemSerializer {
    public final DTReconocimientoItem item;

    public ReconocimientoItemSerializer(DTReconocimientoItem item) {
        this.item = item;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> data = new HashMap<>();
        // The item's own FSId is also written as a field inside the document.
        data.put("ItemReconocimientoFSId", item.getItemReconocimientoFSId());
        data.put("ItemTexto", item.getItemTexto());
        data.put("ItemPrecio", item.getItemPrecio());
        data.put("ItemBoxTop", item.getItemBoxTop());
        data.put("ItemBoxBottom", item.getItemBoxBottom());
        data.put("ItemBoxLeft", item.getItemBoxLeft());
        data.put("ItemBoxRight", item.getItemBoxRight());
        data.put("ItemBoxPrecioTop", item.getItemBoxPrecioTop());
        data.put("ItemBoxPrecioBottom", item.getItemBoxPrecioBottom());
        data.put("ItemBoxPrecioLeft", item.getItemBoxPrecioLeft());
        data.put("ItemBoxPrecioRight", item.getItemBoxPrecioRight());
        // The getter has no Item prefix, but the value is stored under ItemSubcategoriaFSId;
        // readers must use that key.
        data.put("ItemSubcategoriaFSId", item.getSubcategoriaFSId());
        data.put("ItemMovimientoFSId", item.getItemMovimientoFSId());
        data.put("ItemReconocimientoDate", item.getItemReconocimientoDate());
        return data;
    }
}
