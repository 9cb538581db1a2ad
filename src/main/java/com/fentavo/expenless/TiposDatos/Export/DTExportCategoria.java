package com.fentavo.expenless.TiposDatos.Export;

import app.util.CountFormat;

/**
 * Representa la estructura de una categoria para la exportación de datos.
 *
 */
public class DTExportCategoria {
    /**
     * Each instance flattens one category and one of its subcategories into 17 fields. The
     * declaration order here is also the order used by toString and fromString.
     */
    private int CategoriaId;
    private String CategoriaNombre;
    private String CategoriaDescripcion;
    private String CategoriaIcono;
    private boolean CategoriaIconoIsColorful;
    private String CategoriaColor;
    private String CategoriaColorLight;
    private int CategoriaSigno;
    private int CategoriaTipo;
    private int SubCategoriaId;
    private String SubCategoriaNombre;
    private String SubCategoriaDescripcion;
    private String SubCategoriaIcono;
    private boolean SubCategoriaIconoIsColorful;
    private String SubCategoriaColor;
    private String SubCategoriaColorLight;
    private int SubCategoriaCategoriaId;

    /**
     * Leaves every field at its Java default (0, false, null). fromString fills the fields
     * afterwards.
     */
    public DTExportCategoria() {
    }

    /**rellena la estructura con información de cadena de caracteres.
     * @param value el valor de la cadena con los datos.
     * @return la estructura con los datos ya cargados.
     */
    public static DTExportCategoria fromString(String value){
        DTExportCategoria result = new DTExportCategoria();
        // The text must hold the 17 semicolon-separated fields written by toString, in the same
        // order. Fewer parts throws ArrayIndexOutOfBoundsException. Names and descriptions come
        // escaped, so a ';' in them shifts no field. A null text field is written as the word
        // "null" and comes back as that four-letter string, not as null.
        String[] partes = value.split(";");
        // Integer.valueOf throws NumberFormatException for non-numeric text, including the word
        // "null".
        result.setCategoriaId(Integer.valueOf(partes[0]));
        result.setCategoriaNombre(CountFormat.unescape(partes[1]));
        result.setCategoriaDescripcion(CountFormat.unescape(partes[2]));
        result.setCategoriaIcono(partes[3]);
        // Only the exact lowercase text "true" gives true. "True", "1" or anything else reads as
        // false.
        result.setCategoriaIconoIsColorful(partes[4].compareTo("true")==0);
        result.setCategoriaColor(partes[5]);
        result.setCategoriaColorLight(partes[6]);
        result.setCategoriaSigno(Integer.valueOf(partes[7]));
        result.setCategoriaTipo(Integer.valueOf(partes[8]));

        result.setSubCategoriaId(Integer.valueOf(partes[9]));
        result.setSubCategoriaNombre(CountFormat.unescape(partes[10]));
        result.setSubCategoriaDescripcion(CountFormat.unescape(partes[11]));
        result.setSubCategoriaIcono(partes[12]);
        // Same rule as the category flag: anything but exactly "true" is false.
        if (partes[13].compareTo("true")==0){
            result.setSubCategoriaIconoIsColorful(true);
        } else{
            result.setSubCategoriaIconoIsColorful(false);
        }
        result.setSubCategoriaColor(partes[14]);
        result.setSubCategoriaColorLight(partes[15]);

        // Index 16 is the last field. Trailing empty strings dropped by split cannot hide it,
        // since an int is never written as empty.
        result.setSubCategoriaCategoriaId(Integer.valueOf(partes[16]));
        return result;
    }

    /**
     * obtiene el color normal de la categoria.
     *
     * @return el color normal de la categoria.
     */
    public String getCategoriaColor() {
        return CategoriaColor;
    }

    /**
     * obtiene el valor del color light de la categoria.
     *
     * @return valor del color light.
     */
    public String getCategoriaColorLight() {
        return CategoriaColorLight;
    }

    /**
     * obtiene el valor de la descripci贸n de la categoria.
     *
     * @return valor de la descripci贸n.
     */
    public String getCategoriaDescripcion() {
        return CategoriaDescripcion;
    }

    /**
     * obtiene el valor de la categoria del icono de la categoria.
     *
     * @return el valor del icono de la categoria.
     */
    public String getCategoriaIcono() {
        return CategoriaIcono;
    }

    /** @return el Id de la categoria.*/
    public int getCategoriaId() {
        return CategoriaId;
    }

    /** @return el nombre de la categoria.*/
    public String getCategoriaNombre() {
        return CategoriaNombre;
    }

