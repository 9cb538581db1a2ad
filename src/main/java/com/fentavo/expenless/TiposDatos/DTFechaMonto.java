/*
 * Holds a year, month and day as separate ints plus a float amount, all package-private and zero
 * until set. The amount is a float, not a BigDecimal like the amounts in the neighboring types, so
 * it is subject to binary rounding.
 */
package com.fentavo.expenless.TiposDatos;

public class DTFechaMonto {
    int FechaAnio, FechaDia, FechaMes;
    float FechaMonto;

    public int getFechaAnio() {
        return FechaAnio;
    }

    public int getFechaDia() {
        return FechaDia;
    }

    public int getFechaMes() {
        return FechaMes;
    }

    public float getFechaMonto() {
        return FechaMonto;
    }

    public void setFechaAnio(int fechaAnio) {
        FechaAnio = fechaAnio;
    }

    public void setFechaDia(int fechaDia) {
        FechaDia = fechaDia;
    }

    public void setFechaMes(int fechaMes) {
        FechaMes = fechaMes;
    }

    public void setFechaMonto(float fechaMonto) {
        FechaMonto = fechaMonto;
    }
}
