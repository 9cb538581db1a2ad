/*
 * Bundles a DTTransferencia with the movement on its origin side and the movement on its
 * destination side.
 */
package com.fentavo.expenless.TiposDatos;

public class DTPago
{
    /**
     * Public fields, so callers can bypass the accessors; the getters and setters read and write
     * these same fields.
     */
    public DTTransferencia transferencia;
    public DTMovimiento movOrigen;
    public DTMovimiento movDestino;

    /**
     * Stores all three references as passed, with none checked for null.
     */
    public DTPago(DTTransferencia transferencia, DTMovimiento movOrigen, DTMovimiento movDestino) {
        this.transferencia = transferencia;
        this.movOrigen = movOrigen;
        this.movDestino = movDestino;
    }

    public DTMovimiento getMovDestino() {
        return movDestino;
    }

    public DTMovimiento getMovOrigen() {
        return movOrigen;
    }

    public DTTransferencia getTransferencia() {
        return transferencia;
    }

    public void setMovDestino(DTMovimiento movDestino) {
        this.movDestino = movDestino;
    }

    public void setMovOrigen(DTMovimiento movOrigen) {
        this.movOrigen = movOrigen;
    }

    public void setTransferencia(DTTransferencia transferencia) {
        this.transferencia = transferencia;
    }
}
