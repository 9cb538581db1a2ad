/*
 * Carries one imported budget amount along with a group id, a budget id and the categories and
 * subcategories it applies to, with no logic beyond getters and setters. The constructor fixes
 * only the amount, and both ids stay 0 until their setters run. The getters hand out the live
 * lists, so callers fill them in place, while the setters swap in another list, null included.
 */
package com.fentavo.expenless.TiposDatos.Export;

import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DTImportPresupuestoGrupo {

    /**
     * Both lists start empty and mutable, so getDTCategorias and getDTSubCategorias never return
     * null unless a setter put null there.
     */
    public DTImportPresupuestoGrupo(BigDecimal presupuestoMonto) {
        DTPresupuestoMonto = presupuestoMonto;
        this.DTCategorias = new ArrayList<DTCategoria>();
        this.DTSubCategorias = new ArrayList<DTSubCategoria>();
    }

    public List<DTCategoria> getDTCategorias() {
        return DTCategorias;
    }

    public int getDTGrupoId() {
        return DTGrupoId;
    }

    public int getDTPresupuestoId() {
        return DTPresupuestoId;
    }

    public BigDecimal getDTPresupuestoMonto() {
        return DTPresupuestoMonto;
    }

    public List<DTSubCategoria> getDTSubCategorias() {
        return DTSubCategorias;
    }

    public void setDTCategorias(List<DTCategoria> DTCategorias) {
        this.DTCategorias = DTCategorias;
    }

    public void setDTGrupoId(int DTGrupoId) {
        this.DTGrupoId = DTGrupoId;
    }

    public void setDTPresupuestoId(int DTPresupuestoId) {
        this.DTPresupuestoId = DTPresupuestoId;
    }

    public void setDTPresupuestoMonto(BigDecimal DTPresupuestoMonto) {
        this.DTPresupuestoMonto = DTPresupuestoMonto;
    }

    public void setDTSubCategorias(List<DTSubCategoria> DTSubCategorias) {
        this.DTSubCategorias = DTSubCategorias;
    }

    private int DTGrupoId;

    private int DTPresupuestoId;

    private BigDecimal DTPresupuestoMonto;

    private List<DTCategoria> DTCategorias;

    private List<DTSubCategoria> DTSubCategorias;
}
