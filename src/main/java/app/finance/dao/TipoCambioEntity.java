/*
 * Holds one exchange-rate row as public fields: an id, a sync id, origin and destination account
 * ids, a rate, an amount, an operation code and a state. The DTTipoCambio constructor copies the
 * id, the sync id, both account ids, the amount, the operation and the state.
 */
package app.finance.dao;

import com.fentavo.expenless.TiposDatos.DTTipoCambio;

import java.math.BigDecimal;

public final class TipoCambioEntity {

    public int id;

    public String fsId;

    public int cuentaIdOrigen;

    public int cuentaIdDestino;

    public float tasa;

    public BigDecimal importe;

    public int operacion;

    public int estado;

    public TipoCambioEntity() {}

    public TipoCambioEntity(DTTipoCambio tipoCambio) {
        this.id = tipoCambio.getTipoCambioId();
        this.fsId = tipoCambio.getTipoCambioFSId();
        this.cuentaIdOrigen = tipoCambio.getCuentaIdOrigen();
        this.cuentaIdDestino = tipoCambio.getCuentaIdDestino();
        this.importe = tipoCambio.getTipoCambioImp();
        this.operacion = tipoCambio.getTipoCambioOperacion();
        this.estado = tipoCambio.getTipoCambioEstado();
    }

    // The argument is not used; all fields keep their defaults.
    public TipoCambioEntity(int ignored) {}
}
