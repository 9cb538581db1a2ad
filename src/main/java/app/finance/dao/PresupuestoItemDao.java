/*
 * Declares the operations on PresupuestoItem rows: inserting one item, looking items up by id,
 * grupo, subcategoria, categoria or presupuesto, counting a grupo's items, changing an item's
 * subcategoria, categoria or FSId, and deleting by item or grupo. findItemById returns observable
 * LiveData, while the other lookups return lists.
 */
package app.finance.dao;

import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupo;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupoItem;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

/**
 * DAO para operaciones con items de presupuesto
 */
public interface PresupuestoItemDao {
    
    long insert(PresupuestoItem item);
    
    ArrayList findBySubcategoria(int subcategoriaId);
    
    LiveData findItemById(int itemId);
    
    void deleteByGrupo(int grupoId);

    void updateSubcategoria(int itemId, int subcategoriaId);
    
    void updateFsId(int itemId, String fsId);
    
    void updateCategoria(int itemId, int categoriaId);
    
    void deleteById(int itemId);
    
    ArrayList<DTPresupuestoGrupoItem> findByGrupoId(int grupoId);
    
    ArrayList<DTPresupuestoGrupo> findAllByGrupo(int grupoId);
    
    int countByGrupo(int grupoId);

    ArrayList<PresupuestoItem> findBySubcategoriaId(int subcategoriaId);
    
    ArrayList<DTPresupuestoGrupoItem> findByCategoria(int categoriaId);
    ArrayList<DTPresupuestoGrupoItem> findByPresupuesto(int presupuestoId);

}
