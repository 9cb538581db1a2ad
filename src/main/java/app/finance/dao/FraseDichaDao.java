/*
 * Declares reading recent Frase entries and bulk-inserting FraseDicha rows.
 */
package app.finance.dao;

import com.fentavo.expenless.TiposDatos.DTFrase;

import java.util.ArrayList;

public interface FraseDichaDao {

    ArrayList<DTFrase> getRecentFrases();

    public abstract void insertAll(FraseDicha... frases);
}
