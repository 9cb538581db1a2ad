/*
 * Highlights search results by colouring the characters of the text that form a longest common
 * subsequence with the query, ignoring case.
 */
package app.text;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Search-result highlighting.
 */
public final class TextFormatter {

    /**
     * Colours the characters of text that form the longest common subsequence with query
     * (case-insensitive).
     */
    public static CharSequence highlight(int color, String text, String query) {
        SpannableString result = new SpannableString(text);
        String a = text.toLowerCase();
        String b = query.toLowerCase();
        // lcs[i][j] holds the LCS length of a from i and b from j; the extra last row and column
        // stay zero for empty suffixes.
        int[][] lcs = new int[a.length() + 1][b.length() + 1];
        for (int i = a.length() - 1; i >= 0; i--) {
            for (int j = b.length() - 1; j >= 0; j--) {
                lcs[i][j] = a.charAt(i) == b.charAt(j) ? lcs[i + 1][j + 1] + 1 : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
            }
        }
        int i = 0, j = 0;
        // Walks the table forwards, colouring each matched character and otherwise advancing
        // whichever side keeps the longer LCS. For example, text "Banco" with query "bo" colours
        // "B" and "o".
        while (i < a.length() && j < b.length()) {
            if (a.charAt(i) == b.charAt(j)) {
                result.setSpan(new ForegroundColorSpan(color), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                i++;
                j++;
            } else if (lcs[i + 1][j] >= lcs[i][j + 1]) {
                i++;
            } else {
                j++;
            }
        }
        return result;
    }
}
