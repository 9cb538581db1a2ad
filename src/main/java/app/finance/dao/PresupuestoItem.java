package app.finance.dao;

import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupoItem;

/**
 * Representa un item dentro de un grupo de presupuesto.
 * Un item puede referenciar una categoría principal o una subcategoría.
 */
public final class PresupuestoItem {
    
    public int itemId;
    
    public String fsId;
    
    public int grupoId;
    
    /**
     * Null when the item does not point at a subcategory, and stored as NULL.
     */
    public Integer subcategoriaId;
    
    public Integer categoriaId;
    
    public PresupuestoItem() {}
    
    /**
     * itemId stays 0, so inserting this item lets SQLite assign the id.
     */
    public PresupuestoItem(int grupoId, Integer subcategoriaId, Integer categoriaId) {
        this.grupoId = grupoId;
        this.subcategoriaId = subcategoriaId;
        this.categoriaId = categoriaId;
    }

    /**
     * itemId is not copied, so inserting the result creates a new row rather than reusing the
     * source id.
     */
    public PresupuestoItem(DTPresupuestoGrupoItem dt) {
        this.grupoId = dt.getItemGrupoId();
        this.subcategoriaId = dt.getItemSubcategoriaId();
        this.categoriaId = dt.getItemCategoriaId();
        this.fsId = dt.getItemFSId();
    }
}
