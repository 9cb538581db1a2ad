package functions;

import com.fentavo.expenless.TiposDatos.DTCuenta;

import io.reactivex.rxjava3.functions.Function;

/**
 * A rate request that failed or timed out gives an account without rate, so the other currencies
 * still arrive.
 */
public final class ConversionFallback implements Function<Throwable, DTCuenta> {
    public final int source;

    public ConversionFallback(int source) {
        this.source = source;
    }

    @Override
    public DTCuenta apply(Throwable error) {
        return new DTCuenta();
    }
}
