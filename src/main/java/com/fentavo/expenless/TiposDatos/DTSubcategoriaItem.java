/*
 * Holds one selectable subcategory row: its id, its parent category id, its name and a checked
 * mark stored as text.
 */
package com.fentavo.expenless.TiposDatos;

/**
 * A subcategory row of a check list, under its category; isChecked holds "YES" or "NO".
 */
public class DTSubcategoriaItem {

    private int subId;
    private int categoryId;
    private String subCategoryName;
    /**
     * Being a String, the mark starts null and is stored without checks. Comparisons with equals
     * on a null mark must be written as the constant's call, not the field's.
     */
    private String isChecked;

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }
}
