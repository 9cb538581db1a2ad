/*
 * Pairs a column index, 0 by default, with a header name, null by default, each stored as given by
 * its setter.
 */
package com.fentavo.expenless.TiposDatos;

public class DTImportSpinner {
    private int columna;
    private String headerName;

    public int getColumna() {
        return columna;
    }

    public void setColumna(int columna) {
        this.columna = columna;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }
}
