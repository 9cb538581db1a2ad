/*
 * Small helpers for export files: making sure a folder exists, and writing one delimited record
 * per call to a Writer. A space passed as separator or quote means "use the default": a semicolon,
 * and quoting only when needed.
 */
package com.fentavo.expenless.Auxiliares;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.util.List;

public class FileUtils {

    private static final char DEFAULT_SEPARATOR = ';';

    /**
     * Returns the folder path if it exists or mkdirs succeeds; otherwise it returns an empty
     * string.
     */
    public static String checkAppDir(String appFolder){
        String resultado = "";
        boolean estado=true;

        File appFoldTemp = new File(appFolder);
        if(!appFoldTemp.exists()) {

            estado = appFoldTemp.mkdirs();
            Log.d("LOGMISFINANZAS","No existe caroeta");
        }

        if(estado) {
            resultado = appFoldTemp.getPath();
        } else{Log.d("LOGMISFINANZAS","Se creo carpeta "+appFolder);}

        return resultado;
    }

    public static void writeLine(Writer w,List<String> values) throws IOException {
        writeLine(w,values,DEFAULT_SEPARATOR,' ');
    }

    public static void writeLine(Writer w,List<String> values,char separators) throws IOException {
        writeLine(w,values,separators,' ');
    }

    private static String followCVSformat(String value){
        String result = value;
        if(result.contains("\"")){
            result = value.replace("\"","\"\"");
        }
        return result;
    }

    /**
     * The value is quoted only when it holds the separator, a quote, CR or LF, and embedded quotes
     * are doubled. For example, a"b becomes "a""b". A custom quote wraps every value. A null value
     * throws. Each line ends with "\n".
     */
    public static void writeLine(Writer w,List<String> values,char separators,char customQuote) throws IOException {
        boolean first =true;

        if(separators == ' '){
            separators = DEFAULT_SEPARATOR;
        }

        StringBuilder sb = new StringBuilder();
        for(String value : values){
            if(!first){
                sb.append(separators);
            }
            if(customQuote ==' '){
                String formatted = followCVSformat(value);
                boolean needsQuotes = value.indexOf(separators) >= 0 || value.contains("\"") || value.contains("\n") || value.contains("\r");
                sb.append(needsQuotes ? "\"" + formatted + "\"" : formatted);
            }else{
                sb.append(customQuote).append(followCVSformat(value)).append(customQuote);
            }

            first=false;
        }

        sb.append("\n");
        w.append(sb.toString());
    }
}
