/*
 * Declares the subcategory data operations: inserts, updates and deletes on SubCategoria,
 * DTSubCategoria lookups by id, cloud id, name, category or order, untyped ArrayList listings, and
 * LiveData feeds. getFirstByTipo is the only method with a body, and it is built on getAll.
 */
package app.finance.dao;

import androidx.lifecycle.LiveData;

import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.util.ArrayList;

public interface SubCategoriaDao {
   long insert(SubCategoria subCategoria);

   void insertAll(SubCategoria... subCategorias);

   void update(SubCategoria subCategoria);

   void delete(SubCategoria subCategoria);

   void deleteById(int id);

   void deleteAll();

   ArrayList getAll();

   ArrayList listAll();

   ArrayList getAllOrdered();

   DTSubCategoria getFirst();

   DTSubCategoria getDefault();

   DTSubCategoria getByCategoryAndName(int categoriaId, String nombre);

   DTSubCategoria getByName(String nombre);

   DTSubCategoria getByNameAndDescription(String nombre, String descripcion);

   DTSubCategoria getById(int id);

   DTSubCategoria getByFsId(String fsId);

   ArrayList listByCategoryIdOrdered(int categoriaId);

   ArrayList listByCategoryId(int categoriaId);

   DTSubCategoria getByCategoryNameDescription(int categoriaId, String nombre, String descripcion);

   void updateFsId(int id, String fbConfiFsId);

   void deleteByCategory(int categoriaId);
   void updateState();
   void updateType(int type);
   ArrayList getByState();

   LiveData getLiveByCategoryId(int categoriaId);

   LiveData getAllLive();

   DTSubCategoria getByOrder(int order);

    /** First subcategory whose category has the type tipo (1 = transfers), or null. */
    default DTSubCategoria getFirstByTipo(int tipo) {
        // Scans getAll in the order it returns and casts each element, so a non-DTSubCategoria
        // element throws ClassCastException. The first match wins: with category types 0, 1, 1 and
        // tipo 1, the second element is returned.
        for (Object subCategoria : getAll()) {
            if (((DTSubCategoria) subCategoria).getCategoriaTipo() == tipo) {
                return (DTSubCategoria) subCategoria;
            }
        }
        return null;
    }
}
