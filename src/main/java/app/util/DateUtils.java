package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fentavo.expenless.TiposDatos.DTImportFecha;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Static date helpers. Months given to {@link #createDate} are 1-based, months returned by
 * {@link #getMonth} are 0-based (Calendar numbering). Dates travel as text in
 * "dd/MM/yyyy HH:mm:ss".
 */
public final class DateUtils {

    private static final String DATE_TIME = "dd/MM/yyyy HH:mm:ss";

    public static Date now() {
        return new Date();
    }

    public static Calendar toCalendar(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c;
    }

    public static Date createDate(int day, int month, int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTime();
    }

    public static Date createMonthDate(int month, int year) {
        return createDate(1, month, year);
    }

    public static Date startOfDay(Date d) {
        Calendar c = toCalendar(d);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    public static Date endOfDay(Date d) {
        return new Date(addDays(1, startOfDay(d)).getTime() - 1);
    }

    public static Date withTime(int hour, int minute, Date d) {
        Calendar c = toCalendar(d);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.getTime();
    }

    private static Date add(int field, int n, Date d) {
        Calendar c = toCalendar(d);
        c.add(field, n);
        return c.getTime();
    }

    public static Date addDays(int n, Date d) {
        return add(Calendar.DAY_OF_MONTH, n, d);
    }

    public static Date addWeeks(int n, Date d) {
        return add(Calendar.WEEK_OF_YEAR, n, d);
    }

    public static Date addMonths(int n, Date d) {
        return add(Calendar.MONTH, n, d);
    }

    public static Date addYears(int n, Date d) {
        return add(Calendar.YEAR, n, d);
    }

    public static int getDayOfMonth(Date d) {
        return toCalendar(d).get(Calendar.DAY_OF_MONTH);
    }

    public static int getMonth(Date d) {
        return toCalendar(d).get(Calendar.MONTH);
    }

    public static int getYear(Date d) {
        return toCalendar(d).get(Calendar.YEAR);
    }

    public static int hourOf(Date d) {
        return toCalendar(d).get(Calendar.HOUR_OF_DAY);
    }

    public static int minuteOf(Date d) {
        return toCalendar(d).get(Calendar.MINUTE);
    }

    /** Compares the calendar days only: negative, zero or positive. */
    public static int compareDays(Date a, Date b) {
        return startOfDay(a).compareTo(startOfDay(b));
    }

    public static int compareDates(Date a, Date b) {
        return a.compareTo(b);
    }

    /** Whole calendar days from {@code a} to {@code b}. */
    public static long daysBetween(Date a, Date b) {
        return Math.round((startOfDay(b).getTime() - startOfDay(a).getTime()) / 86400000.0);
    }

    /** Number of {@code size}-day blocks, the first starting at {@code a}, needed to reach {@code b}. */
    public static long blocksBetween(int size, Date a, Date b) {
        return daysBetween(a, b) / size + 1;
    }

    public static int monthsBetween(Date a, Date b) {
        return (getYear(b) - getYear(a)) * 12 + getMonth(b) - getMonth(a);
    }

    public static int yearsBetween(Date a, Date b) {
        return getYear(b) - getYear(a);
    }

    public static int weeksBetween(Date a, Date b, Context context) {
        return (int) (daysBetween(getStartOfWeek(a, context), getStartOfWeek(b, context)) / 7);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
    }

    /** Start of the week holding {@code d}; the week starts on pref PrimerDiaSemanaDefecto (1 Sunday, 2 Monday). */
    public static Date getStartOfWeek(Date d, Context context) {
        int first = prefs(context).getInt("PrimerDiaSemanaDefecto", 1);
        Calendar c = toCalendar(startOfDay(d));
        while (c.get(Calendar.DAY_OF_WEEK) != first) {
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        return c.getTime();
    }

    /** Start of the month period holding {@code d}; a period starts on pref PrimerDiaMesDefecto (the month's last day when shorter). */
    public static Date getStartOfMonth(Date d, Context context) {
        int first = prefs(context).getInt("PrimerDiaMesDefecto", 1);
        Calendar c = toCalendar(startOfDay(d));
        if (c.get(Calendar.DAY_OF_MONTH) < Math.min(first, c.getActualMaximum(Calendar.DAY_OF_MONTH))) {
            c.add(Calendar.MONTH, -1);
        }
        c.set(Calendar.DAY_OF_MONTH, Math.min(first, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c.getTime();
    }

    /** Last instant of the month period holding {@code d}. */
    public static Date getEndOfMonth(Date d, Context context) {
        int first = prefs(context).getInt("PrimerDiaMesDefecto", 1);
        Calendar c = toCalendar(getStartOfMonth(d, context));
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(first, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return new Date(c.getTimeInMillis() - 1);
    }

    public static Date getStartOfYear(Date d) {
        return createDate(1, 1, getYear(d));
    }

    public static Date getEndOfYear(Date d) {
        return new Date(createDate(1, 1, getYear(d) + 1).getTime() - 1);
    }

    private static String pattern(int fechaFormato) {
        switch (fechaFormato) {
            case 2:
                return "MM/dd/yyyy";
            case 3:
                return "yyyy/MM/dd";
            default:
                return "dd/MM/yyyy";
        }
    }

    /** Formats with the user's date format (pref FechaFormato 1..3). */
    public static String formatDate(int fechaFormato, Date d) {
        return new SimpleDateFormat(pattern(fechaFormato)).format(d);
    }

    /** Formats with the user's time format (pref HoraFormato: 1 is 24-hour, else 12-hour). */
    public static String formatTime(int horaFormato, Date d) {
        return new SimpleDateFormat(horaFormato == 1 ? "HH:mm" : "hh:mm a").format(d);
    }

    public static String formatListDate(int fechaFormato, Date d) {
        return formatDate(fechaFormato, d);
    }

    /** Date and time as text, read back by {@link #parseDate(String)}; null gives "null". */
    public static String formatDate(Date d) {
        return d == null ? "null" : new SimpleDateFormat(DATE_TIME).format(d);
    }

    public static String formatDateTime(Date d) {
        return formatDate(d);
    }

    /** Reads the text of {@link #formatDate(Date)}; anything else gives null. */
    public static Date parseDate(String s) {
        if (s == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(DATE_TIME).parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Date of an imported CSV field in the format found for its column; null when it does not read. */
    public static Date parseFecha(String s, DTImportFecha fecha, Context context) {
        try {
            return new SimpleDateFormat(fecha.getFormat()).parse(s.trim());
        } catch (Exception e) {
            return null;
        }
    }

    /** Time of day of an imported CSV field (HH:mm, seconds ignored); null when it does not read. */
    public static Date parseHora(Context context, String s) {
        try {
            return new SimpleDateFormat("HH:mm").parse(s.trim());
        } catch (Exception e) {
            return null;
        }
    }

    public static String capitalize(String s) {
        if (s == null || s.isEmpty()) {
            return s;
        }
        return s.substring(0, 1).toUpperCase() + s.substring(1);
    }

    public static String getMonthName(Date d) {
        return capitalize(new SimpleDateFormat("MMMM").format(d));
    }

    /** Name of month 1-12. */
    public static String getMonthName(int mes) {
        return capitalize(new java.text.DateFormatSymbols().getMonths()[mes - 1]);
    }

    /** Pager title: the year (mode 1), the month (mode 2 with periods starting on day 1), else the range. */
    public static String getPageTitle(Context context, int modo, Date st, Date fs, int fechaFormato) {
        if (modo == 1) {
            return String.valueOf(getYear(st));
        }
        if (modo == 2 && getDayOfMonth(st) == 1) {
            return getMonthName(st) + " " + getYear(st);
        }
        return formatDate(fechaFormato, st) + " - " + formatDate(fechaFormato, fs);
    }
}
