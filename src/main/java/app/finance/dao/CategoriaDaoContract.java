/*
 * Declares the category operations: inserting and bulk rewriting Categoria objects, single-row
 * lookups returning DTCategoria, raw ArrayList queries, LiveData observers by sign or id, fsId
 * maintenance, deletion and a state update. The implementation decides the SQL and the threading.
 */
package app.finance.dao;

import androidx.lifecycle.LiveData;
import com.fentavo.expenless.TiposDatos.DTCategoria;

import java.util.ArrayList;

/**
 * Data access for Categoria rows; CategoriaDao2 implements it.
 */
public interface CategoriaDaoContract {
    long insert(Categoria obj);
    void replaceAll(Categoria obj);
    void updateAll(Categoria obj);
    DTCategoria findById(int id);
    DTCategoria findByNombreAndSigno(int signo, String nombre);
    DTCategoria findByFsId(String fsId);
    ArrayList getAll();
    ArrayList getActive();
    ArrayList findBySigno(int signo);
    LiveData observeBySigno(int signo);
    LiveData observeById(int id);
    ArrayList getCategoriasWithoutFsId();
    void updateFsId(int categoriaId, String fsId);
    void deleteById(int id);
    void updateEstado(int id);
    ArrayList getAllExport();
}
