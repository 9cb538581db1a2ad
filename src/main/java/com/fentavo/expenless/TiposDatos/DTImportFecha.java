/*
 * Pairs a boolean with a format string, both set independently, so esFecha can be false while
 * format is non-null.
 */
package com.fentavo.expenless.TiposDatos;

public class DTImportFecha {
    private boolean esFecha;

    public boolean isEsFecha() {
        return esFecha;
    }

    public void setEsFecha(boolean esFecha) {
        this.esFecha = esFecha;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    private String format;
}
