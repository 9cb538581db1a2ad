/*
 * Reads a category document's field map into final fields, once, in the constructor. Missing
 * booleans become false and missing numbers become 0, while missing strings stay null. Numbers are
 * read through Number, so Long or Double values both work, and a Double is truncated by intValue
 * (3.9 gives 3).
 */
package model;

import java.util.Map;

/**
 * The fields of a category document (usuarios/{uid}/categorias/{id}), under the names the upload
 * writes.
 */
public final class CategoryFields {
    public final String fsId;
    public final String nombre;
    public final String descripcion;
    public final String icono;
    public final boolean iconIsColorful;
    public final String color;
    public final String colorLight;
    public final int signo;
    public final int tipo;
    public final boolean exclude;

    public CategoryFields(String id, Map<String, Object> data) {
        fsId = id;
        nombre = (String) data.get("categoriaNombre");
        descripcion = (String) data.get("categoriaDescripcion");
        icono = (String) data.get("categoriaIcono");
        // Boolean.TRUE.equals also turns a null or non-Boolean value into false instead of
        // throwing.
        iconIsColorful = Boolean.TRUE.equals(data.get("categoriaIconIsColorful"));
        color = (String) data.get("categoriaColor");
        colorLight = (String) data.get("categoriaColorLight");
        signo = data.get("categoriaSigno") == null ? 0 : ((Number) data.get("categoriaSigno")).intValue();
        tipo = data.get("categoriaTipo") == null ? 0 : ((Number) data.get("categoriaTipo")).intValue();
        exclude = Boolean.TRUE.equals(data.get("categoriaExclude"));
    }
}
