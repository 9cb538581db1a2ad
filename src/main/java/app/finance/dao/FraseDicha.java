/*
 * Immutable pair of a referenced Frase id and a date, written by FraseDichaInsertAdapter.
 */
package app.finance.dao;

import java.util.Date;

public final class FraseDicha {
   public final int referenciaFraseId;
   public final Date fecha;

   public FraseDicha(int referenciaFraseId, Date fecha) {
      this.referenciaFraseId = referenciaFraseId;
      this.fecha = fecha;
   }
}
