/*
 * Mutable holder for one currency: its id, symbol, description, FS id and code. It can be built
 * empty, from four values with id left at 0, or by copying the five matching getters of a
 * DTMoneda.
 */
package app.finance.dao;

import com.fentavo.expenless.TiposDatos.DTMoneda;

public final class Currency {
    public int id;

    public String symbol;

    public String description;

    public String fsId;

    public String code;

    public Currency() {
    }

    /**
     * id is not set here and stays 0.
     */
    public Currency(String symbol, String description, String fsId, String code) {
        this.symbol = symbol;
        this.description = description;
        this.fsId = fsId;
        this.code = code;
    }

    public Currency(DTMoneda moneda) {
        this.id = moneda.getMonedaId();
        this.symbol = moneda.getMonedaSimbolo();
        this.description = moneda.getMonedaDescripcion();
        this.fsId = moneda.getMonedaFSId();
        this.code = moneda.getMonedaCodigo();
    }
}
