package callbacks;

import android.widget.Toast;

import com.fentavo.expenless.Actividades.ActivityAgregarTransferencia;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCuenta;

import java.math.BigDecimal;

import dialogs.ExchangeRateDialog;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Exchange rate of the day between the two accounts' currencies, as the service gave it: it
 * becomes the transfer's rate (origin amount multiplied by it). A failed request is reported.
 */
public final class AccountLoadCallback implements Consumer<BigDecimal> {
    public final ActivityAgregarTransferencia activity;
    public final DTCuenta origen;
    public final DTCuenta destino;
    public final ExchangeRateDialog.ExchangeRateListener listener;
    public final String userId;

    public AccountLoadCallback(ActivityAgregarTransferencia activity, DTCuenta origen, DTCuenta destino,
                               ExchangeRateDialog.ExchangeRateListener listener, String userId) {
        this.activity = activity;
        this.origen = origen;
        this.destino = destino;
        this.listener = listener;
        this.userId = userId;
    }

    @Override
    public void accept(BigDecimal tasa) {
        listener.onExchangeRateEntered(tasa, true);
    }

    public void onError(Throwable error) {
        Toast.makeText(activity, R.string.activities2_tasa_error, Toast.LENGTH_SHORT).show();
    }
}
