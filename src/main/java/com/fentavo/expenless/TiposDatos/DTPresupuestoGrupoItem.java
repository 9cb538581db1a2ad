/*
 * Represents one row linking a budget and a group to a category and subcategory, keeping each id
 * both as a number and as a string FSId. It also carries the display attributes (name, icon,
 * color, light color, colorful flag) for the category and the subcategory. It is a plain mutable
 * carrier with only a no-argument constructor, so every field starts null, 0 or false and must be
 * set through the setters.
 */
package com.fentavo.expenless.TiposDatos;

public class DTPresupuestoGrupoItem
{
    /**
     * The int ids start at 0 and the FSId strings at null. Nothing here checks that an id and its
     * FSId refer to the same record.
     */
    private int ItemId;
    private String ItemFSId;
    private int ItemPresupuestoId;
    private String ItemPresupuestoFSId;
    private int ItemGrupoId;
    private String ItemGrupoFSId;
    /**
     * Integer rather than int, so it can be null. Unboxing a null into an int, as in int id =
     * getItemCategoriaId(), throws NullPointerException.
     */
    private Integer ItemCategoriaId;
    private String ItemCategoriaFSId;
    /**
     * The same nullable Integer as the category id, with the same unboxing behaviour.
     */
    private Integer ItemSubcategoriaId;
    private String ItemSubcategoriaFSId;

    /**
     * Category display fields are strings taken as given; color values are not parsed or checked
     * here.
     */
    private String CategoriaNombre;
    private String CategoriaIcono;
    private String CategoriaColor;
    private String CategoriaColorLight;
    /**
     * Defaults to false until setCategoriaIconIsColorful is called.
     */
    private boolean CategoriaIconIsColorful;

    /**
     * Mirrors the category display fields for the subcategory. They can be set even when
     * ItemSubcategoriaId is null, since no setter looks at any other field.
     */
    private String SubCategoriaNombre;
    private String SubCategoriaIcono;
    private String SubCategoriaColor;
    private String SubCategoriaColorLight;
    private boolean SubCategoriaIconIsColorful;

    /**
     * The only constructor, so fields are filled one by one through the setters.
     */
    public DTPresupuestoGrupoItem()
    {
    }

    public String getCategoriaColor() {
        return CategoriaColor;
    }

    public String getCategoriaColorLight() {
        return CategoriaColorLight;
    }

    public String getCategoriaIcono() {
        return CategoriaIcono;
    }

    public String getCategoriaNombre() {
        return CategoriaNombre;
    }

    public String getItemCategoriaFSId() {
        return ItemCategoriaFSId;
    }

    public Integer getItemCategoriaId() {
        return ItemCategoriaId;
    }

    public String getItemFSId() {
        return ItemFSId;
    }

    public String getItemGrupoFSId() {
        return ItemGrupoFSId;
    }

    public int getItemGrupoId() {
        return ItemGrupoId;
    }

    public int getItemId() {
        return ItemId;
    }

    public String getItemPresupuestoFSId() {
        return ItemPresupuestoFSId;
    }

    public int getItemPresupuestoId() {
        return ItemPresupuestoId;
    }

    public String getItemSubcategoriaFSId() {
        return ItemSubcategoriaFSId;
    }

    public Integer getItemSubcategoriaId() {
        return ItemSubcategoriaId;
    }

    public String getSubCategoriaColor() {
        return SubCategoriaColor;
    }

    public String getSubCategoriaColorLight() {
        return SubCategoriaColorLight;
    }

    public String getSubCategoriaIcono() {
        return SubCategoriaIcono;
    }

    public String getSubCategoriaNombre() {
        return SubCategoriaNombre;
    }

    public boolean isCategoriaIconIsColorful() {
        return CategoriaIconIsColorful;
    }

    public boolean isSubCategoriaIconIsColorful() {
        return SubCategoriaIconIsColorful;
    }

    public void setCategoriaColor(String categoriaColor) {
        CategoriaColor = categoriaColor;
    }

    public void setCategoriaColorLight(String categoriaColorLight) {
        CategoriaColorLight = categoriaColorLight;
    }

    public void setCategoriaIconIsColorful(boolean categoriaIconIsColorful) {
        CategoriaIconIsColorful = categoriaIconIsColorful;
    }

    public void setCategoriaIcono(String categoriaIcono) {
        CategoriaIcono = categoriaIcono;
    }

    public void setCategoriaNombre(String categoriaNombre) {
        CategoriaNombre = categoriaNombre;
    }

    public void setItemCategoriaFSId(String itemCategoriaFSId) {
        ItemCategoriaFSId = itemCategoriaFSId;
    }

    public void setItemCategoriaId(Integer itemCategoriaId) {
        ItemCategoriaId = itemCategoriaId;
    }

    public void setItemFSId(String itemFSId) {
        ItemFSId = itemFSId;
    }

    public void setItemGrupoFSId(String itemGrupoFSId) {
        ItemGrupoFSId = itemGrupoFSId;
    }

    public void setItemGrupoId(int itemGrupoId) {
        ItemGrupoId = itemGrupoId;
    }

    public void setItemId(int itemId) {
        ItemId = itemId;
    }

    public void setItemPresupuestoFSId(String itemPresupuestoFSId) {
        ItemPresupuestoFSId = itemPresupuestoFSId;
    }

    public void setItemPresupuestoId(int itemPresupuestoId) {
        ItemPresupuestoId = itemPresupuestoId;
    }

    public void setItemSubcategoriaFSId(String itemSubcategoriaFSId) {
        ItemSubcategoriaFSId = itemSubcategoriaFSId;
    }

    public void setItemSubcategoriaId(Integer itemSubcategoriaId) {
        ItemSubcategoriaId = itemSubcategoriaId;
    }

    public void setSubCategoriaColor(String subCategoriaColor) {
        SubCategoriaColor = subCategoriaColor;
    }

    public void setSubCategoriaColorLight(String subCategoriaColorLight) {
        SubCategoriaColorLight = subCategoriaColorLight;
    }

    public void setSubCategoriaIconIsColorful(boolean subCategoriaIconIsColorful) {
        SubCategoriaIconIsColorful = subCategoriaIconIsColorful;
    }

    public void setSubCategoriaIcono(String subCategoriaIcono) {
        SubCategoriaIcono = subCategoriaIcono;
    }

    public void setSubCategoriaNombre(String subCategoriaNombre) {
        SubCategoriaNombre = subCategoriaNombre;
    }
}
