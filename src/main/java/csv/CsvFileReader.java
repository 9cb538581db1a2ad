/*
 * Runs on subscription. It reads the whole chosen document as text, splits it into lines and
 * parses them, then emits exactly one DTImportHeader followed by completion. With a null intent,
 * the fresh header is emitted as is, without the error flag.
 */
package csv;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import streams.StreamUtils;

import android.content.Intent;
import android.net.Uri;

import com.fentavo.expenless.Actividades.ActivityImportSelection;
import com.fentavo.expenless.TiposDatos.Export.DTImportHeader;

import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;

/**
 * Reads the CSV file picked on the import screen: keeps its lines and the header parsed from them
 * in the screen's view model and emits the header, flagged as a CSV error when the file can't be
 * read or parsed.
 */
public final class CsvFileReader implements ObservableOnSubscribe<Object> {

    public final int variant;
    public final Object activity;
    public final Object resultData;

    public CsvFileReader(int variant, Object activity, Object resultData) {
        this.variant = variant;
        this.activity = activity;
        this.resultData = resultData;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        ActivityImportSelection activityImportSelection = (ActivityImportSelection) this.activity;
        DTImportHeader header = new DTImportHeader();
        Intent intent = (Intent) this.resultData;
        if (intent != null) {
            Uri data = intent.getData();
            InputStream inputStream = null;
            try {
                // A failed open is only logged; inputStream stays null and is still handed to the
                // copy below.
                inputStream = activityImportSelection.getContentResolver().openInputStream(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            StringWriter stringWriter = new StringWriter();
            try {
                StreamUtils.copy(inputStream, stringWriter);
                // Splitting on \n leaves any \r at the end of each line and drops trailing empty
                // strings; for example, "a,b\r\nc\n" gives "a,b\r" and "c".
                String[] split = stringWriter.toString().split("\n");
                ArrayList lines = new ArrayList();
                for (int i2 = 0; i2 < split.length; i2++) {
                    lines.add(split[i2]);
                }
                // The raw lines are stored before parsing, so the view model keeps them even if
                // parsing then fails.
                activityImportSelection.viewModel.csvLines = lines;
                ArrayList rows = CsvParser.parseLines(lines);
                if (rows != null) {
                    header = CsvParser.buildHeader(activityImportSelection, rows);
                    activityImportSelection.viewModel.importHeader = header;
                } else {
                    header.setErrorCSV(true);
                }
            } catch (Exception unused) {
                header.setErrorCSV(true);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        // Reading and parsing errors are caught above, so the header is emitted whether or not the
        // file was read.
        emitter.onNext(header);
        emitter.onComplete();
    }
}
