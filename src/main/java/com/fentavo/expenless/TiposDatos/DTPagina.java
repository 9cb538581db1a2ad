/*
 * Carries paging state for a movement list: current page, number of pages, block size, two dates,
 * a category id and category filter settings. All of it is mutable, with no checks between the
 * fields.
 */
package com.fentavo.expenless.TiposDatos;

import java.util.Date;

public class DTPagina
{
    /**
     * Nothing checks that paginaActual lies within cantidadPaginas or that tamanoBloque is
     * positive, so page 5 of 3 is stored as given.
     */
    private int paginaActual;
    private int cantidadPaginas;
    private int tamanoBloque;
    private boolean porCategoria;
    private int TipoCategoria;
    private Date fechaInfima;
    private Date fechaMinima;
    private int CategoriaId;
    /**
     * Leaves both dates null, all ints 0 and porCategoria false.
     */
    public DTPagina()
    {
    }

    /**
     * Does not set porCategoria or TipoCategoria, so a page built here starts with false and 0 for
     * them until the setters are called.
     */
    public DTPagina(int paginaActual, int cantidadPaginas, int tamanoBloque, Date fechaInfima, Date fechaMinima, int categoriaId) {
        this.paginaActual = paginaActual;
        this.cantidadPaginas = cantidadPaginas;
        this.tamanoBloque = tamanoBloque;
        this.fechaInfima = fechaInfima;
        this.fechaMinima = fechaMinima;
        CategoriaId = categoriaId;
    }

    public int getCantidadPaginas() {
        return cantidadPaginas;
    }

    public int getCategoriaId() {
        return CategoriaId;
    }

    public Date getFechaInfima() {
        return fechaInfima;
    }

    public Date getFechaMinima() {
        return fechaMinima;
    }

    public int getPaginaActual() {
        return paginaActual;
    }

    public int getTamanoBloque() {
        return tamanoBloque;
    }

    public int getTipoCategoria() {
        return TipoCategoria;
    }

    public boolean isPorCategoria() {
        return porCategoria;
    }

    public void setCantidadPaginas(int cantidadPaginas) {
        this.cantidadPaginas = cantidadPaginas;
    }

    public void setCategoriaId(int categoriaId) {
        CategoriaId = categoriaId;
    }

    public void setFechaInfima(Date fechaInfima) {
        this.fechaInfima = fechaInfima;
    }

    public void setFechaMinima(Date fechaMinima) {
        this.fechaMinima = fechaMinima;
    }

    public void setPaginaActual(int paginaActual) {
        this.paginaActual = paginaActual;
    }

    public void setPorCategoria(boolean porCategoria) {
        this.porCategoria = porCategoria;
    }

    public void setTamanoBloque(int tamanoBloque) {
        this.tamanoBloque = tamanoBloque;
    }

    public void setTipoCategoria(int tipoCategoria) {
        TipoCategoria = tipoCategoria;
    }
}
