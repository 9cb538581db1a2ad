package callbacks;

import androidx.lifecycle.Observer;

import com.fentavo.expenless.Actividades.ActivityAgregarTransferencia;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTTipoCambio;

/**
 * The stored exchange rate between the two accounts' currencies, when there is one, becomes the
 * transfer's rate and operation; the code is kept as given.
 */
public final class ExchangeRateObserver implements Observer<DTTipoCambio> {
    public final ActivityAgregarTransferencia activity;
    public final int code;
    public final DTCuenta origen;
    public final DTCuenta destino;

    public ExchangeRateObserver(ActivityAgregarTransferencia activity, int code, DTCuenta origen, DTCuenta destino) {
        this.activity = activity;
        this.code = code;
        this.origen = origen;
        this.destino = destino;
    }

    @Override
    public void onChanged(DTTipoCambio tipoCambio) {
        if (tipoCambio != null && tipoCambio.getTipoCambioImp() != null) {
            activity.onExchangeRateEntered(tipoCambio.getTipoCambioImp(), tipoCambio.getTipoCambioOperacion() == 2);
        }
    }
}
