/*
 * Declares reads, inserts and deletes for the links between movements and tags, including bulk
 * deletes by tag id or by movement id.
 */
package com.fentavo.expenless.Entidades;

import com.fentavo.expenless.TiposDatos.DTEtiqueta;

import java.util.List;

public interface MovimientoEtiquetaDao {
    List<MovimientoEtiqueta> getAll();

    List<MovimientoEtiqueta> loadAllByIds(int[] MovimientoEtiquetaIds);

    MovimientoEtiqueta findById(int MovimientoEtiquetaId);

    /**
     * Returns tag data as DTEtiqueta for one movement, rather than raw link rows.
     */
    List<DTEtiqueta> findByMovimentoId(int MovimientoId);

    void insertAll(MovimientoEtiqueta... movimientoEtiquetas);

    long insertMovimientoEtiqueta(MovimientoEtiqueta movimientoEtiqueta);

    void delete(MovimientoEtiqueta movimientoEtiqueta);

    void deleteByEtiqueta(int etiquetaId);

    void deleteByMovimiento(int movimientoId);
}
