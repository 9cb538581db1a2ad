/*
 * Holds one column index together with the two strings that mark positive and negative values.
 */
package com.fentavo.expenless.TiposDatos;

public class DTImportSigno {
    /**
     * Defaults to 0, which is itself a valid index, unlike the -1 starting value of the column in
     * DTImportBigDecimal.
     */
    private int columna;
    private String positiveValue;
    private String negativeValue;

    public int getColumna() {
        return columna;
    }

    public void setColumna(int columna) {
        this.columna = columna;
    }

    public String getPositiveValue() {
        return positiveValue;
    }

    public void setPositiveValue(String positiveValue) {
        this.positiveValue = positiveValue;
    }

    public String getNegativeValue() {
        return negativeValue;
    }

    public void setNegativeValue(String negativeValue) {
        this.negativeValue = negativeValue;
    }
}
