package com.fentavo.expenless.Auxiliares;

import android.content.Context;

import com.fentavo.expenless.TiposDatos.DTMovimiento;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.util.DateUtils;

/**
 * The older screens' date helpers, handed on to DateUtils. Months are counted from 0 as in
 * Calendar (getMonth), except where a day/month/year triple builds a date (createDate, getDate).
 */
public class FuncionesFecha {

    public static Date getZeroTimeDate(Date fecha) {
        return DateUtils.startOfDay(fecha);
    }

    public static Date addDay(Date fecha, int dias) {
        return DateUtils.addDays(dias, fecha);
    }

    public static Date addWeek(Date fecha, int semanas) {
        return DateUtils.addWeeks(semanas, fecha);
    }

    public static Date addMonth(Date fecha, int meses) {
        return DateUtils.addMonths(meses, fecha);
    }

    public static Date addYear(Date fecha, int anios) {
        return DateUtils.addYears(anios, fecha);
    }

    /** Compares the days only: negative, zero or positive. */
    public static int compararFechas(Date fecha1, Date fecha2) {
        return DateUtils.compareDays(fecha1, fecha2);
    }

    /** Compares the days of two movements. */
    public static int compararFechasDT(DTMovimiento movimiento1, DTMovimiento movimiento2) {
        return DateUtils.compareDays(movimiento1.getMovimientoFecha(), movimiento2.getMovimientoFecha());
    }

    public static int getDay(Date fecha) {
        return DateUtils.getDayOfMonth(fecha);
    }

    public static int getMonth(Date fecha) {
        return DateUtils.getMonth(fecha);
    }

    public static int getYear(Date fecha) {
        return DateUtils.getYear(fecha);
    }

    public static Date createDate(int dia, int mes, int anio) {
        return DateUtils.createDate(dia, mes, anio);
    }

    public static Date getDate(int dia, int mes, int anio) {
        return DateUtils.createDate(dia, mes, anio);
    }

    public static Date getFirstDateOfMonth(Date fecha, Context context) {
        return DateUtils.getStartOfMonth(fecha, context);
    }

    public static Date getLastDateOfMonth(Date fecha, Context context) {
        return DateUtils.getEndOfMonth(fecha, context);
    }

    public static Date getFirstDateOfYear(Date fecha) {
        return DateUtils.getStartOfYear(fecha);
    }

    public static Date getLastDateOfYear(Date fecha) {
        return DateUtils.getEndOfYear(fecha);
    }

    /** The start of the week holding the date, weeks starting on the locale's first day. */
    public static Date getFirstDateOfWeek(Date fecha) {
        Calendar c = DateUtils.toCalendar(DateUtils.startOfDay(fecha));
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        return c.getTime();
    }

    public static long calcularCantidadDias(Date desde, Date hasta) {
        return DateUtils.daysBetween(desde, hasta);
    }

    public static int calcularCantidadMeses(Date desde, Date hasta) {
        return DateUtils.monthsBetween(desde, hasta);
    }

    /** The index of the month page holding {@code hoy} when the first page is {@code desde}'s month. */
    public static int calcularPaginaActual(Date desde, Date hoy) {
        return DateUtils.monthsBetween(desde, hoy);
    }

    public static int getAnios(Date desde, Date hasta) {
        return DateUtils.yearsBetween(desde, hasta);
    }

    public static int getSemanas(Date desde, Date hasta) {
        return (int) (DateUtils.daysBetween(getFirstDateOfWeek(desde), getFirstDateOfWeek(hasta)) / 7);
    }

    /** The month's name in the device's language. */
    public static String getMonthString(Date fecha) {
        return new SimpleDateFormat("MMMM").format(fecha);
    }

    /** The name of month 1-12. */
    public static String getMonthFullStringFromNumber(int mes) {
        return DateUtils.getMonthName(mes);
    }

    public static String upperCaseFirst(String texto) {
        return DateUtils.capitalize(texto);
    }

    public static String getDateDDMMYYYY(Date fecha) {
        return new SimpleDateFormat("dd/MM/yyyy").format(fecha);
    }

    public static String getDateString(Date fecha) {
        return getDateDDMMYYYY(fecha);
    }

    public static String getStringDateSimple(Date fecha) {
        return new SimpleDateFormat("dd/MM/yyyy").format(fecha);
    }

    public static String getStringDateSimpleForExport(Date fecha) {
        return new SimpleDateFormat("yyyyMMdd_HHmmss").format(fecha);
    }

    /** Reads the "dd/MM/yyyy HH:mm:ss" strings the pagers hand their pages. */
    public static Date getDateFromDDMMYYYYhhmmss(String fecha) {
        return DateUtils.parseDate(fecha);
    }
}
