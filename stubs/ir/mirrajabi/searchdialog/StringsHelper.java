// Stand-in for ir.mirrajabi.searchdialog (not served by the registries here): colours, in a text, the characters it shares
// with the search text (their longest common subsequence, ignoring case).
package ir.mirrajabi.searchdialog;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

public final class StringsHelper {
    private StringsHelper() {
    }

    public static SpannableString highlightLCS(String text, String query, int color) {
        SpannableString result = new SpannableString(text == null ? "" : text);
        if (text == null || query == null || text.isEmpty() || query.isEmpty()) {
            return result;
        }
        String a = text.toLowerCase(Locale.getDefault());
        String b = query.toLowerCase(Locale.getDefault());
        int n = a.length();
        int m = b.length();
        int[][] len = new int[n + 1][m + 1];
        for (int i = n - 1; i >= 0; i--) {
            for (int j = m - 1; j >= 0; j--) {
                len[i][j] = a.charAt(i) == b.charAt(j) ? len[i + 1][j + 1] + 1 : Math.max(len[i + 1][j], len[i][j + 1]);
            }
        }
        int i = 0;
        int j = 0;
        while (i < n && j < m) {
            if (a.charAt(i) == b.charAt(j)) {
                result.setSpan(new ForegroundColorSpan(color), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                i++;
                j++;
            } else if (len[i + 1][j] >= len[i][j + 1]) {
                i++;
            } else {
                j++;
            }
        }
        return result;
    }
}
