/*
 * Holds one group's share of a budget: the budget id and description, the group id, the budgeted
 * amount with its original value, the amount spent, linked categories and subcategories, string
 * FSIds, and icon and color lists. The five-argument constructor prepares empty category lists so
 * they can be appended to at once. The no-argument constructor leaves everything null or 0.
 */
package com.fentavo.expenless.TiposDatos;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DTPresupuestoGrupo
{
    private int DTPresupuestoId;
    private String DTPresupuestoDescripcion;
    private int DTGrupoId;
    private BigDecimal DTPresupuestoMonto;
    /**
     * Keeps the amount given at construction. setDTPresupuestoMonto changes only
     * DTPresupuestoMonto, so the two can diverge: 500 set at creation and later 650 leaves this
     * field at 500.
     */
    private BigDecimal DTPresupuestoMontoOriginal;
    private List<DTCategoria> DTCategorias;
    private List<DTSubCategoria> DTSubCategorias;
    /**
     * Receives the montoGastado argument of the five-argument constructor.
     */
    private BigDecimal DTMonto;
    private String DTPresupuestoFSId;
    private String DTGrupoFSId;
    /**
     * iconos and colores are Integer lists that both constructors leave null.
     */
    private List<Integer> iconos;
    private List<Integer> colores;

    /**
     * Leaves both category lists null, unlike the five-argument constructor.
     */
    public DTPresupuestoGrupo()
    {
    }

    public DTPresupuestoGrupo(int presupuestoId, String presupuestoDescripcion, int idGrupo, BigDecimal presupuestoMonto, BigDecimal montoGastado)
    {
        DTPresupuestoId = presupuestoId;
        DTPresupuestoDescripcion = presupuestoDescripcion;
        DTGrupoId = idGrupo;
        DTPresupuestoMonto = presupuestoMonto;
        // Shares the same BigDecimal instance as DTPresupuestoMonto. BigDecimal is immutable, so a
        // later change to the monto can only come through a setter, and that leaves this value
        // untouched.
        DTPresupuestoMontoOriginal = presupuestoMonto;
        // Fresh empty lists so callers can add categories and subcategories without a null check.
        DTCategorias = new ArrayList<>();
        DTSubCategorias = new ArrayList<>();
        DTMonto = montoGastado;
    }

    public List<Integer> getColores() {
        return colores;
    }

    public List<DTCategoria> getDTCategorias() {
        return DTCategorias;
    }

    public String getDTGrupoFSId() {
        return DTGrupoFSId;
    }

    public int getDTGrupoId() {
        return DTGrupoId;
    }

    public BigDecimal getDTMonto() {
        return DTMonto;
    }

    public String getDTPresupuestoDescripcion() {
        return DTPresupuestoDescripcion;
    }

    public String getDTPresupuestoFSId() {
        return DTPresupuestoFSId;
    }

    public int getDTPresupuestoId() {
        return DTPresupuestoId;
    }

    public BigDecimal getDTPresupuestoMonto() {
        return DTPresupuestoMonto;
    }

    public BigDecimal getDTPresupuestoMontoOriginal() {
        return DTPresupuestoMontoOriginal;
    }

    public List<DTSubCategoria> getDTSubCategorias() {
        return DTSubCategorias;
    }

    public List<Integer> getIconos() {
        return iconos;
    }

    public void setColores(List<Integer> colores) {
        this.colores = colores;
    }

    public void setDTCategorias(List<DTCategoria> DTCategorias) {
        this.DTCategorias = DTCategorias;
    }

    public void setDTGrupoFSId(String DTGrupoFSId) {
        this.DTGrupoFSId = DTGrupoFSId;
    }

    public void setDTGrupoId(int DTGrupoId) {
        this.DTGrupoId = DTGrupoId;
    }

    public void setDTMonto(BigDecimal DTMonto) {
        this.DTMonto = DTMonto;
    }

    public void setDTPresupuestoDescripcion(String DTPresupuestoDescripcion) {
        this.DTPresupuestoDescripcion = DTPresupuestoDescripcion;
    }

    public void setDTPresupuestoFSId(String DTPresupuestoFSId) {
        this.DTPresupuestoFSId = DTPresupuestoFSId;
    }

    public void setDTPresupuestoId(int DTPresupuestoId) {
        this.DTPresupuestoId = DTPresupuestoId;
    }

    public void setDTPresupuestoMonto(BigDecimal DTPresupuestoMonto) {
        this.DTPresupuestoMonto = DTPresupuestoMonto;
    }

    public void setDTPresupuestoMontoOriginal(BigDecimal DTPresupuestoMontoOriginal) {
        this.DTPresupuestoMontoOriginal = DTPresupuestoMontoOriginal;
    }

    public void setDTSubCategorias(List<DTSubCategoria> DTSubCategorias) {
        this.DTSubCategorias = DTSubCategorias;
    }

    public void setIconos(List<Integer> iconos) {
        this.iconos = iconos;
    }
}
