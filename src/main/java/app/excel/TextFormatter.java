/*
 * Builds cell styles on the given workbook for the report's text, amounts, title and headers; each
 * call adds a new style, and the two bold variants also a new font, differing only in size, 14
 * points for titles and 11 for headers.
 */
package app.excel;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/** Cell styles of the Excel report: plain text, amounts with two decimals, bold title and headers. */
public final class TextFormatter {

    public static HSSFCellStyle createTextStyle(HSSFWorkbook workbook) {
        return workbook.createCellStyle();
    }

    public static HSSFCellStyle createNumberStyle(HSSFWorkbook workbook) {
        HSSFCellStyle style = workbook.createCellStyle();
        // The pattern groups thousands and shows two decimals: 1234.5 displays as 1,234.50 and
        // 0.004 as 0.00.
        style.setDataFormat(workbook.createDataFormat().getFormat("#,##0.00"));
        return style;
    }

    public static HSSFCellStyle createTitleStyle(HSSFWorkbook workbook) {
        return bold(workbook, (short) 14);
    }

    public static HSSFCellStyle createHeaderStyle(HSSFWorkbook workbook) {
        return bold(workbook, (short) 11);
    }

    private static HSSFCellStyle bold(HSSFWorkbook workbook, short points) {
        HSSFFont font = workbook.createFont();
        font.setBold(true);
        font.setFontHeightInPoints(points);
        HSSFCellStyle style = workbook.createCellStyle();
        style.setFont(font);
        return style;
    }
}
