/*
 * Holds a subcategory's fields in public mutable fields and turns them into a map for the cloud
 * document with toMap. Each call builds a new HashMap with nine keys, all prefixed subCategoria
 * except the parent's categoriaFSId. Null strings are put as null values rather than left out, so
 * writing the map stores explicit nulls.
 */
package mappers;

import java.util.HashMap;
import java.util.Map;

/**
 * A subcategory as the fields of its usuarios/{uid}/categorias/{id}/subcategorias document (the
 * keys the category sync writes and reads).
 */
public final class CategoriaMontoComparator {
    public String nombre;
    public String descripcion;
    public String icono;
    public boolean iconIsColorful;
    public String color;
    public String colorLight;
    public String fsId;
    public String categoriaFsId;
    public boolean exclude;

    public Map<String, Object> toMap() {
        Map<String, Object> data = new HashMap<>();
        data.put("subCategoriaNombre", nombre);
        data.put("subCategoriaDescripcion", descripcion);
        data.put("subCategoriaIcono", icono);
        data.put("subCategoriaIconIsColorful", iconIsColorful);
        data.put("subCategoriaColor", color);
        data.put("subCategoriaColorLight", colorLight);
        data.put("subCategoriaFSId", fsId);
        data.put("categoriaFSId", categoriaFsId);
        data.put("subCategoriaExclude", exclude);
        return data;
    }
}