    /** @return el signo de la categoria.*/
    public int getCategoriaSigno() {
        return CategoriaSigno;
    }

    /** @return el tipo de la categoria.*/
    public int getCategoriaTipo() {
        return CategoriaTipo;
    }

    /** @return el id de la categoria de la subCategoria.*/
    public int getSubCategoriaCategoriaId() {
        return SubCategoriaCategoriaId;
    }

    /** @return el valor del color de la subCategoria*/
    public String getSubCategoriaColor() {
        return SubCategoriaColor;
    }

    /** @return Valor del color light de la subCategoria.*/
    public String getSubCategoriaColorLight() {
        return SubCategoriaColorLight;
    }

    /** @return Obtiene la descripci贸n de la subcategoria.*/
    public String getSubCategoriaDescripcion() {
        return SubCategoriaDescripcion;
    }

    /** @return Obtiene el valor de icono de la subcategoria.*/
    public String getSubCategoriaIcono() {
        return SubCategoriaIcono;
    }

    /** @return Obtiene el id de la subCategoria.*/
    public int getSubCategoriaId() {
        return SubCategoriaId;
    }

    /**
     * obtiene el valor del nombre de la subCategoria.
     * @return el valor del nombre de la subCategoria.
     */
    public String getSubCategoriaNombre() {
        return SubCategoriaNombre;
    }

    /**
     * Obtiene true si la Categoria muestra el icono con sus colores.
     * @return bandera para el mostrar o no el icono con color.
     */
    public boolean isCategoriaIconoIsColorful() {
        return CategoriaIconoIsColorful;
    }

    /**
     * Obtiene true si la subCategoria muestra el icono con sus colores.
     * @return bandera para el mostrar o no el icono con color.
     */
    public boolean isSubCategoriaIconoIsColorful() {
        return SubCategoriaIconoIsColorful;
    }

    /** Define el valor del color de la Categoria.
     * @param categoriaColor valor a asignar al color.*/
    public void setCategoriaColor(String categoriaColor) {
        CategoriaColor = categoriaColor;
    }

    /** Define el valor del color light de la Categoria.
     * @param categoriaColorLight valor a asignar al color light.*/
    public void setCategoriaColorLight(String categoriaColorLight) {
        CategoriaColorLight = categoriaColorLight;
    }

    /** Define el valor de la descripci贸n de la Categoria.
     * @param categoriaDescripcion valor a asignar a la descripcion.*/
    public void setCategoriaDescripcion(String categoriaDescripcion) {
        CategoriaDescripcion = categoriaDescripcion;
    }

    /** Define el valor del id del icono de la Categoria.
     * @param categoriaIcono valor a asignar al icono.*/
    public void setCategoriaIcono(String categoriaIcono) {
        CategoriaIcono = categoriaIcono;
    }


    /** Define el valor de la bandera para si el icono de la categoria se muestra a color.
     * @param categoriaIconoIsColorful valor de la bandera..*/
    public void setCategoriaIconoIsColorful(boolean categoriaIconoIsColorful) {
        CategoriaIconoIsColorful = categoriaIconoIsColorful;
    }

    /** Define el valor del id de la Categoria.
     * @param categoriaId valor a asignar al Id.*/
    public void setCategoriaId(int categoriaId) {
        CategoriaId = categoriaId;
    }

    /** Define el nombre de la categoría.
     * @param categoriaNombre valor a asignar para la categoria.*/
    public void setCategoriaNombre(String categoriaNombre) {
        CategoriaNombre = categoriaNombre;
    }

    /** Define el Signo de la categoria.
     * @param categoriaSigno valor a asignar para la categoria.*/
    public void setCategoriaSigno(int categoriaSigno) {
        CategoriaSigno = categoriaSigno;
    }

    /** Define el tipo de la categoria.
     * @param categoriaTipo tipo de la categoria a establecer..*/
    public void setCategoriaTipo(int categoriaTipo) {
        CategoriaTipo = categoriaTipo;
    }

    /** Define el Id de la CategoriaId para la SubCategoria.
     * @param subCategoriaCategoriaId id de la categoria de la SubCategoria a establecer.*/
    public void setSubCategoriaCategoriaId(int subCategoriaCategoriaId) {
        SubCategoriaCategoriaId = subCategoriaCategoriaId;
    }

    /** Define el Color para la SubCategoria.
     * @param subCategoriaColor valor a establecer como color..*/
    public void setSubCategoriaColor(String subCategoriaColor) {
        SubCategoriaColor = subCategoriaColor;
    }

