/*
 * Serves two separate jobs through four untyped fields. As a consumer of group items, it caches
 * them by page position and starts the movements load that feeds MovementsConsumer. Through
 * buildExchangeRate, it turns a nested rate map into a single-quote ERRootNew.
 */
package app.budget;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.fentavo.expenless.Services.ExchangeRateDTs.ERRootNew;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTPresupuesto;
import com.fentavo.expenless.TiposDatos.DTQueryParms;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.ErrorLogger;

public final class GroupItemsConsumer implements Consumer<Object> {
    // The fields hold different objects depending on which method reads them
    public final Object date;
    public final Object sourceAccount;
    public final Object currencyCode;
    public final Object targetAccount;

    /**
     * BudgetConsumer passes presenter, query, view and budget in this order, so accept casts date
     * to BudgetState, sourceAccount to DTQueryParms, currencyCode to View and targetAccount to
     * DTPresupuesto. buildExchangeRate instead expects a date string, two DTCuenta and a currency
     * code string.
     */
    public GroupItemsConsumer(Object date, Object sourceAccount, Object currencyCode, Object targetAccount) {
        this.date = date;
        this.sourceAccount = sourceAccount;
        this.currencyCode = currencyCode;
        this.targetAccount = targetAccount;
    }

    public Object buildExchangeRate(Object obj) {
        String fecha = (String) date;
        DTCuenta origen = (DTCuenta) sourceAccount;
        String cuentaOrigenMonedaCodigo = (String) currencyCode;
        DTCuenta destino = (DTCuenta) targetAccount;
        Map<String, Map<String, Double>> data = (Map<String, Map<String, Double>>) obj;
        ERRootNew erRoot = new ERRootNew();

        try {
            erRoot.setDate(fecha);
            erRoot.setTimestamp(System.currentTimeMillis());
            erRoot.setSource(origen.getCuentaMonedaCodigo());
            Map<String, Double> contenidoMapa = data.get(cuentaOrigenMonedaCodigo);
            // The outer map is keyed by the source currency code as given, and the inner one by
            // the lowercased target code. With currencyCode "usd" and a target of "EUR", it reads
            // data.get("usd").get("eur") and stores the value under "EUR".
            Double valor = contenidoMapa.get(destino.getCuentaMonedaCodigo().toLowerCase());
            HashMap<String, Double> quotes = new HashMap<>();
            quotes.put(destino.getCuentaMonedaCodigo(), valor);
            erRoot.setQuotes(quotes);
            erRoot.setSuccess(true);
        } catch (Exception e) {
            // Informar el error
            FirebaseCrashlytics.getInstance().recordException(e);
            // Any failure, including a missing outer key that leaves contenidoMapa null, is
            // reported, and the partly filled root is still returned with success false.
            ErrorLogger.log(e);
            erRoot.setSuccess(false);
        }

        return erRoot;
    }

    @Override
    public void accept(Object obj) {
        BudgetState state = (BudgetState) date;
        List groups = (List) obj;
        // A null group list stops the chain here, so no movements are loaded.
        if (groups != null) {
            state.budgetRepository.groupsByPosition.put(((DTQueryParms)sourceAccount).getPosition(), groups);
            Observable<Object> subscribeOn = Observable.create(new MovementsLoader(state, ((DTQueryParms)sourceAccount)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
            MovementsConsumer observer = new MovementsConsumer(
                    state,
                    ((DTQueryParms)sourceAccount),
                    (DTPresupuesto) targetAccount,
                    (View) currencyCode);
            state.movementsSubscription = subscribeOn.subscribe(observer, Functions.ON_ERROR_MISSING);
        }
    }
}
