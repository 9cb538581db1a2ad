/*
 * Pairs a DTPagina with a DTFragmentos so both travel together as one value.
 */
package com.fentavo.expenless.TiposDatos;

public class DTPagerMovimientos
{
    /**
     * Package-private, so code in this package can read or replace these fields without going
     * through the accessors.
     */
    DTPagina dtPagina;
    DTFragmentos dtFragmentos;

    public DTPagerMovimientos(DTPagina dtPagina, DTFragmentos dtFragmentos) {
        this.dtPagina = dtPagina;
        this.dtFragmentos = dtFragmentos;
    }

    public DTFragmentos getDtFragmentos() {
        return dtFragmentos;
    }

    public DTPagina getDtPagina() {
        return dtPagina;
    }

    public void setDtFragmentos(DTFragmentos dtFragmentos) {
        this.dtFragmentos = dtFragmentos;
    }

    public void setDtPagina(DTPagina dtPagina) {
        this.dtPagina = dtPagina;
    }
}
