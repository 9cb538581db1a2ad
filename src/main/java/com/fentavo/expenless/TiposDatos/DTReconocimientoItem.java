/*
 * A serializable holder for one recognized line item. It keeps the item's text and price, two
 * boxes as four int edges each, and ids in int, nullable Integer and String form. It also carries
 * the linked movement's date, amount, name and account, and the subcategory's display data. An
 * error flag with a description sits beside these. Nothing is derived between fields, and no
 * setter validates its input. Only setSubCategoriaData fills several fields at once, copying them
 * from a DTSubCategoria.
 */
package com.fentavo.expenless.TiposDatos;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DTReconocimientoItem implements Serializable {
    /**
     * All these Strings are null until set. ItemPrecio holds the price as text and precio holds it
     * as a BigDecimal, but no method in the class converts one into the other or keeps them equal.
     */
    private String item, ItemPrecio, MovimientoCuentaFSId, MovimientoNombre, subcategorianombre, subcategoriaIcono,
            ItemFSId, ItemMovimientoFSId, ItemReconocimientoFSId, ItemTexto, subcategoriaFSId, subcategoriaColor;
    /**
     * Being a primitive, subcategoriaid reads 0 when never set, while
     * ItemReconocimientoSubcategoriaId reads null in the same case.
     */
    private int subcategoriaid;
    /**
     * These Integer ids may be null, so a caller can tell "not set" from 0. Assigning a null one
     * to an int unboxes it and throws NullPointerException.
     */
    private Integer ItemReconocimientoId, ItemMovimientoId, ItemReconocimientoSubcategoriaId, ItemSubcategoriaId;
    /**
     * Each box is four independent ints, with no check that left is at most right or top at most
     * bottom. The ItemBoxPrecio group forms a second box beside the item's own.
     */
    private int ItemId, ItemBoxBottom, ItemBoxLeft, ItemBoxRight, ItemBoxTop, ItemBoxPrecioBottom,
            ItemBoxPrecioLeft, ItemBoxPrecioRight, ItemBoxPrecioTop, ItemProductoReconocimientoId;
    private Date MovimientoFecha, ItemReconocimientoDate;
    private BigDecimal precio, MovimientoImporte;

    /**
     * Both flags start false. Nothing here links error to errorDesc, so a description can stay set
     * after setError(false).
     */
    private boolean ItemTempProductoOPrecio, error;
    private String errorDesc;

    public String getErrorDesc() {
        return errorDesc;
    }

    public String getItem() {
        return item;
    }

    public int getItemBoxBottom() {
        return ItemBoxBottom;
    }

    public int getItemBoxLeft() {
        return ItemBoxLeft;
    }

    public int getItemBoxPrecioBottom() {
        return ItemBoxPrecioBottom;
    }

    public int getItemBoxPrecioLeft() {
        return ItemBoxPrecioLeft;
    }

    public int getItemBoxPrecioRight() {
        return ItemBoxPrecioRight;
    }

    public int getItemBoxPrecioTop() {
        return ItemBoxPrecioTop;
    }

    public int getItemBoxRight() {
        return ItemBoxRight;
    }

    public int getItemBoxTop() {
        return ItemBoxTop;
    }

    public String getItemFSId() {
        return ItemFSId;
    }

    public int getItemId() {
        return ItemId;
    }

    public String getItemMovimientoFSId() {
        return ItemMovimientoFSId;
    }

    public Integer getItemMovimientoId() {
        return ItemMovimientoId;
    }

    public String getItemPrecio() {
        return ItemPrecio;
    }

    public int getItemProductoReconocimientoId() {
        return ItemProductoReconocimientoId;
    }

    public Date getItemReconocimientoDate() {
        return ItemReconocimientoDate;
    }

    public String getItemReconocimientoFSId() {
        return ItemReconocimientoFSId;
    }

    public Integer getItemReconocimientoId() {
        return ItemReconocimientoId;
    }

    /**
     * Returns null until this setter or setSubCategoriaData assigns it.
     */
    public Integer getItemReconocimientoSubcategoriaId()
    {
        return ItemReconocimientoSubcategoriaId;
    }

    /**
     * Returns null until setItemSubcategoriaId is called, because setSubCategoriaData does not
     * touch this field.
     */
    public Integer getItemSubcategoriaId()
    {
        return ItemSubcategoriaId;
    }

    public String getItemTexto() {
        return ItemTexto;
    }

    public String getMovimientoCuentaFSId() {
        return MovimientoCuentaFSId;
    }

    public Date getMovimientoFecha() {
        return MovimientoFecha;
    }

    public BigDecimal getMovimientoImporte() {
        return MovimientoImporte;
    }

    public String getMovimientoNombre() {
        return MovimientoNombre;
    }

    public BigDecimal getPrecio() {
        return precio;
    }

    public String getSubcategoriaColor() {
        return subcategoriaColor;
    }

    public String getSubcategoriaFSId() {
        return subcategoriaFSId;
    }

    public String getSubcategoriaIcono() {
        return subcategoriaIcono;
    }

    public int getSubcategoriaid() {
        return subcategoriaid;
    }

    public String getSubcategorianombre() {
        return subcategorianombre;
    }

    public boolean isError() {
        return error;
    }

    public boolean isItemTempProductoOPrecio() {
        return ItemTempProductoOPrecio;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setItemBoxBottom(int itemBoxBottom) {
        ItemBoxBottom = itemBoxBottom;
    }

    public void setItemBoxLeft(int itemBoxLeft) {
        ItemBoxLeft = itemBoxLeft;
    }

    public void setItemBoxPrecioBottom(int itemBoxPrecioBottom) {
        ItemBoxPrecioBottom = itemBoxPrecioBottom;
    }

    public void setItemBoxPrecioLeft(int itemBoxPrecioLeft) {
        ItemBoxPrecioLeft = itemBoxPrecioLeft;
    }

    public void setItemBoxPrecioRight(int itemBoxPrecioRight) {
        ItemBoxPrecioRight = itemBoxPrecioRight;
    }

    public void setItemBoxPrecioTop(int itemBoxPrecioTop) {
        ItemBoxPrecioTop = itemBoxPrecioTop;
    }

    public void setItemBoxRight(int itemBoxRight) {
        ItemBoxRight = itemBoxRight;
    }

    public void setItemBoxTop(int itemBoxTop) {
        ItemBoxTop = itemBoxTop;
    }

    public void setItemFSId(String itemFSId) {ItemFSId = itemFSId;}

    public void setItemId(int itemId) {
        ItemId = itemId;
    }

    public void setItemMovimientoFSId(String itemMovimientoFSId) {ItemMovimientoFSId = itemMovimientoFSId; }

    public void setItemMovimientoId(Integer itemMovimientoId) {
        ItemMovimientoId = itemMovimientoId;
    }

    public void setItemPrecio(String itemPrecio) {
        this.ItemPrecio = itemPrecio;
    }

    public void setItemProductoReconocimientoId(int itemProductoReconocimientoId) {
        ItemProductoReconocimientoId = itemProductoReconocimientoId;
    }

    public void setItemReconocimientoDate(Date itemReconocimientoDate) {
        ItemReconocimientoDate = itemReconocimientoDate;
    }

    public void setItemReconocimientoFSId(String itemReconocimientoFSId) {ItemReconocimientoFSId = itemReconocimientoFSId;}

    public void setItemReconocimientoId(Integer itemReconocimientoId) {
        ItemReconocimientoId = itemReconocimientoId;
    }

    public void setItemReconocimientoSubcategoriaId(Integer itemReconocimientoSubcategoriaId)
    {
        ItemReconocimientoSubcategoriaId = itemReconocimientoSubcategoriaId;
    }

    public void setItemSubcategoriaId(Integer itemSubcategoriaId) {
        ItemSubcategoriaId = itemSubcategoriaId;
    }

    public void setItemTempProductoOPrecio(boolean itemTempProductoOPrecio) {
        ItemTempProductoOPrecio = itemTempProductoOPrecio;
    }

    public void setItemTexto(String itemTexto) {
        ItemTexto = itemTexto;
    }

    public void setMovimientoCuentaFSId(String movimientoCuentaFSId) {MovimientoCuentaFSId = movimientoCuentaFSId;}

    public void setMovimientoFecha(Date movimientoFecha) {
        MovimientoFecha = movimientoFecha;
    }

    public void setMovimientoImporte(BigDecimal movimientoImporte) {
        MovimientoImporte = movimientoImporte;
    }

    public void setMovimientoNombre(String movimientoNombre) {
        MovimientoNombre = movimientoNombre;
    }

    public void setPrecio(BigDecimal precio) {
        this.precio = precio;
    }

    /**
     * Copies six values from the given subcategory, and a null argument throws
     * NullPointerException on the first call. The same id goes into both subcategoriaid and
     * ItemReconocimientoSubcategoriaId; for id 7, getSubcategoriaid() returns 7 and
     * getItemReconocimientoSubcategoriaId() returns Integer 7. The color comes from
     * getSubCategoriaCircleColor, so the light color is stored when the subcategory's icon is
     * colorful. ItemSubcategoriaId is left as it was.
     */
    public void setSubCategoriaData(DTSubCategoria subCategoria)
    {
        setSubcategoriaid(subCategoria.getSubCategoriaId());
        setItemReconocimientoSubcategoriaId(subCategoria.getSubCategoriaId());
        setSubcategoriaFSId(subCategoria.getSubCategoriaFSId());
        setSubcategoriaColor(subCategoria.getSubCategoriaCircleColor());
        setSubcategoriaIcono(subCategoria.getSubCategoriaIcono());
        setSubcategorianombre(subCategoria.getSubCategoriaNombre());
    }

    public void setSubcategoriaColor(String subcategoriaColor) {
        this.subcategoriaColor = subcategoriaColor;
    }

    public void setSubcategoriaFSId(String subcategoriaFSId) {
        this.subcategoriaFSId = subcategoriaFSId;
    }

    public void setSubcategoriaIcono(String subcategoriaIcono) {
        this.subcategoriaIcono = subcategoriaIcono;
    }

    public void setSubcategoriaid(int subcategoriaId) {
        this.subcategoriaid = subcategoriaId;
    }

    public void setSubcategorianombre(String subcategorianombre) {
        this.subcategorianombre = subcategorianombre;
    }
}
