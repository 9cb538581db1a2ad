/*
 * Holds one record of three strings, a Date and an int id, created through the implicit
 * no-argument constructor and filled by setters.
 */
package com.fentavo.expenless.TiposDatos;

import java.util.Date;

public class DTFrase {
    private String FraseAutor;
    private String FraseDescripcion;
    private Date FraseFecha;
    private String FraseIcono;
    private int FraseId;

    public String getFraseAutor() {
        return FraseAutor;
    }

    public String getFraseDescripcion() {
        return FraseDescripcion;
    }

    public Date getFraseFecha() {
        return FraseFecha;
    }

    public String getFraseIcono() {
        return FraseIcono;
    }

    public int getFraseId() {
        return FraseId;
    }

    /**
     * The fields are capitalised while the parameters are not, which is what lets the plain
     * assignment reach the field without this.
     */
    public void setFraseAutor(String fraseAutor) {
        FraseAutor = fraseAutor;
    }

    public void setFraseDescripcion(String fraseDescripcion) {
        FraseDescripcion = fraseDescripcion;
    }

    /**
     * Keeps the caller's mutable Date rather than a copy.
     */
    public void setFraseFecha(Date fraseFecha) {
        FraseFecha = fraseFecha;
    }

    public void setFraseIcono(String fraseIcono) {
        FraseIcono = fraseIcono;
    }

    public void setFraseId(int fraseId) {
        FraseId = fraseId;
    }
}