    /** Define el color light  para la SubCategoria.
     * @param subCategoriaColorLight valor a establecer como color light..*/
    public void setSubCategoriaColorLight(String subCategoriaColorLight) {
        SubCategoriaColorLight = subCategoriaColorLight;
    }
    /** Define el valor de la descripcion de la SubCategoria.
     * @param subCategoriaDescripcion valor a establecer como descripcion.*/
    public void setSubCategoriaDescripcion(String subCategoriaDescripcion) {
        SubCategoriaDescripcion = subCategoriaDescripcion;
    }

    /** Define el valor del icono para la SubCategoria.
     * @param subCategoriaIcono valor a establecer como icono.*/
    public void setSubCategoriaIcono(String subCategoriaIcono) {
        SubCategoriaIcono = subCategoriaIcono;
    }

    /** Define el valor del booleano para ver el icono de la Subcategoria en color.
     * @param subCategoriaIconoIsColorful true si se va presentar en color..*/
    public void setSubCategoriaIconoIsColorful(boolean subCategoriaIconoIsColorful) {
        SubCategoriaIconoIsColorful = subCategoriaIconoIsColorful;
    }

    /** Define el valor del Id de la SubCategoria.
     * @param subCategoriaId valor a establecer..*/
    public void setSubCategoriaId(int subCategoriaId) {
        SubCategoriaId = subCategoriaId;
    }

    /** Define el valor del Nombre de la SubCategoria.
     * @param subCategoriaNombre valor a establecer..*/
    public void setSubCategoriaNombre(String subCategoriaNombre) {
        SubCategoriaNombre = subCategoriaNombre;
    }

    /**
     * Convierte en una cadena los datos de la categoria.
     * @return los datos en una cadena de caracteres.
     */
    @Override
    public String toString(){
        // The order here must stay in step with the indexes read in fromString. Adding, removing
        // or reordering a field breaks lines already exported. Null strings are written as "null"
        // and booleans as "true" or "false". For example,
        // "3;Comida;Gastos;ic_food;true;#FF0000;#FFCCCC;1;0;7;Super;Compras;ic_cart;false;#00FF00;#CCFFCC;3"
        // has 17 fields.
        return  CategoriaId + ";" +
                CountFormat.escape(String.valueOf(CategoriaNombre)) + ";" +
                CountFormat.escape(String.valueOf(CategoriaDescripcion)) + ";" +
                CategoriaIcono + ";" +
                CategoriaIconoIsColorful + ";" +
                CategoriaColor + ";" +
                CategoriaColorLight + ";" +
                CategoriaSigno + ";" +
                CategoriaTipo + ";" +
                SubCategoriaId + ";" +
                CountFormat.escape(String.valueOf(SubCategoriaNombre)) + ";" +
                CountFormat.escape(String.valueOf(SubCategoriaDescripcion)) + ";" +
                SubCategoriaIcono + ";" +
                SubCategoriaIconoIsColorful + ";" +
                SubCategoriaColor + ";" +
                SubCategoriaColorLight + ";" +
                SubCategoriaCategoriaId;
    }

    /**
     * The parameters follow the exported field order, so each argument lines up with indexes 0 to
     * 16 of fromString.
     */
    public DTExportCategoria(int categoriaId, String categoriaNombre, String categoriaDescripcion, String categoriaIcono, boolean categoriaIconoIsColorful, String categoriaColor, String categoriaColorLight, int categoriaSigno, int categoriaTipo, int subCategoriaId, String subCategoriaNombre, String subCategoriaDescripcion, String subCategoriaIcono, boolean subCategoriaIconoIsColorful, String subCategoriaColor, String subCategoriaColorLight, int subCategoriaCategoriaId) {
        CategoriaId = categoriaId;
        CategoriaNombre = categoriaNombre;
        CategoriaDescripcion = categoriaDescripcion;
        CategoriaIcono = categoriaIcono;
        CategoriaIconoIsColorful = categoriaIconoIsColorful;
        CategoriaColor = categoriaColor;
        CategoriaColorLight = categoriaColorLight;
        CategoriaSigno = categoriaSigno;
        CategoriaTipo = categoriaTipo;
        SubCategoriaId = subCategoriaId;
        SubCategoriaNombre = subCategoriaNombre;
        SubCategoriaDescripcion = subCategoriaDescripcion;
        SubCategoriaIcono = subCategoriaIcono;
        SubCategoriaIconoIsColorful = subCategoriaIconoIsColorful;
        SubCategoriaColor = subCategoriaColor;
        SubCategoriaColorLight = subCategoriaColorLight;
        SubCategoriaCategoriaId = subCategoriaCategoriaId;
    }
}
