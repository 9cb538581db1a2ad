package com.fentavo.expenless.Auxiliares;

import android.content.Context;

import com.fentavo.expenless.Entidades.Categoria;
import com.fentavo.expenless.Entidades.FinanzasDataBase;
import com.fentavo.expenless.Entidades.SubCategoria;
import com.fentavo.expenless.TiposDatos.Export.DTExportCategoria;

import java.util.List;

/**
 * Restores the categories of an old backup, as ManagerCuenta does the accounts: a category or
 * subcategory is matched by name (a category also by type) and added only when missing.
 */
public class ManagerCategoria {

    public static void importarCategorias(Context context, List<DTExportCategoria> lista) {
        FinanzasDataBase db = FinanzasDataBase.getInstance(context);
        for (DTExportCategoria dato : lista) {
            Categoria categoria = db.getCategoriaDao().findByName(dato.getCategoriaNombre(), dato.getCategoriaTipo());
            int categoriaId;
            if (categoria == null) {
                categoriaId = (int) db.getCategoriaDao().insert(new Categoria(dato.getCategoriaNombre(), dato.getCategoriaDescripcion(),
                        dato.getCategoriaIcono(), dato.getCategoriaColor(), dato.getCategoriaColorLight(),
                        dato.getCategoriaSigno(), dato.getCategoriaTipo()));
            } else {
                categoriaId = categoria.getCategoriaId();
            }
            // A line without a subcategory carries only its category.
            if (dato.getSubCategoriaNombre() != null && db.getSubCategoriaDao().findByName(dato.getSubCategoriaNombre(), categoriaId) == null) {
                db.getSubCategoriaDao().insertAll(new SubCategoria(dato.getSubCategoriaNombre(), dato.getSubCategoriaDescripcion(),
                        categoriaId, dato.getSubCategoriaIcono(), dato.getSubCategoriaColor(), dato.getSubCategoriaColorLight()));
            }
        }
    }
}
