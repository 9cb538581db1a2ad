/*
 * Holds a pair of BigDecimal values for an account, an amount and a balance. Both are null until
 * their setters run, and nothing here computes them.
 */
package com.fentavo.expenless.TiposDatos;

import java.math.BigDecimal;

public class DTCuentaGrafico {
    private BigDecimal montoCuentaMes;
    private BigDecimal saldoCuentaMes;

    public BigDecimal getMontoCuentaMes() {
        return montoCuentaMes;
    }

    public BigDecimal getSaldoCuentaMes() {
        return saldoCuentaMes;
    }

    public void setMontoCuentaMes(BigDecimal montoCuentaMes) {
        this.montoCuentaMes = montoCuentaMes;
    }

    public void setSaldoCuentaMes(BigDecimal saldoCuentaMes) {
        this.saldoCuentaMes = saldoCuentaMes;
    }
}
