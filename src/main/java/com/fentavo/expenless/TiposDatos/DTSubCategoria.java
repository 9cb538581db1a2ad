/*
 * A serializable record that joins a subcategory's display data with its parent category's. It
 * holds names, descriptions, icons, two colors each, String ids, exclusion flags, a sign, a type
 * and a count. The constructors fill it in different ways: empty, from a name with fixed defaults,
 * from explicit fields, or by merging a subcategory with a DTCategoria. getSubCategoriaCircleColor
 * is the one derived value, choosing between the two subcategory colors.
 */
package com.fentavo.expenless.TiposDatos;

import java.io.Serializable;

public class DTSubCategoria  implements Serializable {
    /**
     * Numeric ids default to 0 when no constructor or setter assigns them.
     */
    private int SubCategoriaId;
    private int CategoriaId;
    private String SubCategoriaDescripcion;
    private String SubCategoriaIcono, CategoriaIcono;
    private String SubCategoriaNombre, CategoriaNombre;
    private String SubCategoriaColor, CategoriaColor;
    private String SubCategoriaColorLight, CategoriaColorLight;
    private String SubCategoriaFSId, CategoriaFSId;
    private boolean SubCategoriaIconIsColorful, CategoriaIconIsColorful;
    /**
     * SubCategoriaCategoriaId is stored apart from CategoriaId, and the merging constructor fills
     * each from a different argument, so the two can differ.
     */
    private int SubCategoriaCategoriaId;
    private int CategoriaSigno, CategoriaTipo, ItemId;
    private String CategoriaDescripcion;
    private boolean SubCategoriaExclude, CategoriaExclude;

    /**
     * Set only through its setter; no constructor fills it, so it reads 0 by default.
     */
    private int SubCategoriaCantidadMovimientos;

    public DTSubCategoria() {
        super();
    }

    public String getCategoriaColor() {
        return CategoriaColor;
    }

    public String getCategoriaColorLight() {
        return CategoriaColorLight;
    }

    public String getCategoriaDescripcion() {
        return CategoriaDescripcion;
    }

    public String getCategoriaFSId() {
        return CategoriaFSId;
    }

    public String getCategoriaIcono() {
        return CategoriaIcono;
    }

    public int getCategoriaId() {
        return CategoriaId;
    }

    public String getCategoriaNombre() {
        return CategoriaNombre;
    }

    public int getCategoriaSigno() {
        return CategoriaSigno;
    }

    public int getCategoriaTipo() {
        return CategoriaTipo;
    }

    public int getItemId() {
        return ItemId;
    }

    public int getSubCategoriaCantidadMovimientos() {return SubCategoriaCantidadMovimientos;}

    public int getSubCategoriaCategoriaId()
    {
        return SubCategoriaCategoriaId;
    }

    /**
     * Returns the light color when the icon is colorful, else the plain color. For example, with
     * the flag true, SubCategoriaColorLight "x" and SubCategoriaColor "y", it returns "x". If the
     * chosen field was never set, it returns null.
     */
    public String getSubCategoriaCircleColor()
    {
        return SubCategoriaIconIsColorful?SubCategoriaColorLight:SubCategoriaColor;
    }

    public String getSubCategoriaColor()
    {
        return SubCategoriaColor;
    }

    public String getSubCategoriaColorLight() {
        return SubCategoriaColorLight;
    }

    public String getSubCategoriaDescripcion() {
        return SubCategoriaDescripcion;
    }

    public String getSubCategoriaFSId() {return SubCategoriaFSId;}

    public String getSubCategoriaIcono() {
        return SubCategoriaIcono;
    }

    public int getSubCategoriaId()
    {
        return SubCategoriaId;
    }

    public String getSubCategoriaNombre()
    {
        return SubCategoriaNombre;
    }

    public boolean isCategoriaExclude() {
        return CategoriaExclude;
    }

    public boolean isCategoriaIconIsColorful() {
        return CategoriaIconIsColorful;
    }

