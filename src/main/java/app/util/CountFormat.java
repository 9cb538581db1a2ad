package app.util;

import android.content.Context;

import java.text.NumberFormat;

/** Text of backup fields and of counts. */
public final class CountFormat {

    /** Makes a text safe for a ';'-separated backup line: '%', ';' and line breaks are percent-coded. */
    public static String escape(String s) {
        return s.replace("%", "%25").replace(";", "%3B").replace("\n", "%0A").replace("\r", "%0D");
    }

    /** Reverses {@link #escape}. */
    public static String unescape(String s) {
        return s.replace("%0D", "\r").replace("%0A", "\n").replace("%3B", ";").replace("%25", "%");
    }

    /** A text field read from a CSV file, without surrounding blanks; null gives "". */
    public static String format(String s) {
        return s == null ? "" : s.trim();
    }

    /** A count with the grouping of the device language. */
    public static String formatCount(Context context, int count) {
        return NumberFormat.getIntegerInstance(context.getResources().getConfiguration().locale).format(count);
    }
}
