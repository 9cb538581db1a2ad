/*
 * Holds one closing period as public fields, built empty, from an id alone, or copied field by
 * field from a DTTarjetaCierre.
 */
package app.finance.dao;

import com.fentavo.expenless.TiposDatos.DTTarjetaCierre;

import java.util.Date;

/**
 * One TarjetaCierre row: a closing period of a credit-card account.
 */
public final class CardClosingRecord {
    public int id;
    public Date fechaIni;
    public Date fechaFin;
    public int cuentaId;
    public String fsId;
    public int estado;

    public CardClosingRecord() {
    }

    /**
     * Only the id is set; the dates and fsId stay null and the other ints stay 0.
     */
    public CardClosingRecord(int id) {
        this.id = id;
    }

    public CardClosingRecord(DTTarjetaCierre cierre) {
        this.id = cierre.getTarjetaCierreId();
        this.fechaIni = cierre.getTarjetaCierreFechaIni();
        this.fechaFin = cierre.getTarjetaCierreFechaFin();
        this.cuentaId = cierre.getTarjetaCierreCuentaId();
        this.fsId = cierre.getTarjetaCierreFSId();
        this.estado = cierre.getTarjetaCierreEstado();
    }
}