    public boolean isSubCategoriaExclude() {
        return SubCategoriaExclude;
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

    public void setCategoriaDescripcion(String categoriaDescripcion) {
        CategoriaDescripcion = categoriaDescripcion;
    }

    public void setCategoriaExclude(boolean categoriaExclude) {
        CategoriaExclude = categoriaExclude;
    }

    public void setCategoriaFSId(String categoriaFSId) {CategoriaFSId = categoriaFSId;}

    public void setCategoriaIconIsColorful(boolean categoriaIconIsColorful) {
        CategoriaIconIsColorful = categoriaIconIsColorful;
    }

    public void setCategoriaIcono(String categoriaIcono) {
        CategoriaIcono = categoriaIcono;
    }

    public void setCategoriaId(int categoriaId) {
        CategoriaId = categoriaId;
    }

    public void setCategoriaNombre(String categoriaNombre) {
        CategoriaNombre = categoriaNombre;
    }

    public void setCategoriaSigno(int categoriaSigno) {
        CategoriaSigno = categoriaSigno;
    }

    public void setCategoriaTipo(int categoriaTipo) {
        CategoriaTipo = categoriaTipo;
    }

    public void setItemId(int itemId) {
        ItemId = itemId;
    }

    public void setSubCategoriaCantidadMovimientos(int subCategoriaCantidadMovimientos) { SubCategoriaCantidadMovimientos = subCategoriaCantidadMovimientos;}

    public void setSubCategoriaCategoriaId(int categoria_categoria_id)
    {
        SubCategoriaCategoriaId = categoria_categoria_id;
    }

    public void setSubCategoriaColor(String subCategoriaColor)
    {
        SubCategoriaColor = subCategoriaColor;
    }

    public void setSubCategoriaColorLight(String subCategoriaColorLight) {
        SubCategoriaColorLight = subCategoriaColorLight;
    }

    public void setSubCategoriaDescripcion(String descripcion) {
        SubCategoriaDescripcion = descripcion;
    }

    public void setSubCategoriaExclude(boolean subCategoriaExclude) {
        SubCategoriaExclude = subCategoriaExclude;
    }

    public void setSubCategoriaFSId(String subCategoriaFSId) {SubCategoriaFSId = subCategoriaFSId;}

    public void setSubCategoriaIconIsColorful(boolean subCategoriaIconIsColorful) {
        SubCategoriaIconIsColorful = subCategoriaIconIsColorful;
    }

    public void setSubCategoriaIcono(String subCategoriaIcono) {
        SubCategoriaIcono = subCategoriaIcono;
    }

    public void setSubCategoriaId(int subcategoria_id)
    {
        SubCategoriaId = subcategoria_id;
    }

    public void setSubCategoriaNombre(String subcategoria_nombre) {
        SubCategoriaNombre = subcategoria_nombre;
    }

    /**
     * Uses the name as the description too, and sets fixed color and icon keys. The flag is false,
     * so getSubCategoriaCircleColor returns "category1" even though SubCategoriaColorLight stays
     * null. The id stays 0.
     */
    public DTSubCategoria(String nombre) {
        SubCategoriaNombre = nombre;
        SubCategoriaDescripcion = nombre;
        SubCategoriaColor = "category1";
        SubCategoriaIconIsColorful = false;
        SubCategoriaIcono = "ic_cat_uncat";
    }

    /**
     * Copies the subcategory fields from the first argument and the category fields from the
     * second. Either argument being null throws NullPointerException. ItemId and
     * SubCategoriaCantidadMovimientos are not copied and stay 0. SubCategoriaCategoriaId comes
     * from the subcategory, not from categoria.
     */
    public DTSubCategoria(DTSubCategoria subCategoria, DTCategoria categoria) {
        setSubCategoriaId(subCategoria.getSubCategoriaId());
        setSubCategoriaNombre(subCategoria.getSubCategoriaNombre());
        setSubCategoriaDescripcion(subCategoria.getSubCategoriaDescripcion());
        setSubCategoriaIcono(subCategoria.getSubCategoriaIcono());
        setSubCategoriaIconIsColorful(subCategoria.isSubCategoriaIconIsColorful());
        setSubCategoriaColor(subCategoria.getSubCategoriaColor());
        setSubCategoriaColorLight(subCategoria.getSubCategoriaColorLight());
        setSubCategoriaCategoriaId(subCategoria.getSubCategoriaCategoriaId());
        setSubCategoriaFSId(subCategoria.getSubCategoriaFSId());
        setSubCategoriaExclude(subCategoria.isSubCategoriaExclude());

        setCategoriaId(categoria.getCategoriaId());
        setCategoriaNombre(categoria.getCategoriaNombre());
        setCategoriaDescripcion(categoria.getCategoriaDescripcion());
        setCategoriaIcono(categoria.getCategoriaIcono());
        setCategoriaIconIsColorful(categoria.isCategoriaIconIsColorful());
        setCategoriaColor(categoria.getCategoriaColor());
        setCategoriaColorLight(categoria.getCategoriaColorLight());
        setCategoriaSigno(categoria.getCategoriaSigno());
        setCategoriaTipo(categoria.getCategoriaTipo());
        setCategoriaFSId(categoria.getCategoriaFSId());
        setCategoriaExclude(categoria.isCategoriaExclude());
    }

    /**
     * No parameter supplies the subcategory id, so getSubCategoriaId returns 0 until
     * setSubCategoriaId is called. SubCategoriaIconIsColorful stays false, so
     * getSubCategoriaCircleColor returns color, not colorLight.
     */
    public DTSubCategoria(String nombre, String descripcion, int categoriaId, String icono, String color, String colorLight) {
        SubCategoriaId = SubCategoriaId;
        SubCategoriaNombre = nombre;
        SubCategoriaDescripcion = descripcion;
        SubCategoriaIcono = icono;
        SubCategoriaCategoriaId = categoriaId;
        SubCategoriaColor = color;
        SubCategoriaColorLight = colorLight;
    }

}
