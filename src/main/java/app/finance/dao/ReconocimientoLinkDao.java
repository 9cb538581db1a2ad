package app.finance.dao;

import com.fentavo.expenless.TiposDatos.DTEtiqueta;

import java.util.ArrayList;

/**
 * Links between movements and tags (MovimientoEtiqueta rows). An IntPair holds the tag id first
 * and the movement id second.
 */
public interface ReconocimientoLinkDao {
    void deleteByMovimiento(int movimientoId);
    void deleteByEtiqueta(int etiquetaId);
    long insert(IntPair etiquetaMovimiento);
    ArrayList<DTEtiqueta> getEtiquetasByMovimiento(int movimientoId);
}
