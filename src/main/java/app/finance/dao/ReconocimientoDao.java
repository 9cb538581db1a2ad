/*
 * Declares the operations on receipt-recognition records: lists, lookups by local id or FSId
 * string, LiveData views by id or date range, and deletes by account or id. Writes take a
 * ReceiptRecognition, and the insert returns a long.
 */
package app.finance.dao;

import androidx.lifecycle.LiveData;

import com.fentavo.expenless.TiposDatos.DTReconocimiento;

import java.util.ArrayList;
import java.util.Date;

public interface ReconocimientoDao {
    ArrayList listDistinct();

    ArrayList listOrdered();

    ArrayList listAll();

    void deleteByCuenta(int reconocimientoCuentaId);

    void deleteById(int id);

    ArrayList listByCuenta(int id);

    ArrayList listByAccountsDates(int[] id, Date from, Date to);

    DTReconocimiento findById(int id);

    LiveData liveById(int id);

    LiveData liveByDates(Date from, Date to);

    ArrayList listPending();

    void countByCuenta(int subCategoriaId);

    void update(ReceiptRecognition reconocimiento);

    long insert(ReceiptRecognition reconocimiento);

    void insertFSId(int id, String fsId);

    DTReconocimiento findByFsId(String fsId);
}
