/*
 * Builds the Firestore document map of one exclusion of a scheduled movement from a DTMPExclusion.
 * The schedule, subcategory and accounts are linked by FSIds, not local ids, and each toMap call
 * returns a new HashMap.
 */
package serializers;

import com.fentavo.expenless.TiposDatos.DTMPExclusion;

import java.util.HashMap;
import java.util.Map;

/**
 * Firestore document of an exclusion of a scheduled movement (linked by FSIds). Amounts travel as
 * strings.
 */
public final class ExclusionSerializer {
    public final DTMPExclusion exclusion;

    public ExclusionSerializer(DTMPExclusion exclusion) {
        this.exclusion = exclusion;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> data = new HashMap<>();
        // Date and time go into separate fields, each as its getter returns it.
        data.put("ExclusionDate", exclusion.getExclusionDate());
        data.put("ExclusionAccion", exclusion.getExclusionAccion());
        data.put("ExclusionMovimientoProgramadoFSId", exclusion.getExclusionMovimientoProgramadoFSId());
        // Decimal fields are written as their toString text and stay null when unset, so the key
        // is still present with a null value.
        data.put("ExclusionImporte", exclusion.getExclusionImporte() == null ? null : exclusion.getExclusionImporte().toString());
        data.put("ExclusionSubcategoriaFSId", exclusion.getExclusionSubcategoriaFSId());
        data.put("ExclusionCuentaFSId", exclusion.getExclusionCuentaFSId());
        data.put("ExclusionDescripcion", exclusion.getExclusionDescripcion());
        data.put("ExclusionHora", exclusion.getExclusionHora());
        data.put("ExclusionTransfCuentaDestinoFSId", exclusion.getExclusionTransfCuentaDestinoFSId());
        data.put("ExclusionTransfImporteDestino", exclusion.getExclusionTransfImporteDestino() == null ? null : exclusion.getExclusionTransfImporteDestino().toString());
        data.put("TipoCambioImp", exclusion.getTipoCambioImp() == null ? null : exclusion.getTipoCambioImp().toString());
        data.put("TipoCambioOperacion", exclusion.getTipoCambioOperacion());
        return data;
    }
}
