package viewmodel;

import androidx.lifecycle.ViewModel;

import com.fentavo.expenless.TiposDatos.Export.DTImportHeader;

import java.util.ArrayList;

/**
 * State of the CSV import screen: the user, the file's lines and the column header worked out
 * from them.
 */
public final class ImportViewModel extends ViewModel {
    public String inputUserId;
    public ArrayList<String> csvLines;
    public DTImportHeader importHeader;
}
