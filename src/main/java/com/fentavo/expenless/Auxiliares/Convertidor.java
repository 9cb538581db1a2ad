package com.fentavo.expenless.Auxiliares;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * Room stores Date values as epoch milliseconds in a Long column. Null maps to null in both
 * directions.
 */
public class Convertidor {
    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
