/*
 * Describes a budget: its int id and string FSId, month, year, granularity, account link, dates,
 * several amounts, state flags and the list of per-group amounts. The two constructors fill
 * different subsets. One takes the id, period, currency and three amounts; the other takes the
 * description, dates, granularity, account and period. Everything else stays at Java defaults
 * until setters run. No method derives one amount from another, so keeping total, gastado and
 * resto consistent is up to the caller.
 */
package com.fentavo.expenless.TiposDatos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class DTPresupuesto
{
    /**
     * The int id and the string FSId are held separately, and nothing here keeps them in step.
     */
    private int PresupuestoId;
    private BigDecimal PresupuestoGastado;
    private BigDecimal PresupuestoFuera;
    private BigDecimal PresupuestoResto;
    /**
     * Estado and granularidad are plain ints with no range check.
     */
    private int PresupuestoEstado;
    private String PresupuestoMonedaSimbolo;
    private BigDecimal PresupuestoGastoPonderado;
    private BigDecimal PresupuestoTotal;
    private String PresupuestoDescripcion;
    private Date PresupuestoFechaCreacion;
    private String PresupuestoFSId;
    private Date PresupuestoFecha;
    private Date PresupuestoFechaActualizado;
    private String PresupuestoCuentaFSId;
    private int PresupuestoCuentaId;
    /**
     * PresupuestoEsNuevo and PresupuestoActualizado start false in every constructor and change
     * only through their setters.
     */
    private boolean PresupuestoEsNuevo;
    private int PresupuestoGranularidad;
    /**
     * The accessors share this spelling, getPresupuesotMes and setPresupuesotMes, and both
     * constructors write the month here.
     */
    private int PresupuesotMes;
    private int PresupuestoAnio;
    private boolean PresupuestoActualizado;
    /**
     * Null until setPresupuestoGruposMonto is called, because neither constructor creates the
     * list.
     */
    private List<DTPresupuestoGrupo> PresupuestoGruposMonto;

    /**
     * Leaves all references null, ints 0 and flags false.
     */
    public DTPresupuesto()
    {

    }

    /**
     * Sets the id, month, year, currency symbol and the total, resto and fuera amounts.
     * PresupuestoGastado, PresupuestoGastoPonderado, the dates, the description and the account
     * fields stay null or 0.
     */
    public DTPresupuesto(int presupuestoId, int mes, int anio, String monedaSimbolo, BigDecimal presupuestoTotal,
                         BigDecimal presupuestoResto, BigDecimal presupuestoFuera) {
        PresupuestoId = presupuestoId;
        PresupuesotMes = mes;
        PresupuestoAnio = anio;
        PresupuestoMonedaSimbolo = monedaSimbolo;
        PresupuestoTotal = presupuestoTotal;
        PresupuestoResto = presupuestoResto;
        PresupuestoFuera = presupuestoFuera;
    }

    /**
     * Sets the description, creation date, granularity, date, account id, month and year.
     * PresupuestoId stays 0 and every amount stays null, so code reading the totals of a budget
     * built here must handle null.
     */
    public DTPresupuesto(String presupuestoDescripcion, Date presupuestoFechaCreacion, int granularidad, Date presupuestoFecha,int cuentaId,int mes,int anio) {
        PresupuestoDescripcion = presupuestoDescripcion;
        PresupuestoFechaCreacion = presupuestoFechaCreacion;
        PresupuestoGranularidad = granularidad;
        PresupuestoFecha = presupuestoFecha;
        PresupuestoCuentaId = cuentaId;
        PresupuesotMes = mes;
        PresupuestoAnio = anio;
    }

    public int getPresupuesotMes() {
        return PresupuesotMes;
    }

    public int getPresupuestoAnio() {
        return PresupuestoAnio;
    }

    public String getPresupuestoCuentaFSId() {
        return PresupuestoCuentaFSId;
    }

    public int getPresupuestoCuentaId() {
        return PresupuestoCuentaId;
    }

    public String getPresupuestoDescripcion() {
        return PresupuestoDescripcion;
    }

    public int getPresupuestoEstado() {
        return PresupuestoEstado;
    }

    public String getPresupuestoFSId() {
        return PresupuestoFSId;
    }

    public Date getPresupuestoFecha() {
        return PresupuestoFecha;
    }

    public Date getPresupuestoFechaActualizado() {
        return PresupuestoFechaActualizado;
    }

    public Date getPresupuestoFechaCreacion() {
        return PresupuestoFechaCreacion;
    }

    public BigDecimal getPresupuestoFuera() {
        return PresupuestoFuera;
    }

    public BigDecimal getPresupuestoGastado() {
        return PresupuestoGastado;
    }

    public BigDecimal getPresupuestoGastoPonderado() {
        return PresupuestoGastoPonderado;
    }

    public int getPresupuestoGranularidad() {
        return PresupuestoGranularidad;
    }

    public List<DTPresupuestoGrupo> getPresupuestoGruposMonto() {
        return PresupuestoGruposMonto;
    }

    public int getPresupuestoId() {
        return PresupuestoId;
    }

    public String getPresupuestoMonedaSimbolo() {
        return PresupuestoMonedaSimbolo;
    }

    public BigDecimal getPresupuestoResto() {
        return PresupuestoResto;
    }

    public BigDecimal getPresupuestoTotal() {
        return PresupuestoTotal;
    }

    public boolean isPresupuestoActualizado() {
        return PresupuestoActualizado;
    }

    public boolean isPresupuestoEsNuevo() {
        return PresupuestoEsNuevo;
    }

    public void setPresupuesotMes(int presupuesotMes) {
        PresupuesotMes = presupuesotMes;
    }

    public void setPresupuestoActualizado(boolean presupuestoActualizado) {
        PresupuestoActualizado = presupuestoActualizado;
    }

    public void setPresupuestoAnio(int presupuestoAnio) {
        PresupuestoAnio = presupuestoAnio;
    }

    public void setPresupuestoCuentaFSId(String presupuestoCuentaFSId) {
        PresupuestoCuentaFSId = presupuestoCuentaFSId;
    }

    public void setPresupuestoCuentaId(int presupuestoCuentaId) {
        PresupuestoCuentaId = presupuestoCuentaId;
    }

    public void setPresupuestoDescripcion(String presupuestoDescripcion) {
        PresupuestoDescripcion = presupuestoDescripcion;
    }

    public void setPresupuestoEsNuevo(boolean presupuestoEsNuevo) {
        PresupuestoEsNuevo = presupuestoEsNuevo;
    }

    public void setPresupuestoEstado(int presupuestoEstado) {
        PresupuestoEstado = presupuestoEstado;
    }

    public void setPresupuestoFSId(String presupuestoFSId) {
        PresupuestoFSId = presupuestoFSId;
    }

    public void setPresupuestoFecha(Date presupuestoFecha) {
        PresupuestoFecha = presupuestoFecha;
    }

    public void setPresupuestoFechaActualizado(Date presupuestoFechaActualizado) {
        PresupuestoFechaActualizado = presupuestoFechaActualizado;
    }

    public void setPresupuestoFechaCreacion(Date presupuestoFechaCreacion) {
        PresupuestoFechaCreacion = presupuestoFechaCreacion;
    }

    public void setPresupuestoFuera(BigDecimal presupuestoFuera) {
        PresupuestoFuera = presupuestoFuera;
    }

    public void setPresupuestoGastado(BigDecimal presupuestoGastado) {
        PresupuestoGastado = presupuestoGastado;
    }

    public void setPresupuestoGastoPonderado(BigDecimal presupuestoGastoPonderado) {
        PresupuestoGastoPonderado = presupuestoGastoPonderado;
    }

    public void setPresupuestoGranularidad(int presupuestoGranularidad) {
        PresupuestoGranularidad = presupuestoGranularidad;
    }

    public void setPresupuestoGruposMonto(List<DTPresupuestoGrupo> presupuestoGruposMonto) {
        PresupuestoGruposMonto = presupuestoGruposMonto;
    }

    public void setPresupuestoId(int presupuestoId) {
        PresupuestoId = presupuestoId;
    }

    public void setPresupuestoMonedaSimbolo(String presupuestoMonedaSimbolo) {
        PresupuestoMonedaSimbolo = presupuestoMonedaSimbolo;
    }

    public void setPresupuestoResto(BigDecimal presupuestoResto) {
        PresupuestoResto = presupuestoResto;
    }

    public void setPresupuestoTotal(BigDecimal presupuestoTotal) {
        PresupuestoTotal = presupuestoTotal;
    }
}
