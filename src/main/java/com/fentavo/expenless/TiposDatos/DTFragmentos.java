/*
 * Keeps the pages of a pager as three parallel lists: fragments, titles and start dates. A page's
 * three values share one index. The class only stores and returns the lists, so the caller fills
 * all three in the same order.
 */
package com.fentavo.expenless.TiposDatos;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Date;

/** The pages of a date pager: one fragment, title and start date per page, index-aligned. */
public class DTFragmentos {
    /**
     * All three lists are null until set. Nothing here checks that they have the same length, so a
     * shorter title or date list fails only when a reader indexes past its end.
     */
    private ArrayList<Fragment> mFragmentList;
    private ArrayList<String> mFragmentTitleList;
    private ArrayList<Date> listaPaginasFechas;

    /**
     * Returns the stored list itself, so adding or removing pages through the result changes this
     * object's pages.
     */
    public ArrayList<Fragment> getmFragmentList() {
        return mFragmentList;
    }

    /**
     * Replaces the list reference without copying it, so later changes the caller makes to that
     * list show here too.
     */
    public void setmFragmentList(ArrayList<Fragment> mFragmentList) {
        this.mFragmentList = mFragmentList;
    }

    public ArrayList<String> getmFragmentTitleList() {
        return mFragmentTitleList;
    }

    public void setmFragmentTitleList(ArrayList<String> mFragmentTitleList) {
        this.mFragmentTitleList = mFragmentTitleList;
    }

    public ArrayList<Date> getListaPaginasFechas() {
        return listaPaginasFechas;
    }

    public void setListaPaginasFechas(ArrayList<Date> listaPaginasFechas) {
        this.listaPaginasFechas = listaPaginasFechas;
    }
}
