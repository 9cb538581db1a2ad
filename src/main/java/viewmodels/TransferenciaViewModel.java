/*
 * Holds the transfer editor's form state in public fields and fetches an exchange rate for it. The
 * constructor creates one movement repository and exposes it under both repo and
 * transferenciaRepo. It then gives both accounts a default colour and icon. fetchExchangeRate
 * builds a Retrofit client on every call and requests the origin currency's rate table for the
 * given day. It hands the single rate into the destination currency to the callback, or any
 * failure to callback.onError.
 */
package viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMPExclusion;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTMovimientoProgramado;
import com.fentavo.expenless.TiposDatos.DTTipoCambio;
import com.fentavo.expenless.TiposDatos.DTTransferencia;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import access.AccessChecker;
import api.ExchangeService;
import app.sync.MovimientoRepo;
import callbacks.AccountLoadCallback;
import config.ValueSource;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import services.AppServices;

/**
 * Form state of the transfer editor (ActivityAgregarTransferencia), kept across re-creation (a
 * new form is a new transfer dated now), and
 * the day's exchange rate between two accounts' currencies from the exchange-rate service.
 */
public final class TransferenciaViewModel extends AndroidViewModel {
    public final MovimientoRepo repo;
    public final MovimientoRepo transferenciaRepo;
    public int modo;
    public int movimientoIdParam;
    public int movimientoProgramadoId;
    public int transferenciaIdParam;
    public int exclusionIdParam;
    public int cuentaOrigenIdParam;
    public int cuentaDestinoIdParam;
    public int cierreIdParam;
    public String montoDestinoParam;
    public BigDecimal montoDestinoParsed;
    public DTTransferencia transferencia = new DTTransferencia();
    public DTMovimiento movimientoOrigen = new DTMovimiento();
    public DTMovimiento movimientoDestino = new DTMovimiento();
    public DTMovimientoProgramado movimientoProgramado;
    public DTCuenta cuentaOrigen;
    public DTCuenta cuentaDestino;
    public int programadoCuentaOrigenId;
    public Integer programadoCuentaDestinoId;
    public DTTipoCambio tipoCambio;
    /**
     * Starts at one, so an amount multiplied by it is unchanged until another rate is assigned.
     */
    public BigDecimal tasaCambio = BigDecimal.ONE;
    public boolean multiplica;
    public BigDecimal montoOrigen;
    public BigDecimal montoDestino;
    public Date fecha = new Date();
    public int horaSeleccionada;
    public int minutoSeleccionado;
    public boolean fechaModificada;
    public boolean esProgramado;
    public int frecuencia;
    public int cuotas;
    public DTMPExclusion exclusion;
    public String exclusionFsId;
    public int adelantarMovProgId;
    public Date adelantarFecha;
    public int colorOrigen;
    public int colorDestino;
    public int iconoOrigen;
    public int iconoDestino;
    public boolean editandoOrigen;
    public int campoSeleccionado;
    /**
     * The only flag here that starts true.
     */
    public boolean montoAutomatico = true;
    public String fsUserId;
    public int fechaFormato;
    public int horaFormato;

    public TransferenciaViewModel(Application application) {
        super(application);
        repo = new MovimientoRepo(application);
        // This is the same object as repo, not a second repository, so both fields always refer to
        // one instance.
        transferenciaRepo = repo;
        // Shown until an account is chosen.
        colorOrigen = colorDestino = R.color.colorAccent;
        iconoOrigen = iconoDestino = R.drawable.ic_cuenta_cash_24dp;
    }

    /**
     * Asks the exchange-rate service for the origin currency's rates of the day and hands the
     * rate to the destination currency to the callback (on the main thread).
     */
    public void fetchExchangeRate(DTCuenta origen, DTCuenta destino, Date fecha, AccountLoadCallback callback) {
        String codigoOrigen = origen.getCuentaMonedaCodigo().toLowerCase(Locale.ROOT);
        String codigoDestino = destino.getCuentaMonedaCodigo().toLowerCase(Locale.ROOT);
        // The same remote-config base URL as the main screen's conversion, read once.
        if (AppServices.exchangeBaseUrl == null) {
            AppServices.exchangeBaseUrl = ValueSource.getString(AccessChecker.getConfiguration(), "exchange_api_base_url",
                    "https://cdn.jsdelivr.net/npm/@fawazahmed0/");
        }
        // A new client is built on each call. The RxJava3 call adapter lets getRates return a
        // reactive type, and the Gson converter turns the body into the JsonObject read below.
        ExchangeService service = new Retrofit.Builder()
                .baseUrl(AppServices.exchangeBaseUrl)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ExchangeService.class);
        // The day is formatted as yyyy-MM-dd in the device's default time zone. The reply is
        // expected to nest rates as json[origin][destination]; with origin usd and destination
        // eur, for example, the code reads json.usd.eur. A missing key yields null, and the next
        // call then throws inside map, so the error reaches callback.onError. Work runs on the io
        // scheduler and the result is observed on the main thread.
        service.getRates(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(fecha), codigoOrigen)
                .map((JsonObject json) -> json.getAsJsonObject(codigoOrigen).get(codigoDestino).getAsBigDecimal())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, callback::onError);
    }
}
