/*
 * Moves scanned-receipt data between recognized text blocks, the local database and Firestore. On
 * the device, blocks become lines, the lines are stored as temporary items, and product lines are
 * paired with price lines into items that replace the receipt's stored ones. syncRecognition must
 * run before syncItems, because syncItems builds its path from the receipt's cloud id, which
 * syncRecognition assigns when it is missing. For downloads, parseRecognitions matches receipts,
 * and the results of fetchTempItems and fetchItems go to saveTempItems and saveItems under the
 * local receipt id. Each remote write is one batch, and the writes of a whole receipt also stamp
 * lastUpdateReconocimiento in that same batch.
 */
package recognition;

import android.app.Activity;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTBlock;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTReconocimiento;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

import java.util.ArrayList;
import java.util.List;

import app.finance.dao.ItemTemp;
import app.finance.dao.ReceiptRecognition;
import app.finance.dao.ReconocimientoRecord;
import app.movements.MovimientoHelper;
import app.util.DateUtils;
import listeners.SyncCallback;
import serializers.ReconocimientoItemSerializer;
import serializers.ReconocimientoSerializer;

/**
 * Storage of a scanned receipt: its recognized lines (temporary items: product texts and price
 * texts with their boxes on the image), its items (a product with its price), and their copies
 * under usuarios/{uid}/reconocimientos/{id} (items in reconocimientosItems, temporary items in
 * reconocimientosItemsTemps).
 */
public final class ReconocimientoRemoteDelete {

    private ReconocimientoRemoteDelete() {
    }

    /** One line per recognized block, shifted by the image offset. */
    public static ArrayList<DTReconocimientoItem> createItems(int reconocimientoId, List<DTBlock> bloques, boolean producto,
                                                           float offsetX, float offsetY) {
        // An empty block list gives an empty result.
        ArrayList<DTReconocimientoItem> items = new ArrayList<>();
        for (DTBlock bloque : bloques) {
            DTReconocimientoItem item = new DTReconocimientoItem();
            item.setItemReconocimientoId(reconocimientoId);
            item.setItemTexto(bloque.getText());
            // The offsets are truncated by the int cast before they are added: an offsetY of 12.7
            // moves the top and the bottom down by 12.
            item.setItemBoxTop(bloque.getTop() + (int) offsetY);
            item.setItemBoxBottom(bloque.getBottom() + (int) offsetY);
            item.setItemBoxLeft(bloque.getLeft() + (int) offsetX);
            item.setItemBoxRight(bloque.getRight() + (int) offsetX);
            // Every line of one call gets the same product-or-price flag.
            item.setItemTempProductoOPrecio(producto);
            items.add(item);
        }
        return items;
    }

