/*
 * Holds one currency entry for a search dialog; the id and symbol are fixed at construction, while
 * the title that getTitle reports can be replaced through the chainable setTitle.
 */
package com.fentavo.expenless.Auxiliares;

import ir.mirrajabi.searchdialog.core.Searchable;

public class MonedaSearchModel implements Searchable {

    private String mTitle;
    private  String mSimbolo;
    /**
     * Final, so the id stays the same even after setTitle renames the entry.
     */
    private final int monedaId;


    public MonedaSearchModel(int monedaId, String title, String simbolo) {
        this.monedaId=monedaId;

        this.mTitle = title;
        this.mSimbolo = simbolo;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public MonedaSearchModel setTitle(String title) {
        mTitle = title;
        return this;

    }

    public String getmSimbolo() {
        return mSimbolo;
    }

    public int getMonedaId(){
        return monedaId;
    }
}
