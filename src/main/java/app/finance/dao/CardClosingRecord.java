package app.finance.dao;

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

    public CardClosingRecord(int id) {
        this.id = id;
    }
}
