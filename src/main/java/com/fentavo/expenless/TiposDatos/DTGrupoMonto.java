/*
 * Carries one budget group: the owning budget's id and description, the group id, a budgeted
 * amount, a spent amount, the categories and subcategories in the group, and icon and color lists.
 * The budget fragment sums getDTPresupuestoMonto across a budget's groups. It also replaces the
 * category and subcategory lists with the group's items before matching movements against them.
 * Setters store the given objects, so a list passed in is shared with the caller.
 */
package com.fentavo.expenless.TiposDatos;

import com.fentavo.expenless.Entidades.Categoria;
import com.fentavo.expenless.Entidades.SubCategoria;

import java.util.ArrayList;
import java.util.List;

public class DTGrupoMonto {

    private int DTPresupuestoId;
    private String DTPresupuestoDescripcion;
    private int DTGrupoId;
    private float DTPresupuestoMonto;
    /**
     * Copy of the amount passed to the constructor; setDTPresupuestoMonto leaves it unchanged, so
     * it keeps the first value unless its own setter is called.
     */
    private float DTPresupuestoMontoOriginal;
    private List<Categoria> DTCategorias;
    private List<SubCategoria> DTSubCategorias;
    /**
     * iconos and colores stay null until set, unlike the category lists.
     */
    private List<Integer> iconos;

    public List<Integer> getColores() {
        return colores;
    }

    public void setColores(List<Integer> colores) {
        this.colores = colores;
    }

    private List<Integer> colores;
    private float DTMonto;

    /**
     * The category lists start empty, so their getters return non-null lists right after
     * construction; DTMonto is the spent amount.
     */
    public DTGrupoMonto(int DTPresupuestoId, String DTPresupuestoDescripcion, int DTGrupoId, float DTPresupuestoMonto, float DTMonto) {

        this.DTPresupuestoId = DTPresupuestoId;
        this.DTPresupuestoDescripcion = DTPresupuestoDescripcion;
        this.DTGrupoId = DTGrupoId;
        this.DTPresupuestoMonto = DTPresupuestoMonto;
        this.DTPresupuestoMontoOriginal = DTPresupuestoMonto;
        this.DTCategorias = new ArrayList<>();
        this.DTSubCategorias = new ArrayList<>();
        this.DTMonto = DTMonto;
    }

    public int getDTPresupuestoId() {
        return DTPresupuestoId;
    }

    public void setDTPresupuestoId(int DTPresupuestoId) {
        this.DTPresupuestoId = DTPresupuestoId;
    }

    public String getDTPresupuestoDescripcion() {
        return DTPresupuestoDescripcion;
    }

    public void setDTPresupuestoDescripcion(String DTPresupuestoDescripcion) {
        this.DTPresupuestoDescripcion = DTPresupuestoDescripcion;
    }

    public int getDTGrupoId() {
        return DTGrupoId;
    }

    public void setDTGrupoId(int DTGrupoId) {

        this.DTGrupoId = DTGrupoId;
    }

    public List<Categoria> getDTCategorias() {
        return DTCategorias;
    }

    public void setDTCategorias(List<Categoria> DTCategorias) {
        this.DTCategorias = DTCategorias;
    }

    public List<SubCategoria> getDTSubCategorias() {
        return DTSubCategorias;
    }

    public void setDTSubCategorias(List<SubCategoria> DTSubCategorias) {
        this.DTSubCategorias = DTSubCategorias;
    }

    public float getDTPresupuestoMonto() {
        return DTPresupuestoMonto;
    }

    public void setDTPresupuestoMonto(float DTPresupuestoMonto) {
        this.DTPresupuestoMonto = DTPresupuestoMonto;
    }

    public float getDTMonto() {
        return DTMonto;
    }

    public void setDTMonto(float DTMonto) {
        this.DTMonto = DTMonto;
    }

    public float getDTPresupuestoMontoOriginal() {
        return DTPresupuestoMontoOriginal;
    }

    public void setDTPresupuestoMontoOriginal(float DTPresupuestoMontoOriginal) {
        this.DTPresupuestoMontoOriginal = DTPresupuestoMontoOriginal;
    }

    public List<Integer> getIconos() {
        return iconos;
    }

    public void setIconos(List<Integer> iconos) {
        this.iconos = iconos;
    }
}
