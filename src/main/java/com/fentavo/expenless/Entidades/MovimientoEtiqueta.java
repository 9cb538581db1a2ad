/*
 * Holds one link row that ties a movement id to a tag (etiqueta) id, plus the row's own id.
 */
package com.fentavo.expenless.Entidades;

public class MovimientoEtiqueta {

    private int MovimientoEtiquetaId;

    private int MovEtiquetaMovId;

    private int MovEtiquetaEtiquetaId;

    public MovimientoEtiqueta() {
    }

    /**
     * Takes the tag id first and the movement id second; swapping the arguments links the wrong
     * rows.
     */
    public MovimientoEtiqueta(int etiqueta, int movimiento) {
        this.MovEtiquetaEtiquetaId = etiqueta;
        this.MovEtiquetaMovId = movimiento;
    }

    public int getMovimientoEtiquetaId() {
        return this.MovimientoEtiquetaId;
    }

    /**
     * Despite the parameter name, this sets the link row's own id, not the movement id.
     */
    public void setMovimientoEtiquetaId(int movimientoId) {
        this.MovimientoEtiquetaId = movimientoId;
    }

    public int getMovEtiquetaMovId() {
        return MovEtiquetaMovId;
    }

    public void setMovEtiquetaMovId(int movEtiquetaMovId) {
        this.MovEtiquetaMovId = movEtiquetaMovId;
    }

    public int getMovEtiquetaEtiquetaId() {
        return MovEtiquetaEtiquetaId;
    }

    public void setMovEtiquetaEtiquetaId(int movEtiquetaEtiquetaId) {
        this.MovEtiquetaEtiquetaId = movEtiquetaEtiquetaId;
    }

}
