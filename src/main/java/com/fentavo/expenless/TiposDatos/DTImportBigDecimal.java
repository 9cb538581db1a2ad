/*
 * Pairs one column index with two flags about that column's values, each set and read through
 * plain accessors.
 */
package com.fentavo.expenless.TiposDatos;

public class DTImportBigDecimal {
    boolean allBigDecimals;
    boolean hasNegativeValues;
    /**
     * Starts at -1, which no zero-based index equals, so a fresh instance can be told apart from
     * one set to column 0.
     */
    int column = -1;

    public int getColumn() {
        return column;
    }

    public boolean isAllBigDecimals() {
        return allBigDecimals;
    }

    public boolean isHasNegativeValues() {
        return hasNegativeValues;
    }

    public void setAllBigDecimals(boolean allBigDecimals) {
        this.allBigDecimals = allBigDecimals;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setHasNegativeValues(boolean hasNegativeValues) {
        this.hasNegativeValues = hasNegativeValues;
    }
}
