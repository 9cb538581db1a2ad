/*
 * Holds one item's values as mutable public fields. It is filled either field by field after the
 * no-argument constructor or copied in one step from a DTReconocimientoItem. ReconocimientoDao2
 * takes it for insert and update and returns it from findByFsId.
 */
package app.finance.dao;

import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;

import java.util.Date;

public final class ReconocimientoRecord {

    public Date date;

    public String label;

    public Integer subcategoriaId;

    public Integer reconocimientoId;

    public Integer movimientoId;

    public String texto;

    public String precio;

    public int itemId = 0;

    public String fsId = null;
    public int boxTop = 0;
    public int boxBottom = 0;

    /**
     * Field initializers run before this body, so the box fields are already zero and date is
     * already null. label, texto, precio and the Integer ids stay null.
     */
    public ReconocimientoRecord() { this.boxRight = 0; this.boxLeft = 0; this.boxPrecioTop = 0; this.boxPrecioBottom = 0; this.boxPrecioRight = 0; this.boxPrecioLeft = 0; this.date = null; }

    public ReconocimientoRecord(DTReconocimientoItem item) {
        this.itemId = item.getItemId();
        this.fsId = item.getItemFSId();
        this.reconocimientoId = item.getItemReconocimientoId();
        this.movimientoId = item.getItemMovimientoId();
        this.texto = item.getItemTexto();
        this.boxTop = item.getItemBoxTop();
        this.boxBottom = item.getItemBoxBottom();
        this.boxRight = item.getItemBoxRight();
        this.boxLeft = item.getItemBoxLeft();
        this.precio = item.getItemPrecio();
        this.boxPrecioTop = item.getItemBoxPrecioTop();
        this.boxPrecioBottom = item.getItemBoxPrecioBottom();
        this.boxPrecioRight = item.getItemBoxPrecioRight();
        this.boxPrecioLeft = item.getItemBoxPrecioLeft();
        // subcategoriaId takes the item's ItemReconocimientoSubcategoriaId, not
        // ItemSubcategoriaId. label is not copied and stays null.
        this.subcategoriaId = item.getItemReconocimientoSubcategoriaId();
        this.date = item.getItemReconocimientoDate();
    }

    public int boxRight = 0;
    public int boxLeft = 0;
    public int boxPrecioTop = 0;
    public int boxPrecioBottom = 0;
    public int boxPrecioRight = 0;
    public int boxPrecioLeft = 0;
}
