package com.fentavo.expenless.Auxiliares;

import androidx.room.TypeConverter;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Room stores Date values as epoch milliseconds in a Long column and amounts as text. Null maps
 * to null in both directions.
 */
public class Converters {
    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static BigDecimal toBigDecimal(String value) {
        return value == null ? null : new BigDecimal(value);
    }

    @TypeConverter
    public static String bigDecimalToString(BigDecimal value) {
        return value == null ? null : value.toPlainString();
    }

    public static Double toDouble(String value) {
        return value == null ? null : Double.valueOf(value);
    }
}
