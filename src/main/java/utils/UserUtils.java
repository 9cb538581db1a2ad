package utils;

import android.content.SharedPreferences;

import java.util.Date;

import app.util.DateUtils;

/**
 * The earliest date the reports start from: the stored "FechaMinima", else the given default.
 */
public final class UserUtils {

    public static Date getFechaMinima(SharedPreferences prefs, Date defecto) {
        String fecha = prefs.getString("FechaMinima", null);
        return fecha == null ? defecto : DateUtils.parseDate(fecha);
    }
}
