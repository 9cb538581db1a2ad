package csv;

import android.app.Activity;

import com.fentavo.expenless.TiposDatos.DTImportColumna;
import com.fentavo.expenless.TiposDatos.DTImportFecha;
import com.fentavo.expenless.TiposDatos.Export.DTImportHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Reads comma-separated lines; a field in double quotes may hold commas and doubled quotes. */
public class CsvParser {

    public static List<String> parseLine(String line) {
        List<String> fields = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (quoted) {
                if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                    field.append('"');
                    i++;
                } else if (c == '"') {
                    quoted = false;
                } else {
                    field.append(c);
                }
            } else if (c == '"') {
                quoted = true;
            } else if (c == ',') {
                fields.add(field.toString());
                field.setLength(0);
            } else if (c != '\r') {
                field.append(c);
            }
        }
        fields.add(field.toString());
        return fields;
    }

    /** Fields of each non-blank line; null when there is no data line or a line's field count differs from the first line's. */
    public static ArrayList<List<String>> parseLines(ArrayList<String> lines) {
        ArrayList<List<String>> rows = new ArrayList<>();
        for (String line : lines) {
            if (line.trim().isEmpty()) continue;
            List<String> fields = parseLine(line);
            if (!rows.isEmpty() && fields.size() != rows.get(0).size()) return null;
            rows.add(fields);
        }
        return rows.size() < 2 ? null : rows;
    }

    private static final String[] DATE_FORMATS = {"dd/MM/yyyy", "MM/dd/yyyy", "yyyy/MM/dd", "yyyy-MM-dd", "dd-MM-yyyy", "dd.MM.yyyy"};

    /**
     * Analyses each column of the rows (the first row names them): the date format all its values
     * share, whether all are times or numbers, negatives, empty values, and the first file line
     * (header = 1) that is empty or of another kind than the column's first value. Presets the
     * first date column as date, the next number column as amount (negatives there carry the sign)
     * and the first column of two texts as sign.
     */
    public static DTImportHeader buildHeader(Activity activity, ArrayList<List<String>> rows) {
        DTImportHeader header = new DTImportHeader();
        header.setCabezal(rows.get(0));
        List<DTImportColumna> columnas = new ArrayList<>();
        HashMap<Integer, Integer> originalPos = new HashMap<>();
        for (int c = 0; c < rows.get(0).size(); c++) {
            DTImportColumna col = new DTImportColumna();
            col.setColimnaNombre(rows.get(0).get(c));
            col.setColumna(c);
            col.setColumnaOriginalPos(c);
            originalPos.put(c, c);
            List<String> valores = new ArrayList<>();
            HashMap<String, Integer> cant = new HashMap<>();
            String primerTipo = null;
            for (int r = 1; r < rows.size(); r++) {
                String v = rows.get(r).get(c).trim();
                valores.add(v);
                cant.put(v, cant.containsKey(v) ? cant.get(v) + 1 : 1);
                boolean esNumero = v.matches("[^\\d-]*-?\\d[\\d.,]*");
                boolean esHora = v.matches("\\d{1,2}:\\d{2}(:\\d{2})?");
                if (v.isEmpty()) col.setTieneValoresVacios(true);
                if (!esHora) col.setHaySoloHora(false);
                if (!esNumero) col.setHaySoloBigDecimal(false);
                if (esNumero && v.contains("-")) col.setHayNegativos(true);
                String tipo = esHora ? "h" : formatoFecha(v) != null ? "f" : esNumero ? "n" : "t";
                if (primerTipo == null) primerTipo = tipo;
                if (col.getLineaConError() == 0 && (v.isEmpty() || !tipo.equals(primerTipo))) col.setLineaConError(r + 1);
            }
            String formato = null;
            for (String f : DATE_FORMATS) {
                if (formato == null && todasFechas(valores, f)) formato = f;
            }
            col.setHaySoloFecha(formato != null);
            DTImportFecha fecha = new DTImportFecha();
            fecha.setEsFecha(formato != null);
            fecha.setFormat(formato);
            col.setDtImportFecha(fecha);
            col.setValores(valores);
            col.setCantValores(cant);
            col.setCantValoresUnicos(cant.size());
            columnas.add(col);
            if (formato != null && header.getPosMovimientoFecha() == -1) {
                header.setPosMovimientoFecha(c);
                header.setDtImportFecha(fecha);
            } else if (col.isHaySoloBigDecimal() && header.getPosMovimientoImporte() == -1) {
                header.setPosMovimientoImporte(c);
                header.setPosSignoIsPosImporte(col.isHayNegativos());
            } else if (formato == null && !col.isHaySoloBigDecimal() && !col.isTieneValoresVacios() && cant.size() == 2 && header.getPosMovimientoSigno() == -1) {
                // Two texts only: a sign column; the user may swap which one is negative.
                List<String> signos = new ArrayList<>(new java.util.TreeSet<>(cant.keySet()));
                col.setHaySoloSigno(true);
                header.setPosMovimientoSigno(c);
                header.setNegativeValue(signos.get(0));
                header.setPositiveValue(signos.get(1));
            }
        }
        header.setColumnasInfo(columnas);
        header.setColumnaOriginalPos(originalPos);
        return header;
    }

    private static String formatoFecha(String v) {
        for (String f : DATE_FORMATS) {
            if (esFecha(v, f)) return f;
        }
        return null;
    }

    private static boolean todasFechas(List<String> valores, String formato) {
        for (String v : valores) {
            if (!esFecha(v, formato)) return false;
        }
        return true;
    }

    private static boolean esFecha(String v, String formato) {
        SimpleDateFormat sdf = new SimpleDateFormat(formato);
        sdf.setLenient(false);
        java.text.ParsePosition pos = new java.text.ParsePosition(0);
        return sdf.parse(v, pos) != null && pos.getIndex() == v.length();
    }
}
