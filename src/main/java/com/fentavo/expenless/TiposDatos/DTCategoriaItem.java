/*
 * A mutable bean for one category row whose subcategory list is held by reference, so a caller
 * that gets the list and changes it changes this item.
 */
package com.fentavo.expenless.TiposDatos;

import java.util.ArrayList;

/**
 * A category row of a check list, with its subcategory rows; isChecked holds "YES" or "NO".
 */
public class DTCategoriaItem {

    private int categoryId;
    private String categoryName;
    private String isChecked;
    /**
     * Starts as an empty list, so a new item returns an empty list rather than null until
     * setSubCategory replaces it.
     */
    private ArrayList<DTSubcategoriaItem> subCategory = new ArrayList<>();

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public ArrayList<DTSubcategoriaItem> getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(ArrayList<DTSubcategoriaItem> subCategory) {
        // Stores the given list itself; null is accepted and later returned.
        this.subCategory = subCategory;
    }
}
