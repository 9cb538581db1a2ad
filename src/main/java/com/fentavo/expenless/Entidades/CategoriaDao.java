/*
 * Declares the Room queries over the categoria table, and Room generates their implementation. The
 * queries insert, update and delete Categoria rows and read them back by id, by name, by name and
 * tipo, by a set of ids or by the integer tipo column.
 */
package com.fentavo.expenless.Entidades;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.fentavo.expenless.TiposDatos.DTCategoriaCantidad;
import com.fentavo.expenless.TiposDatos.Export.DTExportCategoria;

import java.util.List;

@Dao
public interface CategoriaDao {
    @Insert
    public long insert(Categoria categoria);

    @Update
    void updateCategoria(Categoria categoria);

    @Query("SELECT * FROM categoria")
    List<Categoria> getAll();

    @Query("SELECT * FROM categoria where tipo = :categoriaTipo")
    List<Categoria> getAllTipo(int categoriaTipo);

    @Query("SELECT * FROM categoria")
    List<DTExportCategoria> getAllCategoriasExport();

    @Query("SELECT categoria,duracion,monto FROM categoria  where tipo = :categoriaTipo")
    List<DTCategoriaCantidad> getCategorias(int categoriaTipo);

    @Query("SELECT * FROM categoria WHERE CategoriaId = :categoriaId ")
    public Categoria findById(int categoriaId);

    @Query("SELECT * FROM categoria WHERE Nombre = :categoriaNombre ")
    public Categoria findByName(String categoriaNombre);

    /**
     * Restricting the name lookup to one tipo separates categories that share a name but differ in
     * tipo. It returns null when nothing matches.
     */
    @Query("SELECT * FROM categoria WHERE Nombre = :categoriaNombre and Tipo = :categoriaTipo")
    public Categoria findByName(String categoriaNombre, int categoriaTipo);

    /**
     * Room expands the array into one bound parameter per element, so an empty array matches no
     * rows.
     */
    @Query("SELECT * FROM categoria where CategoriaId IN (:categoriaIds)")
    List<Categoria> loadAllByIds(int[] categoriaIds);

    @Insert
    public void insertAll(Categoria... categorias);
    @Delete
    public void delete(Categoria categoria);
}
