/*
 * Declares the Etiqueta reads and writes that callers use, keyed by integer id, by name or by a
 * string FS id. Lists and LiveData are raw types with no element type, so callers cast each
 * element, and insertEtiqueta returns a long.
 */
package app.finance.dao;

import com.fentavo.expenless.TiposDatos.DTEtiqueta;

import java.util.ArrayList;

import androidx.lifecycle.LiveData;

public interface EtiquetaDao {

    LiveData getEtiquetasLiveData();

    ArrayList getEtiquetasOrdered();

    ArrayList findEtiquetasByNombre(String filter);

    EtiquetaEntity findEtiquetaByFSId(String fsId);

    DTEtiqueta findEtiquetaById(int id);

    DTEtiqueta findEtiquetaByName(String nombre);

    long countEtiquetaUsage(int etiquetaId);

    ArrayList getEtiquetasNotDeleted();

    void deactivateEtiqueta(int id);

    void setEtiquetaFSId(int id, String fsId);

    long insertEtiqueta(EtiquetaEntity etiqueta);

    void updateEtiqueta(EtiquetaEntity etiqueta);

    void deleteEtiqueta(int etiquetaId);

    ArrayList getAllEtiquetas();

    void resetEtiqueta(int id);

}
