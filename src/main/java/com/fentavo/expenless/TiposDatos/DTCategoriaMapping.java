/*
 * Pairs one Categoria with a map of SubCategoria objects keyed by String. The no-arg constructor
 * starts with an empty HashMap, so entries can be put straight away. The other constructor and the
 * setter keep the map they are given, so changes made through either reference show in both
 * places.
 */
package com.fentavo.expenless.TiposDatos;

import java.util.HashMap;
import java.util.Map;

import app.finance.dao.Categoria;
import app.finance.dao.SubCategoria;

public class DTCategoriaMapping {
    private Categoria categoria;
    private Map<String, SubCategoria> subcategoriasIDsMapping;

    public DTCategoriaMapping() {
        //inicializaciones
        this.subcategoriasIDsMapping = new HashMap<String, SubCategoria>();
    }

    public Categoria getCategoria() {
        return categoria;
    }

    public Map<String, SubCategoria> getSubcategoriasIDsMapping() {
        return subcategoriasIDsMapping;
    }

    public void setCategoria(Categoria categoria) {
        this.categoria = categoria;
    }

    public void setSubcategoriasIDsMapping(Map<String, SubCategoria> subcategoriasIDsMapping) {
        this.subcategoriasIDsMapping = subcategoriasIDsMapping;
    }

    /**
     * Keeps the passed map itself, not a copy, and a null argument leaves the mapping null.
     */
    public DTCategoriaMapping(Categoria categoria, Map<String, SubCategoria> subcategoriasIDsMapping) {
        //inicializaciones
        this.subcategoriasIDsMapping = new HashMap<String, SubCategoria>();
        this.categoria = categoria;
        this.subcategoriasIDsMapping = subcategoriasIDsMapping;
    }
}
