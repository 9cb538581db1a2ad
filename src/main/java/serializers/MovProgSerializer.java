/*
 * Builds the Firestore document map of a scheduled movement. Its keys match those
 * MovementQuery.parseScheduled reads, except the tags list, which parseScheduled does not read.
 * Account, subcategory and destination account are linked by FSId, and the schedule's own FSId is
 * captured at construction in fsId.
 */
package serializers;

import com.fentavo.expenless.TiposDatos.DTEtiqueta;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Firestore document of a scheduled movement (account, subcategory, destination account and tags
 * linked by FSIds). Amounts travel as strings.
 */
public final class MovProgSerializer {
    public final DTMovimientoProgramado movProg;
    public final String fsId;

    public MovProgSerializer(DTMovimientoProgramado movProg) {
        this.movProg = movProg;
        // fsId is read once here, so a later change to the FSId on movProg does not change this
        // field.
        this.fsId = movProg.getMovimientoProgramadoFSId();
    }

    public Map<String, Object> toMap() {
        Map<String, Object> data = new HashMap<>();
        data.put("MovimientoProgramadoNombre", movProg.getMovimientoProgramadoNombre());
        data.put("MovimientoProgramadoDescripcion", movProg.getMovimientoProgramadoDescripcion());
        // The amount is written as text, and parseScheduled turns it back into a BigDecimal.
        data.put("MovimientoProgramadoImporte", String.valueOf(movProg.getMovimientoProgramadoImporte()));
        data.put("MovimientoProgramadoSigno", movProg.getMovimientoProgramadoSigno());
        data.put("MovimientoProgramadoFechaCreacion", movProg.getMovimientoProgramadoFechaCreacion());
        data.put("MovimientoProgramadoCuentaFSId", movProg.getMovimientoProgramadoCuentaFSId());
        data.put("MovimientoProgramadoSubCategoriaFSId", movProg.getMovimientoProgramadoSubCategoriaFSId());
        data.put("MovimientoProgramadoFrecuencia", movProg.getMovimientoProgramadoFrecuencia());
        data.put("MovimientoProgramadoDia", movProg.getMovimientoProgramadoDia());
        data.put("MovimientoProgramadoMes", movProg.getMovimientoProgramadoMes());
        data.put("MovimientoProgramadoAnio", movProg.getMovimientoProgramadoAnio());
        data.put("MovimientoProgramadoDiaSemana", movProg.getMovimientoProgramadoDiaSemana());
        data.put("MovimientoProgramadoFecha", movProg.getMovimientoProgramadoFecha());
        data.put("MovimientoProgramadoFin", movProg.getMovimientoProgramadoFin());
        data.put("MovimientoProgramadoDiaFin", movProg.getMovimientoProgramadoDiaFin());
        data.put("MovimientoProgramadoMesFin", movProg.getMovimientoProgramadoMesFin());
        data.put("MovimientoProgramadoAnioFin", movProg.getMovimientoProgramadoAnioFin());
        // CantRep is written as it stands, so a null count stays null in the document.
        data.put("MovimientoProgramadoCantRep", movProg.getMovimientoProgramadoCantRep());
        data.put("MovimientoProgramadoHabilitado", movProg.isMovimientoProgramadoHabilitado());
        data.put("MovimientoProgramadoFechaHabilitado", movProg.getMovimientoProgramadoFechaHabilitado());
        // The last-generated date goes out under MovimientoProgramadoUltimoMov, the same key that
        // insertGenerated updates and parseScheduled reads into FechaUltimoMov.
        data.put("MovimientoProgramadoUltimoMov", movProg.getMovimientoProgramadoFechaUltimoMov());
        data.put("MovProgTransfCuentaDestinoFSId", movProg.getMovProgTransfCuentaDestinoFSId());
        // Transfer amounts and the exchange rate stay null when unset and are otherwise written as
        // their toString text.
        data.put("MovProgTransfOrigenImporte", movProg.getMovProgTransfOrigenImporte() == null ? null : movProg.getMovProgTransfOrigenImporte().toString());
        data.put("MovProgTransfDestinoImporte", movProg.getMovProgTransfDestinoImporte() == null ? null : movProg.getMovProgTransfDestinoImporte().toString());
        data.put("MovProgTransfTipoCambioImp", movProg.getMovProgTransfTipoCambioImp() == null ? null : movProg.getMovProgTransfTipoCambioImp().toString());
        data.put("MovProgTransfTipoCambioOperacion", movProg.getMovProgTransfTipoCambioOperacion());
        // Tags are sent as a list of their FSIds. With no tag list, an empty list is written,
        // never null.
        ArrayList<String> etiquetas = new ArrayList<>();
        if (movProg.getMovimientoProgramadoEtiquetas() != null) {
            for (DTEtiqueta etiqueta : movProg.getMovimientoProgramadoEtiquetas()) {
                etiquetas.add(etiqueta.getEtiquetaFSId());
            }
        }
        data.put("MovimientoProgramadoEtiquetas", etiquetas);
        return data;
    }
}
