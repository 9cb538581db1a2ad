/*
 * Records one import problem as a line number and a description, set by the constructor and
 * changeable through setters.
 */
package com.fentavo.expenless.TiposDatos.Export;

public class DTImportError {

    private String ErrorDesc;
    private int ErrorLinea;

    public DTImportError(int errorLinea, String errorDesc) {
        this.ErrorLinea = errorLinea;
        this.ErrorDesc = errorDesc;
    }
    public String getErrorDesc() {
        return ErrorDesc;
    }
    public int getErrorLinea() {
        return ErrorLinea;
    }
    public void setErrorDesc(String errorDesc) {
        this.ErrorDesc = errorDesc;
    }
    public void setErrorLinea(int errorLinea) {
        this.ErrorLinea = errorLinea;
    }

}
