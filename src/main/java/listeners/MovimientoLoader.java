/*
 * Builds the movement editor's hint: how much the chosen account has already recorded in the
 * chosen subcategory during the month of the chosen date. It emits exactly one string and then
 * completes, and its database query runs on whichever thread subscribes.
 */
package listeners;

import com.fentavo.expenless.Actividades.ActivityAgregarMovimiento;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;
import app.util.FinanzasUtil;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Hint of the movement editor (off the main thread): what the account already has in the chosen
 * subcategory in the month of the date, e.g. "Food: $ 120.00". Emits "" when the hint is off
 * ("ShowBudget") or account/subcategory are not chosen yet.
 */
public final class MovimientoLoader implements ObservableOnSubscribe<String> {
    public final ActivityAgregarMovimiento activity;
    public final boolean showBudget;
    public final Date fecha;
    public final DTCuenta cuenta;
    public final DTSubCategoria subCategoria;
    public final DTCategoria categoria;

    public MovimientoLoader(ActivityAgregarMovimiento activity, boolean showBudget, Date fecha, DTCuenta cuenta,
                            DTSubCategoria subCategoria, DTCategoria categoria) {
        this.activity = activity;
        this.showBudget = showBudget;
        this.fecha = fecha;
        this.cuenta = cuenta;
        this.subCategoria = subCategoria;
        this.categoria = categoria;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        // Only these four values decide whether the hint is shown. The category is not needed for
        // it.
        if (!showBudget || fecha == null || cuenta == null || subCategoria == null) {
            emitter.onNext("");
        } else {
            // desde is the first day of the date's month; for example, the 17th of a month gives
            // the 1st of that month.
            Date desde = DateUtils.createDate(1, DateUtils.getMonth(fecha) + 1, DateUtils.getYear(fecha));
            // One millisecond before the first of the next month, so the range covers the whole
            // month at both ends without reaching into the next month.
            Date hasta = new Date(DateUtils.addMonths(1, desde).getTime() - 1);
            List<DTMovimiento> movimientos = FinanzasDataBase.getDatabase(activity).getMovimientoDao()
                    .listByCuentaDates(cuenta.getCuentaId(), desde, hasta, new int[]{subCategoria.getSubCategoriaId()});
            // Amounts are added as stored, signs included. With no movements the total stays zero
            // and is still shown, for example "Food: $ 0.00".
            BigDecimal total = BigDecimal.ZERO;
            for (DTMovimiento m : movimientos) {
                total = total.add(m.getMovimientoImporte());
            }
            emitter.onNext(subCategoria.getSubCategoriaNombre() + ": " + cuenta.getCuentaMonedaSimbolo() + " "
                    + FinanzasUtil.formatAmount(total));
        }
        // Completion follows both branches, so a subscriber always gets one value and then the end
        // of the stream.
        emitter.onComplete();
    }
}
