package helpers;

import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.util.List;

/**
 * The subcategories as text for the voice-entry request, in the same shape as the accounts:
 * "{[Nombre:Lunch, Categoria:Food],[Nombre:Bus, Categoria:Transport]}".
 */
public final class CategoriaHelper {

    public static String toTexto(List<DTSubCategoria> subCategorias) {
        StringBuilder texto = new StringBuilder("{");
        for (int i = 0; i < subCategorias.size(); i++) {
            DTSubCategoria sub = subCategorias.get(i);
            texto.append("[Nombre:").append(sub.getSubCategoriaNombre())
                    .append(", Categoria:").append(sub.getCategoriaNombre()).append("]");
            if (i != subCategorias.size() - 1) {
                texto.append(",");
            }
        }
        return texto.append("}").toString();
    }
}
