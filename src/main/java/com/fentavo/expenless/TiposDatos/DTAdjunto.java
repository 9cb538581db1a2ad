/*
 * Mutable holder for one attachment: its current and previous path, a modified flag, a file name
 * and two URIs. It can also carry receipt data, the linked movement id and two sets of integer box
 * edges. The empty constructor leaves every field at its default; the other two set the path, URI,
 * old path and flag, and one of them also sets the file name. setItemBox marks the attachment as a
 * receipt and copies both boxes from a recognized item in one call.
 */
package com.fentavo.expenless.TiposDatos;

import android.net.Uri;

public class DTAdjunto {

    private String path;
    private Uri uri;
    /**
     * Kept next to path so callers can compare the previous and current location of the file.
     */
    private String oldPath;
    private boolean seModifico;
    private String fileName;
    /**
     * False unless setEsTicket or setItemBox sets it.
     */
    private boolean esTicket;
    private int movimientoId;
    /**
     * Kept as text, not a number, and not filled in by setItemBox.
     */
    private String ItemPrecio;
    /**
     * Held apart from uri; neither constructor sets it, so it stays null until setFileUri is
     * called.
     */
    private Uri fileUri;
    /**
     * Box edges are ints that default to 0, so an attachment that was never given a box reports
     * all four edges as 0.
     */
    private int ItemBoxTop;
    private int ItemBoxBottom;
    private int ItemBoxRight;
    private int ItemBoxLeft;
    private int ItemBoxPrecioTop;
    private int ItemBoxPrecioBottom;
    private int ItemBoxPrecioLeft;
    private int ItemBoxPrecioRight;

    public DTAdjunto() {
    }

    /**
     * Leaves fileName null, along with the receipt fields.
     */
    public DTAdjunto(String path, Uri uri, String oldPath, boolean seModifico) {
        this.path = path;
        this.uri = uri;
        this.oldPath = oldPath;
        this.seModifico = seModifico;
    }

    /**
     * The first argument goes into fileName; the rest are set as in the four-argument constructor.
     */
    public DTAdjunto(String originalFileName, String path, Uri uri, String oldPath, boolean seModifico) {
        this.fileName = originalFileName;
        this.path = path;
        this.uri = uri;
        this.oldPath = oldPath;
        this.seModifico = seModifico;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getOldPath() {
        return oldPath;
    }

    public void setOldPath(String oldPath) {
        this.oldPath = oldPath;
    }

    public boolean isSeModifico() {
        return seModifico;
    }

    public void setSeModifico(boolean seModifico) {
        this.seModifico = seModifico;
    }

    public boolean isEsTicket() {
        return esTicket;
    }

    public void setEsTicket(boolean esTicket) {
        this.esTicket = esTicket;
    }

    public int getMovimientoId() {
        return movimientoId;
    }

    public void setMovimientoId(int movimientoId) {
        this.movimientoId = movimientoId;
    }

    public String getItemPrecio() {
        return ItemPrecio;
    }

    public void setItemPrecio(String itemPrecio) {
        ItemPrecio = itemPrecio;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    public void setFileUri(Uri fileUri) {
        this.fileUri = fileUri;
    }

    public int getItemBoxTop() {
        return ItemBoxTop;
    }

    public void setItemBoxTop(int itemBoxTop) {
        ItemBoxTop = itemBoxTop;
    }

    public int getItemBoxBottom() {
        return ItemBoxBottom;
    }

    public void setItemBoxBottom(int itemBoxBottom) {
        ItemBoxBottom = itemBoxBottom;
    }

    public int getItemBoxRight() {
        return ItemBoxRight;
    }

    public void setItemBoxRight(int itemBoxRight) {
        ItemBoxRight = itemBoxRight;
    }

    public int getItemBoxLeft() {
        return ItemBoxLeft;
    }

    public void setItemBoxLeft(int itemBoxLeft) {
        ItemBoxLeft = itemBoxLeft;
    }

    public int getItemBoxPrecioTop() {
        return ItemBoxPrecioTop;
    }

    public void setItemBoxPrecioTop(int itemBoxPrecioTop) {
        ItemBoxPrecioTop = itemBoxPrecioTop;
    }

    public int getItemBoxPrecioBottom() {
        return ItemBoxPrecioBottom;
    }

    public void setItemBoxPrecioBottom(int itemBoxPrecioBottom) {
        ItemBoxPrecioBottom = itemBoxPrecioBottom;
    }

    public int getItemBoxPrecioLeft() {
        return ItemBoxPrecioLeft;
    }

    public void setItemBoxPrecioLeft(int itemBoxPrecioLeft) {
        ItemBoxPrecioLeft = itemBoxPrecioLeft;
    }

    public int getItemBoxPrecioRight() {
        return ItemBoxPrecioRight;
    }

    public void setItemBoxPrecioRight(int itemBoxPrecioRight) {
        ItemBoxPrecioRight = itemBoxPrecioRight;
    }

    /**
     * itemSelected must not be null. Sets esTicket to true, stores movementId, and copies the four
     * item edges and the four price edges. ItemPrecio, fileName and both URIs are left unchanged.
     * For example, an item with top 10, bottom 40, left 5 and right 90 gives this attachment the
     * same four values.
     */
    public void setItemBox(int movementId, DTReconocimientoItem itemSelected){
        this.setEsTicket(true);
        this.setMovimientoId(movementId);
        this.setItemBoxTop(itemSelected.getItemBoxTop());
        this.setItemBoxBottom(itemSelected.getItemBoxBottom());
        this.setItemBoxRight(itemSelected.getItemBoxRight());
        this.setItemBoxLeft(itemSelected.getItemBoxLeft());
        this.setItemBoxPrecioTop(itemSelected.getItemBoxPrecioTop());
        this.setItemBoxPrecioBottom(itemSelected.getItemBoxPrecioBottom());
        this.setItemBoxPrecioLeft(itemSelected.getItemBoxPrecioLeft());
        this.setItemBoxPrecioRight(itemSelected.getItemBoxPrecioRight());
    }
}
