/*
 * Contract for currency storage. Writes take Currency objects, the lookup by description returns a
 * Currency, and the lookups by id, by FS id and for the default currency return DTMoneda, as does
 * the full list.
 */
package app.finance.dao;

import com.fentavo.expenless.TiposDatos.DTMoneda;

import java.util.ArrayList;

public interface CurrencyDao {

    public long insertCurrency(Currency currency);

    public void updateCurrency(Currency currency);

    public void insertAll(Currency... currencies);

    public Currency findCurrencyByDescription(String description);

    public DTMoneda getCurrencyById(int id);

    public DTMoneda getDefaultCurrency();

    public ArrayList<DTMoneda> getAllCurrencies();

    public DTMoneda getCurrencyByFsId(String fsId);
}
