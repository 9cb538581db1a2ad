/*
 * Declares lookups of categories, subcategories and items by grupo or presupuesto id, an insert of
 * a PresupuestoGrupoRow that returns a long, deletions by grupo or item id, and an FSId update for
 * a grupo.
 */
package app.finance.dao;

import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTPresupuestoGrupoItem;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.util.ArrayList;

public interface CategoriaDao {

    ArrayList<DTCategoria> getCategoriasByGrupo(int grupoId);

    ArrayList<DTSubCategoria> getSubcategoriasByGrupo(int grupoId);

    long insert(PresupuestoGrupoRow presupuestoGrupoRow);

    ArrayList<DTPresupuestoGrupoItem> getItemsByPresupuesto(int presupuestoId);


    void deleteById(int grupoId);

    void deleteItemById(int itemId);


    void updateFsId(int grupoId, String fsId);

    void deleteByGrupo(int grupoId);



}
