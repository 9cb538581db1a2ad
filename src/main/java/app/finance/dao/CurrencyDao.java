package app.finance.dao;

import com.fentavo.expenless.TiposDatos.DTMoneda;

import java.util.ArrayList;

public interface CurrencyDao {

    public long insertCurrency(Currency currency);

    public void updateCurrency(Currency currency);

    public void updateCurrencies(Currency... currencies);

    public DTMoneda getCurrencyByCode(String code);

    public DTMoneda getCurrencyById(int id);

    public DTMoneda getDefaultCurrency();

    public ArrayList<DTMoneda> getAllCurrencies();

    /**
     * Returns the Currency entity, while the other reads return DTMoneda.
     */
    public Currency findCurrencyByFsId(String fsId);
}
