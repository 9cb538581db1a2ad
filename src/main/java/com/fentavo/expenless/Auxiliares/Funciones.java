package com.fentavo.expenless.Auxiliares;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fentavo.expenless.TiposDatos.DTFragmentos;
import com.fentavo.expenless.TiposDatos.DTPagina;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.List;

import access.AccessChecker;
import app.util.FinanzasUtil;

/**
 * The older screens' general helpers, each one handed on to the app's own helper that does the
 * same job (FinanzasUtil, AccessChecker).
 */
public class Funciones {

    public static String convertNumberToString(float numero) {
        return FinanzasUtil.formatAmount(new BigDecimal(Float.toString(numero)));
    }

    public static String convertNumberToString(BigDecimal numero) {
        return FinanzasUtil.formatAmount(numero);
    }

    public static String convertBigDecimalToString(BigDecimal numero) {
        return FinanzasUtil.formatAmount(numero);
    }

    /** The decimal separator of the device's locale. */
    public static String getDecimialSeparator() {
        return String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator());
    }

    /** Whether the premium subscription is held; the old second argument (a feature name) is not used. */
    public static boolean getIsPro(Context context, String feature) {
        return AccessChecker.isPremium();
    }

    /** Opens the app's page in the store. */
    public static void rateApp(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static DTPagina calcularPaginasYPaginaActual(Context context, int cuentaId, Date fechaActual, int granularidad,
                                                        int tamanoBloque, Date fechaMinimaPersonalizada) {
        return FinanzasUtil.createPagina(context, new int[]{cuentaId}, fechaActual, granularidad, tamanoBloque, fechaMinimaPersonalizada);
    }

    /** The pages of one of the pagers: 2 movements, 3 dashboard, 5 category, 6 subcategory, 7 pie. */
    public static DTFragmentos cargarFragmentos(Context context, int cuentaId, int pantalla, DTPagina pagina, int granularidad) {
        return FinanzasUtil.createFragmentos(context, new int[]{cuentaId}, pantalla, pagina, granularidad, null, false);
    }

    public static int devolverPagina(Context context, int paginaActual, List<Date> listaPaginasFechas) {
        return FinanzasUtil.findPaginaIndex(context, paginaActual, listaPaginasFechas);
    }
}
