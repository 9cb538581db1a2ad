/*
 * Links are removed by movement id or by tag id, read back per movement as DTEtiqueta, and added
 * either singly, returning a long, or in bulk.
 */
package app.finance.dao;

import com.fentavo.expenless.Entidades.MovimientoProgEtiqueta;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;

import java.util.ArrayList;

/**
 * Tags of scheduled movements (MovimientoProgEtiqueta rows); TagDao implements it.
 */
public interface MovimientoProgramadoExclusionDao {
    void deleteByMovimiento(int movId);
    void deleteById(int etiquetaId);
    ArrayList<DTEtiqueta> findTagsByMovimiento(int movId);
    long insert(MovimientoProgEtiqueta etiqueta);
    void insertAll(MovimientoProgEtiqueta... etiquetas);
}
