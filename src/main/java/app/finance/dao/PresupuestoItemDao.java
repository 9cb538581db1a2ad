package app.finance.dao;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

/**
 * DAO para operaciones con items de presupuesto
 */
public interface PresupuestoItemDao {
    
    /**
     * PresupuestoItemInsertAdapter writes itemId through nullif, so an item with itemId 0 gets an
     * id chosen by SQLite.
     */
    long insert(PresupuestoItem item);
    
    /**
     * Raw list type; callers cast the elements themselves.
     */
    ArrayList findBySubcategoria(int subcategoriaId);
    
    ArrayList findItemById(int itemId);
    
    void deleteByGrupo(int grupoId);

    void updateSubcategoria(int itemId, int subcategoriaId);
    
    void updateFsId(int itemId, String fsId);
    
    void updateCategoria(int itemId, int categoriaId);
    
    void deleteById(int itemId);
    
    /**
     * Typed variant of the lookup by group.
     */
    ArrayList<PresupuestoItem> findByGrupoId(int grupoId);
    
    ArrayList<PresupuestoItem> findAllByGrupo(int grupoId);
    
    int countByGrupo(int grupoId);

    ArrayList<PresupuestoItem> findBySubcategoriaId(int subcategoriaId);
    
    ArrayList<PresupuestoItem> findByCategoria(int categoriaId);

    LiveData observeByGrupo(int grupoId);
}
