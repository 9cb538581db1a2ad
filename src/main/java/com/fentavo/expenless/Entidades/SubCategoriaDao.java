/*
 * Room DAO for SubCategoria; Room implements each method from its annotated SQL. Lookups go by id,
 * name or parent category, or by the parent's CategoriaTipo through joins with Categoria. One
 * query counts an account's transactions per subcategory into DTCategoriaCantidad.
 */
package com.fentavo.expenless.Entidades;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.fentavo.expenless.TiposDatos.DTCategoriaCantidad;

import java.util.List;

@Dao
public interface SubCategoriaDao {
    @Query("SELECT * FROM SubCategoria")
    List<SubCategoria> getAll();

    @Query("SELECT * FROM SubCategoria where SubCategoriaCategoriaId = :CategoriaId")
    List<SubCategoria> findByCategoria(int CategoriaId);

    /**
     * Both the name and the parent category must match; if several rows do, only one is returned.
     */
    @Query("SELECT * FROM SubCategoria where SubCategoriaNombre = :nombre and SubCategoriaCategoriaId = :categoriaId")
    SubCategoria findByName(String nombre, int categoriaId);

    /**
     * SELECT * over the join also returns Categoria columns; only the columns named like
     * SubCategoria fields fill the objects.
     */
    @Query("select * from subcategoria s, categoria c where s.SubCategoriaCategoriaId = c.CategoriaId and c.CategoriaTipo = :tipo")
    List<SubCategoria> getAllTipo(int tipo);

    /**
     * Name-only lookup: when the same name exists under several categories, whichever row SQLite
     * reaches first is returned.
     */
    @Query("SELECT * FROM SubCategoria WHERE SubCategoriaNombre = :nombre LIMIT 1")
    SubCategoria findByName(String nombre);

    @Query("select s.* from subcategoria s, categoria c where s.SubCategoriaCategoriaId = c.CategoriaId and s.SubCategoriaCategoriaId = :categoriaId and c.CategoriaTipo = :tipo limit 1")
    SubCategoria findFirst(int categoriaId, int tipo);

    /**
     * Sorting by category name, then subcategory name, makes this the alphabetically first
     * subcategory of the given tipo.
     */
    @Query("select s.* from subcategoria s, categoria c where s.SubCategoriaCategoriaId = c.CategoriaId and c.CategoriaTipo = :tipo order by c.CategoriaNombre, s.SubCategoriaNombre limit 1")
    SubCategoria findFirstCategoriaTransferencia(int tipo);

    @Query("select s.* from subcategoria s, categoria c where s.SubCategoriaCategoriaId = c.CategoriaId and c.CategoriaNombre = :categoria and s.SubCategoriaNombre = :subcategoria limit 1")
    SubCategoria findByFullName(String categoria, String subcategoria);

    @Query("SELECT * FROM SubCategoria WHERE subcategoriaid = :id LIMIT 1")
    SubCategoria findById(int id);

    /**
     * Counts one account's transactions per subcategory and operation, returning the icon in the
     * Nombre column and TipoCambioOperacion as TipoCategoria. The inner join drops transactions
     * whose TransaccionOperacion has no tipocambio row. With no ORDER BY, which five groups come
     * back is not fixed.
     */
    @Query("select SubCategoriaId, SubCategoriaIcono as Nombre, TipoCambioOperacion as TipoCategoria, SubCategoriaCategoriaId , COUNT(*) AS Cantidad " +
            "from Transaccion t " +
            "INNER JOIN SubCategoria SC ON SC.SubCategoriaId = t.TransaccionSubcategoriaId and t.TransaccionCuentaId = :cuentaId " +
            "INNER JOIN tipocambio TC ON TC.TipoCambioId = t.TransaccionOperacion " +
            "GROUP by SC.SubCategoriaId, SC.SubCategoriaIcono, SC.SubCategoriaCategoriaId, TipoCambioOperacion limit 5")
    List<DTCategoriaCantidad> getSubCategorias(int cuentaId);

    @Query("SELECT * FROM SubCategoria WHERE SubCategoriaId IN (:subCategoriaIds)")
    List<SubCategoria> loadAllByIds(int[] subCategoriaIds);

    @Insert
    void insertAll(SubCategoria... subCategoria);

    @Delete
    void delete(SubCategoria subCategoria);

    @Update
    void updateSubCategoria(SubCategoria subcategoria);

    /**
     * The subquery yields the id only while that Categoria row exists. Call this before deleting
     * the category itself, or no subcategories are removed.
     */
    @Query("DELETE FROM SubCategoria WHERE SubCategoriaCategoriaId in (SELECT CategoriaId FROM Categoria WHERE CategoriaId = :categoriaId)")
    void deleteByCategoria(int categoriaId);

}
