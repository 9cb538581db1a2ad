/*
 * Holds what has been determined about one column of values: its name, two positions, boolean
 * flags describing the values, per-value counts, a date-format holder, an error line and the raw
 * values. Every field is set and read through accessors, and no method here looks at the values
 * itself. Each flag therefore holds whatever a caller last stored, or its declared starting value.
 */
package com.fentavo.expenless.TiposDatos;

import java.util.HashMap;
import java.util.List;

public class DTImportColumna {

    private String colimnaNombre;
    /**
     * haySoloBigDecimal, isSorted, haySoloFecha and haySoloHora start true, while hayNegativos,
     * hayEtiquetas and haySoloSigno start false. A reused instance keeps its old flags, and these
     * fields are package-private, so same-package code can change them without the setters.
     */
    boolean haySoloBigDecimal = true;
    boolean isSorted = true;
    boolean hayNegativos = false;
    boolean haySoloFecha = true;
    boolean haySoloHora = true;
    boolean hayEtiquetas = false;
    boolean haySoloSigno = false;
    private int columna;
    private String positiveValue;
    private String negativeValue;
    /**
     * cantValores and cantValoresUnicos are stored independently; nothing here keeps the int equal
     * to the map's size.
     */
    private HashMap<String, Integer> cantValores;
    private int cantValoresUnicos;
    private DTImportFecha dtImportFecha;
    private int lineaConError;
    private boolean tieneValoresVacios;
    /**
     * columnaOriginalPos is held apart from columna, so the two positions can differ.
     */
    private int columnaOriginalPos;
    private List<String> valores;

    public boolean isTieneValoresVacios() {
        return tieneValoresVacios;
    }

    public void setTieneValoresVacios(boolean tieneValoresVacios) {
        this.tieneValoresVacios = tieneValoresVacios;
    }

    public DTImportColumna() {
    }

    public String getColimnaNombre() {
        return colimnaNombre;
    }

    public void setColimnaNombre(String colimnaNombre) {
        this.colimnaNombre = colimnaNombre;
    }

    public boolean isHaySoloBigDecimal() {
        return haySoloBigDecimal;
    }

    public void setHaySoloBigDecimal(boolean haySoloBigDecimal) {
        this.haySoloBigDecimal = haySoloBigDecimal;
    }

    /**
     * The field and this method share the name isSorted, which Java allows; the bean property name
     * is sorted, matching setSorted.
     */
    public boolean isSorted() {
        return isSorted;
    }

    public void setSorted(boolean sorted) {
        isSorted = sorted;
    }

    public boolean isHayNegativos() {
        return hayNegativos;
    }

    public void setHayNegativos(boolean hayNegativos) {
        this.hayNegativos = hayNegativos;
    }

    public boolean isHaySoloFecha() {
        return haySoloFecha;
    }

    public void setHaySoloFecha(boolean haySoloFecha) {
        this.haySoloFecha = haySoloFecha;
    }

    public boolean isHaySoloHora() {
        return haySoloHora;
    }

    public void setHaySoloHora(boolean haySoloHora) {
        this.haySoloHora = haySoloHora;
    }

    public boolean isHayEtiquetas() {
        return hayEtiquetas;
    }

    public void setHayEtiquetas(boolean hayEtiquetas) {
        this.hayEtiquetas = hayEtiquetas;
    }

    public int getColumna() {
        return columna;
    }

    public void setColumna(int columna) {
        this.columna = columna;
    }

    /**
     * Returns the map itself, so a caller can add or change counts directly without going through
     * setCantValores.
     */
    public HashMap<String, Integer> getCantValores() {
        return cantValores;
    }

    public void setCantValores(HashMap<String, Integer> cantValores) {
        this.cantValores = cantValores;
    }

    public int getCantValoresUnicos() {
        return cantValoresUnicos;
    }

    public void setCantValoresUnicos(int cantValoresUnicos) {
        this.cantValoresUnicos = cantValoresUnicos;
    }

    /**
     * May be null, since nothing here creates a DTImportFecha by default.
     */
    public DTImportFecha getDtImportFecha() {
        return dtImportFecha;
    }

    public void setDtImportFecha(DTImportFecha dtImportFecha) {
        this.dtImportFecha = dtImportFecha;
    }

    public int getLineaConError() {
        return lineaConError;
    }

    public void setLineaConError(int lineaConError) {
        this.lineaConError = lineaConError;
    }

    public String getPositiveValue() {
        return positiveValue;
    }

    public void setPositiveValue(String positiveValue) {
        this.positiveValue = positiveValue;
    }

    public String getNegativeValue() {
        return negativeValue;
    }

    public void setNegativeValue(String negativeValue) {
        this.negativeValue = negativeValue;
    }

    public boolean isHaySoloSigno() {
        return haySoloSigno;
    }

    public void setHaySoloSigno(boolean haySoloSigno) {
        this.haySoloSigno = haySoloSigno;
    }

    public int getColumnaOriginalPos() {
        return columnaOriginalPos;
    }

    public void setColumnaOriginalPos(int columnaOriginalPos) {
        this.columnaOriginalPos = columnaOriginalPos;
    }

    public List<String> getValores() {
        return valores;
    }

    public void setValores(List<String> valores) {
        this.valores = valores;
    }
}
