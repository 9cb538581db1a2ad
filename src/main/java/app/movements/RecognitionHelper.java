/*
 * Turns recognized receipt text blocks into product and price blocks, parses item prices, fills in
 * each item's subcategory, and deletes a recognition along with its stored data. A multi-line
 * block is first split into one block per line by splitBlockLines. splitBlocksAtSpaces then cuts
 * each line into a product part and a price part. analyzeItems runs parseItemPrice on every item
 * before resolving its subcategory, so the price, display text and fallback category from that
 * step can then be overwritten. The public fields rawBlocks and cleanBlocks are only read, by
 * buildRawText and buildCleanText, and must be assigned before those calls.
 */
package app.movements;


import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.expense.ExpenseUtils;
import app.util.FinanzasUtil;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTBlock;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTMovimientoAnalisis;
import com.fentavo.expenless.TiposDatos.DTReconocimiento;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class RecognitionHelper {
    /**
     * Never assigned in this class; buildRawText throws if it is still null.
     */
    public List<DTBlock> rawBlocks;
    public List<DTBlock> cleanBlocks;

    /**
     * Appends in source order onto whatever destination already holds; duplicates are kept.
     */
    public static void addAllBlocks(ArrayList<DTBlock> destination, ArrayList<DTBlock> source) {
        for (int index = 0; index < source.size(); index++) {
            destination.add(source.get(index));
        }
    }

    /**
     * Stops at the first digit found; an empty string yields false. Character.isDigit also accepts
     * non-ASCII Unicode digits.
     */
    public static boolean containsDigit(String value) {
        for (char character : value.toCharArray()) {
            if (Character.isDigit(character)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Items whose movement id is null or 0 have no stored movement and are skipped. For each other
     * item, a DTMovimiento carrying only that id is passed to MovimientoHelper.deleteMovimiento.
     */
    public static void deleteLinkedMovements(FinanzasDataBase database, List<DTReconocimientoItem> items) {
        for (DTReconocimientoItem item : items) {
            if (item.getItemMovimientoId() == null || item.getItemMovimientoId() == 0) {
                continue;
            }
            DTMovimiento movimiento = new DTMovimiento();
            movimiento.setMovimientoId(item.getItemMovimientoId());
            MovimientoHelper.deleteMovimiento(database.getMovimientoDao(), database.getReconocimientoLinkDao(), database.getReconocimientoDao2(), database.getTransferenciaDao(), database.getIdRemover(), movimiento);
        }
    }

    /**
     * Rows keyed by recognitionId are removed through three DAOs before any movements. Linked
     * movements are found from the items passed in, not reloaded from the database.
     */
    public static void removeRecognition(Context activity, int recognitionId, boolean deleteMovements, List<DTReconocimientoItem> items) {
        FinanzasDataBase database = FinanzasDataBase.getDatabase(activity);
        database.getReconocimientoDao2().deleteReconocimiento(recognitionId);
        database.getReconciliationDao().deleteById(recognitionId);
        database.getReconocimientoDao().deleteById(recognitionId);
        if (deleteMovements) {
            deleteLinkedMovements(database, items);
        }
    }

    /**
     * An item whose price throws while parsing adds nothing and is skipped silently, so the total
     * covers only the parsable prices.
     */
    public static BigDecimal sumItemPrices(FragmentActivity activity, List<DTReconocimientoItem> items) {
        BigDecimal total = BigDecimal.ZERO;
        int decimalFormat = activity.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).getInt("DecSepFormatoOptions", FinanzasUtil.detectDefaultDecimalSeparator());
        for (DTReconocimientoItem item : items) {
            try {
                String parsedPrice = FinanzasUtil.parseDecimalText(decimalFormat, item.getItemPrecio());
                total = total.add(new BigDecimal(parsedPrice));
            } catch (Exception ignored) {
            }
        }
        return total;
    }

    /**
     * Returns summary flags and totals, and also changes every item in place: price, display text
     * and subcategory fields.
     */
    public static DTMovimientoAnalisis analyzeItems(Context context, List<DTReconocimientoItem> items, DTSubCategoria defaultCategory) {
        DTMovimientoAnalisis analysis = new DTMovimientoAnalisis();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal movementTotal = BigDecimal.ZERO;
        Date referenceDate = null;
        FinanzasDataBase database = FinanzasDataBase.getDatabase(context);
        int decimalFormat = context.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).getInt("DecSepFormatoOptions", FinanzasUtil.detectDefaultDecimalSeparator());
        Iterator<DTReconocimientoItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            DTReconocimientoItem item = iterator.next();
            // An item counts as linked if it has a positive local movement id or a non-empty
            // remote id. Only the local id causes the subcategory to be copied from the stored
            // movement.
            if ((item.getItemMovimientoId() != null && item.getItemMovimientoId() > 0) || (item.getItemMovimientoFSId() != null && item.getItemMovimientoFSId().compareTo("") != 0)) {
                analysis.setTieneMovimientosAsociasdos(true);
                if (item.getItemMovimientoId() != null && item.getItemMovimientoId() > 0) {
                    item.setItemReconocimientoSubcategoriaId(database.getMovimientoDao().loadMovimiento(item.getItemMovimientoId()).getMovimientoSubCategoriaId());
                }
            }
            // The first non-null date becomes the reference. Later items with null dates are
            // ignored, and dates are compared exactly, so two times on the same day still count as
            // different.
            if (referenceDate == null) {
                referenceDate = item.getItemReconocimientoDate();
            } else if (item.getItemReconocimientoDate() != null && referenceDate.compareTo(item.getItemReconocimientoDate()) != 0) {
                analysis.setTieneFechasDistintas(true);
            }
            // This sets precio in both outcomes (0 on failure), so the total.add below always
            // receives a value.
            parseItemPrice(item, decimalFormat, defaultCategory);
            // For a linked item, the movement's name replaces the text set by parseItemPrice, and
            // its amount goes into a separate movement total.
            if (item.getItemMovimientoId() != null && item.getItemMovimientoId() != 0) {
                item.setItem(item.getMovimientoNombre());
                movementTotal = movementTotal.add(item.getMovimientoImporte());
            }
            total = total.add(item.getPrecio());
            // A stored subcategory id copies details from its database row, if that row is found.
            // Otherwise a best match is looked up from the item text. That path dereferences
            // defaultCategory, so it must not be null.
            if (item.getItemReconocimientoSubcategoriaId() != null && item.getItemReconocimientoSubcategoriaId() != 0) {
                DTSubCategoria subCategoria = database.getSubCategoriaDao().getById(item.getItemReconocimientoSubcategoriaId());
                if (subCategoria != null) {
                    item.setSubcategoriaid(subCategoria.getSubCategoriaId());
                    item.setSubcategoriaFSId(subCategoria.getSubCategoriaFSId());
                    item.setSubcategoriaColor(subCategoria.getSubCategoriaCircleColor());
                    item.setSubcategoriaIcono(subCategoria.getSubCategoriaIcono());
                    item.setSubcategorianombre(subCategoria.getSubCategoriaNombre());
                }
            } else {
                // A result of 0 means no match, which leaves the default that parseItemPrice
                // assigned. A found id is also stored in itemReconocimientoSubcategoriaId, so a
                // later analysis takes the stored-id branch.
                int subCategoriaId = ExpenseUtils.findBestSubCategoryId(context, item.getItem(), defaultCategory.getSubCategoriaId());
                if (subCategoriaId != 0) {
                    item.setSubcategoriaid(subCategoriaId);
                    item.setItemReconocimientoSubcategoriaId(subCategoriaId);
                    DTSubCategoria subCategoria = database.getSubCategoriaDao().getById(subCategoriaId);
                    item.setSubcategoriaFSId(subCategoria.getSubCategoriaFSId());
                    item.setSubcategoriaColor(subCategoria.getSubCategoriaCircleColor());
                    item.setSubcategoriaIcono(subCategoria.getSubCategoriaIcono());
                    item.setSubcategorianombre(subCategoria.getSubCategoriaNombre());
                }
            }
        }
        analysis.setPrecioTotal(total);
        analysis.setPrecioTotalMovs(movementTotal);
        return analysis;
    }

    /**
     * Both bounds are inclusive: with center 100 and tolerance 5, values 95 through 105 return
     * true and 94 returns false.
     */
    public static boolean isWithinTolerance(int value, int centerPoint, int toleranceMarginalPX) {
        return value <= centerPoint + toleranceMarginalPX && value >= centerPoint - toleranceMarginalPX;
    }

    // Splits a multi-line block into one block per line, dividing its height evenly.
    public static ArrayList<DTBlock> splitBlockLines(DTBlock block) {
        ArrayList<DTBlock> splitBlocks = new ArrayList<>();
        // Lines break at \n or \r\n. Example: top 0, bottom 100 and three lines give a line height
        // of 33 and spans 0–33, 33–66, 66–100.
        String[] lines = block.getText().split("\\r?\\n");
        int avgLineHeight = Math.round((block.getBottom() - block.getTop()) / lines.length);
        for (int index = 0; index < lines.length; index++) {
            DTBlock splitBlock = new DTBlock();
            // Every piece keeps the source's id and left/right edges; only the vertical span
            // changes.
            splitBlock.setBloqueId(block.getBloqueId());
            splitBlock.setText(lines[index]);
            splitBlock.setTop(avgLineHeight * index + block.getTop());
            splitBlock.setBottom(avgLineHeight * (index + 1) + block.getTop());
            splitBlock.setLeft(block.getLeft());
            splitBlock.setRight(block.getRight());
            // The last line is stretched to the original bottom, so any rounding loss is absorbed
            // there.
            if (index == lines.length - 1) {
                splitBlock.setBottom(block.getBottom());
            }
            splitBlocks.add(splitBlock);
        }
        return splitBlocks;
    }

    // Splits each block at its last space into a product block and a price block.
    public static DTReconocimiento splitBlocksAtSpaces(List<DTBlock> blocks) {
        DTReconocimiento recognition = new DTReconocimiento();
        ArrayList<DTBlock> items = new ArrayList<>();
        ArrayList<DTBlock> prices = new ArrayList<>();
        for (DTBlock block : blocks) {
            String rawText = block.getText();
            // The cut is placed horizontally in proportion to the character position. Example:
            // "Milk 2.50" has length 9 and its last space at 4, giving a ratio of about 0.444.
            // With left 100 and right 190, both blocks meet at 140.
            int lastSpaceIndex = rawText.lastIndexOf(' ');
            float ratio = (float) lastSpaceIndex / rawText.length();
            // A line with no space, or whose only space is at index 0, is dropped from both lists.
            // This keeps product and price lists the same length and index-aligned.
            if (lastSpaceIndex > 0) {
                DTBlock itemBlock = new DTBlock();
                itemBlock.setText(rawText.substring(0, lastSpaceIndex));
                itemBlock.setLeft(block.getLeft());
                itemBlock.setTop(block.getTop());
                itemBlock.setBottom(block.getBottom());
                itemBlock.setRight(Math.round(block.getLeft() + (block.getRight() - block.getLeft()) * ratio));
                DTBlock priceBlock = new DTBlock();
                // The price text keeps its leading space, e.g. " 2.50".
                priceBlock.setText(rawText.substring(lastSpaceIndex));
                priceBlock.setRight(block.getRight());
                priceBlock.setTop(block.getTop());
                priceBlock.setBottom(block.getBottom());
                priceBlock.setLeft(Math.round(block.getLeft() + (block.getRight() - block.getLeft()) * ratio));
                items.add(itemBlock);
                prices.add(priceBlock);
            }
        }
        recognition.setBloquesProductos(items);
        recognition.setBloquesPrecios(prices);
        return recognition;
    }

    /**
     * Both branches set the display text and fill the default category when subcategoriaid is 0.
     * They differ in the price, the error flag and the source of itemProductoReconocimientoId.
     */
    public static void parseItemPrice(DTReconocimientoItem item, int decimalFormat, DTSubCategoria defaultCategory) {
        try {
            String parsedPrice = FinanzasUtil.parseDecimalText(decimalFormat, item.getItemPrecio());
            item.setPrecio(new BigDecimal(parsedPrice));
            item.setItem(item.getItemTexto());
            if (item.getSubcategoriaid() == 0 && defaultCategory != null) {
                item.setSubcategoriaid(defaultCategory.getSubCategoriaId());
                item.setSubcategorianombre(defaultCategory.getSubCategoriaNombre());
                item.setSubcategoriaIcono(defaultCategory.getSubCategoriaIcono());
                item.setSubcategoriaColor(defaultCategory.getSubCategoriaColor());
                item.setSubcategoriaFSId(defaultCategory.getSubCategoriaFSId());
            }
            // On success this id comes from itemId; the failure branch uses itemReconocimientoId
            // instead.
            item.setItemProductoReconocimientoId(item.getItemId());
            item.setError(false);
        } catch (Exception exception) {
            // A failed parse counts as zero in totals, and the exception text is kept as the error
            // description.
            item.setPrecio(BigDecimal.ZERO);
            item.setItem(item.getItemTexto());
            if (item.getSubcategoriaid() == 0 && defaultCategory != null) {
                item.setSubcategoriaid(defaultCategory.getSubCategoriaId());
                item.setSubcategorianombre(defaultCategory.getSubCategoriaNombre());
                item.setSubcategoriaIcono(defaultCategory.getSubCategoriaIcono());
                item.setSubcategoriaColor(defaultCategory.getSubCategoriaColor());
                item.setSubcategoriaFSId(defaultCategory.getSubCategoriaFSId());
            }
            item.setItemProductoReconocimientoId(item.getItemReconocimientoId());
            item.setError(true);
            item.setErrorDesc(exception.toString());
        }
    }

    /**
     * Every block's text is followed by "\n", so non-empty output ends with a newline, and an
     * empty list yields "".
     */
    public final String buildRawText() {
        String rawText = "";
        for (int index = 0; index < rawBlocks.size(); index++) {
            rawText = rawText + rawBlocks.get(index).getText() + "\n";
        }
        return rawText;
    }

    // Joins the price blocks line by line, without whitespace and with runs of '.'/',' collapsed to '.'.
    public final String buildCleanText() {
        String cleanText = "";
        for (int index = 0; index < cleanBlocks.size(); index++) {
            // Examples: " 2, 50" becomes "2.50", "1,,5" becomes "1.5", and "1.234,56" becomes
            // "1.234.56".
            cleanText = cleanText + cleanBlocks.get(index).getText().replaceAll("\\s", "").replaceAll("[.,]+", ".") + "\n";
        }
        return cleanText;
    }
}