    /** Stores the lines as temporary items (products or prices) and gives each its id. */
    public static void persistItems(List<DTReconocimientoItem> items, boolean producto, Activity activity) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(activity);
        // Items are inserted one at a time and changed in place, so the caller's list holds the
        // new ids afterwards.
        for (DTReconocimientoItem item : items) {
            ItemTemp temp = new ItemTemp();
            temp.reconocimientoId = item.getItemReconocimientoId();
            temp.texto = item.getItemTexto();
            // The flag comes from the parameter, not from the item's own flag.
            temp.productoOPrecio = producto;
            temp.boxTop = item.getItemBoxTop();
            temp.boxBottom = item.getItemBoxBottom();
            temp.boxLeft = item.getItemBoxLeft();
            temp.boxRight = item.getItemBoxRight();
            // insert returns the row id as a long, and it is narrowed to int.
            item.setItemId((int) db.getReconciliationDao().insert(temp));
        }
    }

    /**
     * Pairs the product lines with the price lines: when there are n times as many products as
     * prices, n consecutive product lines make the text of one item.
     */
    public static ArrayList<DTReconocimientoItem> combineItems(List<DTReconocimientoItem> productos, List<DTReconocimientoItem> precios,
                                                            int reconocimientoId) {
        ArrayList<DTReconocimientoItem> items = new ArrayList<>();
        // Example: 7 products and 3 prices give 7/3 = 2 lines per item, so the items take products
        // 0–1, 2–3 and 4–5, and product 6 is not used. With 2 products and 5 prices, max(1, 0)
        // gives 1, and items 2 to 4 get empty text. No prices gives an empty result.
        int lineas = precios.isEmpty() ? 1 : Math.max(1, productos.size() / precios.size());
        // Exactly one item is built per price line, in price order.
        for (int i = 0; i < precios.size(); i++) {
            StringBuilder texto = new StringBuilder();
            // The upper bound stops at productos.size(), so a group past the last product line
            // stays empty.
            for (int j = i * lineas; j < Math.min(productos.size(), (i + 1) * lineas); j++) {
                // The lines of a group are joined with single spaces.
                texto.append(texto.length() > 0 ? " " : "").append(productos.get(j).getItemTexto());
            }
            DTReconocimientoItem item = new DTReconocimientoItem();
            item.setItemReconocimientoId(reconocimientoId);
            item.setItemTexto(texto.toString());
            item.setItemPrecio(precios.get(i).getItemTexto().trim());
            // The box comes from the first product line of the group. When the group is empty, the
            // item keeps the default box of a new DTReconocimientoItem.
            if (i * lineas < productos.size()) {
                DTReconocimientoItem producto = productos.get(i * lineas);
                item.setItemBoxTop(producto.getItemBoxTop());
                item.setItemBoxBottom(producto.getItemBoxBottom());
                item.setItemBoxLeft(producto.getItemBoxLeft());
                item.setItemBoxRight(producto.getItemBoxRight());
            }
            items.add(item);
        }
        return items;
    }

    /** Replaces the receipt's stored items with these and marks the receipt as having items. */
    @SuppressWarnings("unchecked")
    public static void saveLocalItems(Activity activity, DTReconocimiento reconocimiento, ArrayList<DTReconocimientoItem> items) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(activity);
        // All existing items are deleted one by one before the inserts, so the receipt ends up
        // with just the given items. An empty list clears them but still marks the receipt as
        // having items.
        for (DTReconocimientoItem viejo : (List<DTReconocimientoItem>) db.getReconocimientoDao2().getItemsByReconocimiento(reconocimiento.getReconocimientoId())) {
            db.getReconocimientoDao2().deleteItem(viejo.getItemId());
        }
        for (DTReconocimientoItem item : items) {
            // The receipt's local id is set on every item, overriding the id the item carried.
            item.setItemReconocimientoId(reconocimiento.getReconocimientoId());
            item.setItemId((int) db.getReconocimientoDao2().insert(new ReconocimientoRecord(item)));
        }
        reconocimiento.setReconocimientoCantItems(items.size());
        reconocimiento.setReconocimientoTieneItems(true);
        // The count and the flag reach the local receipt row only through this update, after the
        // items are written.
        db.getReconocimientoDao().update(new ReceiptRecognition(reconocimiento));
    }

    /** Writes the receipt's document (a new one, whose id is kept locally, when it has none). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void syncRecognition(Activity activity, String uid, DTReconocimiento reconocimiento, OnCompleteListener listener) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        DocumentReference usuario = firestore.collection("usuarios").document(uid);
        DocumentReference doc;
        // A receipt with no cloud id gets a new auto-id document. The id is set on the object and
        // stored locally before the batch commits, so later calls write to the same id even if
        // this commit fails.
        if (reconocimiento.getReconocimientoFSId() == null) {
            doc = usuario.collection("reconocimientos").document();
            reconocimiento.setReconocimientoFSId(doc.getId());
            FinanzasDataBase.getDatabase(activity).getReconocimientoDao().insertFSId(reconocimiento.getReconocimientoId(), doc.getId());
        } else {
            doc = usuario.collection("reconocimientos").document(reconocimiento.getReconocimientoFSId());
        }
        WriteBatch batch = firestore.batch();
        // set replaces the whole document with the serialized receipt.
        batch.set(doc, new ReconocimientoSerializer(reconocimiento).toMap());
        // The user's stamp is changed in the same batch, so it commits or fails together with the
        // receipt. An update needs the user document to exist already.
        batch.update(usuario, "lastUpdateReconocimiento", DateUtils.now());
        batch.commit().addOnCompleteListener(listener);
    }

    /** Writes the receipt's items (as new documents those without one) and keeps their ids locally. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void syncItems(Activity activity, String uid, DTReconocimiento reconocimiento, List<DTReconocimientoItem> items,
                                 OnCompleteListener listener) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(activity);
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        // The receipt must already have its cloud id, as given by syncRecognition.
        DocumentReference doc = firestore.collection("usuarios").document(uid).collection("reconocimientos")
                .document(reconocimiento.getReconocimientoFSId());
        WriteBatch batch = firestore.batch();
        for (DTReconocimientoItem item : items) {
            // An item without a cloud id gets a new auto-id document, and one with an id
            // overwrites its own document.
            DocumentReference itemDoc = item.getItemFSId() == null ? doc.collection("reconocimientosItems").document()
                    : doc.collection("reconocimientosItems").document(item.getItemFSId());
            // The ids are kept on the item and in its local row before the commit result is known.
            item.setItemFSId(itemDoc.getId());
            item.setItemReconocimientoFSId(reconocimiento.getReconocimientoFSId());
            batch.set(itemDoc, new ReconocimientoItemSerializer(item).toMap());
            db.getReconocimientoDao2().update(new ReconocimientoRecord(item));
        }
        // An empty item list still commits an empty batch, and the listener is called.
        batch.commit().addOnCompleteListener(listener);
    }

    /** Deletes the documents of these items of the receipt. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void removeItems(String uid, String reconocimientoFsId, List<DTReconocimientoItem> items, OnCompleteListener listener) {
        // Without a receipt cloud id nothing is deleted and the listener is never called.
        if (reconocimientoFsId == null) {
            return;
        }
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        DocumentReference doc = firestore.collection("usuarios").document(uid).collection("reconocimientos").document(reconocimientoFsId);
        WriteBatch batch = firestore.batch();
        for (DTReconocimientoItem item : items) {
            // Items that were never uploaded have no document and are skipped.
            if (item.getItemFSId() != null) {
                batch.delete(doc.collection("reconocimientosItems").document(item.getItemFSId()));
            }
        }
        batch.commit().addOnCompleteListener(listener);
    }

    /**
     * Deletes the receipt's document with its items and temporary items; when asked, the expenses
     * made of its items too (marked deleted, as other installs purge them at their start).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void removeRemote(String uid, String reconocimientoFsId, List<DTReconocimientoItem> items, List<ItemTemp> itemsTemp,
                                    boolean borrarMovimientos, OnCompleteListener listener) {
        if (reconocimientoFsId == null) {
            return;
        }
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        DocumentReference usuario = firestore.collection("usuarios").document(uid);
        DocumentReference doc = usuario.collection("reconocimientos").document(reconocimientoFsId);
        WriteBatch batch = firestore.batch();
        for (DTReconocimientoItem item : items) {
            if (item.getItemFSId() != null) {
                batch.delete(doc.collection("reconocimientosItems").document(item.getItemFSId()));
            }
        }
        for (ItemTemp temp : itemsTemp) {
            if (temp.fsId != null) {
                batch.delete(doc.collection("reconocimientosItemsTemps").document(temp.fsId));
            }
        }
        // Firestore does not delete subcollections with their parent. That is why the given items
        // and temporary items are deleted one by one before the receipt document itself.
        batch.delete(doc);
        batch.update(usuario, "lastUpdateReconocimiento", DateUtils.now());
        batch.commit().addOnCompleteListener(listener);
        // Marking the expenses starts right after the commit is begun and does not wait for its
        // result.
        if (borrarMovimientos) {
            List<DTMovimiento> movimientos = new ArrayList<>();
            for (DTReconocimientoItem item : items) {
                // Each item yields a movement object carrying only its expense's cloud id. No
                // other movement field is filled in.
                DTMovimiento movimiento = new DTMovimiento();
                movimiento.setMovimientoFSId(item.getItemMovimientoFSId());
                movimientos.add(movimiento);
            }
            MovimientoHelper.markDeletedInFirestore(uid, movimientos, new SyncCallback(0));
        }
    }

    /**
     * The downloaded receipts with their local ids: one kept here takes the downloaded account and
     * is marked as still in the cloud (estado 2), one new here is stored (estado 2). One the cloud
     * copy marks as deleted elsewhere (estado 3) is flagged as updated, so the splash removes its
     * document and the local copy.
     */
    public static ArrayList<DTReconocimiento> parseRecognitions(android.app.Application application,
                                                                com.google.android.gms.tasks.Task<com.google.firebase.firestore.QuerySnapshot> task) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(application);
        ArrayList<DTReconocimiento> reconocimientos = new ArrayList<>();
        // getResult is meant for a successful task; on a failed task it throws.
        for (com.google.firebase.firestore.QueryDocumentSnapshot doc : task.getResult()) {
            // Receipts are matched to local ones by their cloud id.
            DTReconocimiento local = db.getReconocimientoDao().findByFsId(doc.getId());
            DTReconocimiento reconocimiento = local == null ? new DTReconocimiento() : local;
            reconocimiento.setReconocimientoFSId(doc.getId());
            Long estado = doc.getLong("ReconocimientoEstado");
            // Only estado 3 sets the flag; a missing field counts as not deleted.
            reconocimiento.setReconocimientoActualizado(estado != null && estado == 3);
            com.fentavo.expenless.TiposDatos.DTCuenta cuenta = db.getCuentaDao().getDtByFsId(doc.getString("ReconocimientoCuentaFSId"));
            if (local != null) {
                // When the downloaded account is not known locally, the local receipt keeps its
                // current account.
                if (cuenta != null) {
                    local.setReconocimientoCuentaId(cuenta.getCuentaId());
                    db.getReconocimientoDao().update(new ReceiptRecognition(local));
                }
                db.getReconocimientoDao().deleteByCuenta(local.getReconocimientoId());
            } else if (!reconocimiento.isReconocimientoActualizado()) {
                reconocimiento.setReconocimientoProductos(doc.getString("ReconocimientoProductos"));
                reconocimiento.setReconocimientosPrecios(doc.getString("ReconocimientosPrecios"));
                reconocimiento.setReconocimientoCoincidenListas(Boolean.TRUE.equals(doc.getBoolean("ReconocimientoCoincidenListas")));
                reconocimiento.setReconocimientoFecha(doc.getDate("ReconocimientoFecha"));
                reconocimiento.setReconocimientoFechaTicket(doc.getDate("ReconocimientoFechaTicket"));
                reconocimiento.setReconocimientoTicket(doc.getString("ReconocimientoTicket"));
                reconocimiento.setReconocimientoFechaActualizado(doc.getDate("ReconocimientoFechaActualizado"));
                // An account not known locally leaves the receipt with account id 0.
                reconocimiento.setReconocimientoCuentaId(cuenta == null ? 0 : cuenta.getCuentaId());
                reconocimiento.setReconocimientoEstado(2);
                // The local id is the row id returned by insert.
                reconocimiento.setReconocimientoId((int) db.getReconocimientoDao().insert(new ReceiptRecognition(reconocimiento)));
            }
            reconocimientos.add(reconocimiento);
        }
        return reconocimientos;
    }

    /** Reads the receipt's temporary items (reconocimientosItemsTemps). */
    public static void fetchTempItems(String uid, String reconocimientoFsId, OnCompleteListener listener) {
        FirebaseFirestore.getInstance().collection("usuarios").document(uid).collection("reconocimientos")
                .document(reconocimientoFsId).collection("reconocimientosItemsTemps").get().addOnCompleteListener(listener);
    }

    /** Reads the receipt's items (reconocimientosItems). */
    public static void fetchItems(String uid, String reconocimientoFsId, OnCompleteListener listener) {
        FirebaseFirestore.getInstance().collection("usuarios").document(uid).collection("reconocimientos")
                .document(reconocimientoFsId).collection("reconocimientosItems").get().addOnCompleteListener(listener);
    }

    /** Stores the downloaded temporary items under the local receipt, skipping those already kept. */
    public static void saveTempItems(android.content.Context context, com.google.android.gms.tasks.Task<com.google.firebase.firestore.QuerySnapshot> task,
                                     int reconocimientoId) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(context);
        for (com.google.firebase.firestore.QueryDocumentSnapshot doc : task.getResult()) {
            // Temporary items already kept, matched by cloud id, are skipped and not refreshed,
            // unlike saveItems, which overwrites them.
            if (db.getReconciliationDao().findByFsId(doc.getId()) != null) {
                continue;
            }
            ItemTemp item = new ItemTemp();
            item.fsId = doc.getId();
            item.reconocimientoId = reconocimientoId;
            item.texto = doc.getString("ItemTempTexto");
            item.productoOPrecio = Boolean.TRUE.equals(doc.getBoolean("ItemTempProductoOPrecio"));
            // A missing coordinate becomes 0 through intOf.
            item.boxTop = intOf(doc.getLong("ItemTempBoxTop"));
            item.boxBottom = intOf(doc.getLong("ItemTempBoxBottom"));
            item.boxLeft = intOf(doc.getLong("ItemTempBoxLeft"));
            item.boxRight = intOf(doc.getLong("ItemTempBoxRight"));
            item.date = doc.getDate("ItemTempDate");
            db.getReconciliationDao().insert(item);
        }
    }

    /** Stores the downloaded items under the local receipt; those already kept take the downloaded values. */
    public static void saveItems(android.content.Context context, com.google.android.gms.tasks.Task<com.google.firebase.firestore.QuerySnapshot> task,
                                 int reconocimientoId) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(context);
        for (com.google.firebase.firestore.QueryDocumentSnapshot doc : task.getResult()) {
            // Items are matched by cloud id, so a download updates existing rows instead of
            // duplicating them.
            ReconocimientoRecord guardado = db.getReconocimientoDao2().findByFsId(doc.getId());
            ReconocimientoRecord item = guardado == null ? new ReconocimientoRecord() : guardado;
            item.fsId = doc.getId();
            // The local receipt id is overwritten even on an existing row.
            item.reconocimientoId = reconocimientoId;
            item.texto = doc.getString("ItemTexto");
            item.precio = doc.getString("ItemPrecio");
            item.boxTop = intOf(doc.getLong("ItemBoxTop"));
            item.boxBottom = intOf(doc.getLong("ItemBoxBottom"));
            item.boxLeft = intOf(doc.getLong("ItemBoxLeft"));
            item.boxRight = intOf(doc.getLong("ItemBoxRight"));
            item.boxPrecioTop = intOf(doc.getLong("ItemBoxPrecioTop"));
            item.boxPrecioBottom = intOf(doc.getLong("ItemBoxPrecioBottom"));
            item.boxPrecioLeft = intOf(doc.getLong("ItemBoxPrecioLeft"));
            item.boxPrecioRight = intOf(doc.getLong("ItemBoxPrecioRight"));
            item.date = doc.getDate("ItemReconocimientoDate");
            // The expense made of the item, downloaded before it, named by its cloud id.
            DTMovimiento movimiento = db.getMovimientoDao().findByFsIdMovimiento(doc.getString("ItemMovimientoFSId"));
            // When the expense is not found, an existing row keeps its previous movement id.
            if (movimiento != null) {
                item.movimientoId = movimiento.getMovimientoId();
            }
            com.fentavo.expenless.TiposDatos.DTSubCategoria subCategoria = db.getSubCategoriaDao().getByFsId(doc.getString("ItemSubcategoriaFSId"));
            // The subcategory is matched by cloud id, and when none is found the current value
            // stays.
            if (subCategoria != null) {
                item.subcategoriaId = subCategoria.getSubCategoriaId();
            }
            // New items are inserted and matched ones are updated in place.
            if (guardado == null) {
                db.getReconocimientoDao2().insert(item);
            } else {
                db.getReconocimientoDao2().update(item);
            }
        }
    }

    /**
     * A null becomes 0. A value outside the int range wraps when narrowed by intValue.
     */
    private static int intOf(Long value) {
        return value == null ? 0 : value.intValue();
    }
}
