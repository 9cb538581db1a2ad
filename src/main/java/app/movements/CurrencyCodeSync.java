package app.movements;

import android.content.Context;
import android.content.SharedPreferences;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMoneda;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TreeMap;

import app.accounts.AccountUtils;
import app.finance.dao.Currency;

/**
 * Currency lists for the first-run seed and the ISO 4217 codes of stored currencies. The main list
 * holds the currencies of the countries the device knows, each with its local symbol; the extra list
 * holds the remaining ISO currencies.
 */
public final class CurrencyCodeSync {

    private CurrencyCodeSync() {
    }

    public static ArrayList<DTMoneda> loadCurrencies(Context context) {
        TreeMap<String, DTMoneda> monedas = new TreeMap<>();
        for (Locale locale : Locale.getAvailableLocales()) {
            if (locale.getCountry().length() != 2) {
                continue;
            }
            java.util.Currency currency;
            try {
                currency = java.util.Currency.getInstance(locale);
            } catch (IllegalArgumentException e) {
                continue;
            }
            // Of the countries sharing a currency, the shortest symbol is the local one ("$", not "US$").
            DTMoneda anterior = currency == null ? null : monedas.get(currency.getCurrencyCode());
            if (currency != null && (anterior == null || currency.getSymbol(locale).length() < anterior.getMonedaSimbolo().length())) {
                monedas.put(currency.getCurrencyCode(), toMoneda(currency, currency.getSymbol(locale)));
            }
        }
        return new ArrayList<>(monedas.values());
    }

    public static ArrayList<DTMoneda> loadExtraCurrencies(Context context) {
        ArrayList<String> principales = new ArrayList<>();
        for (DTMoneda moneda : loadCurrencies(context)) {
            principales.add(moneda.getMonedaCodigo());
        }
        TreeMap<String, DTMoneda> monedas = new TreeMap<>();
        for (java.util.Currency currency : java.util.Currency.getAvailableCurrencies()) {
            if (!principales.contains(currency.getCurrencyCode())) {
                monedas.put(currency.getCurrencyCode(), toMoneda(currency, currency.getSymbol()));
            }
        }
        return new ArrayList<>(monedas.values());
    }

    /** Stored currencies without a code whose description names a known currency, with that code set. */
    public static ArrayList<DTMoneda> collectCodes(Context context) {
        ArrayList<DTMoneda> conocidas = loadCurrencies(context);
        conocidas.addAll(loadExtraCurrencies(context));
        ArrayList<DTMoneda> encontradas = new ArrayList<>();
        for (DTMoneda moneda : sinCodigo(context)) {
            for (DTMoneda conocida : conocidas) {
                if (conocida.getMonedaDescripcion().equalsIgnoreCase(moneda.getMonedaDescripcion())) {
                    moneda.setMonedaCodigo(conocida.getMonedaCodigo());
                    encontradas.add(moneda);
                    break;
                }
            }
        }
        return encontradas;
    }

    /**
     * Stored currencies without a code whose symbol belongs to exactly one currency of the main list
     * (older versions stored only a symbol and a free description), with that code set.
     */
    public static ArrayList<DTMoneda> collectLegacyCodes(Context context) {
        ArrayList<DTMoneda> conocidas = loadCurrencies(context);
        ArrayList<DTMoneda> encontradas = new ArrayList<>();
        for (DTMoneda moneda : sinCodigo(context)) {
            DTMoneda unica = null;
            int coincidencias = 0;
            for (DTMoneda conocida : conocidas) {
                if (conocida.getMonedaSimbolo().equals(moneda.getMonedaSimbolo())) {
                    unica = conocida;
                    coincidencias++;
                }
            }
            if (coincidencias == 1) {
                moneda.setMonedaCodigo(unica.getMonedaCodigo());
                encontradas.add(moneda);
            }
        }
        return encontradas;
    }

    /** Writes the codes of the given currencies back to the currency table. */
    public static void updateCodes(Context context, ArrayList<DTMoneda> monedas) {
        FinanzasDataBase db = FinanzasDataBase.getDatabase(context);
        for (DTMoneda moneda : monedas) {
            db.getCurrencyDao().updateCurrency(new Currency(moneda));
        }
    }

    /**
     * The main account, in whose currency totals are shown: the account of the default currency
     * (preference "MonedaDefecto"), else the default account, else the first one.
     */
    public static DTCuenta getCuentaPrincipal(Context context, SharedPreferences prefs) {
        DTCuenta cuenta = FinanzasDataBase.getDatabase(context).getCuentaDao().getDtById(prefs.getInt("MonedaDefecto", 0));
        return cuenta != null ? cuenta : AccountUtils.getDefaultAccount(context, prefs);
    }

    private static ArrayList<DTMoneda> sinCodigo(Context context) {
        ArrayList<DTMoneda> sinCodigo = new ArrayList<>();
        for (DTMoneda moneda : FinanzasDataBase.getDatabase(context).getCurrencyDao().getAllCurrencies()) {
            if (moneda.getMonedaCodigo() == null || moneda.getMonedaCodigo().isEmpty()) {
                sinCodigo.add(moneda);
            }
        }
        return sinCodigo;
    }

    private static DTMoneda toMoneda(java.util.Currency currency, String simbolo) {
        return new DTMoneda(0, simbolo, currency.getDisplayName(), null, currency.getCurrencyCode());
    }
}
