package model;

import com.google.firebase.Timestamp;

import java.util.Date;
import java.util.Map;

import app.util.FinanzasUtil;

/**
 * The fields of a user's document (usuarios/{uid}): for each synced table the time of its last
 * change, stored under FinanzasUtil.getLastUpdateKey(kind).
 */
public final class UserRecord {
    public final Map<String, Object> data;

    public UserRecord(Map<String, Object> data) {
        this.data = data;
    }

    /** Last change of the table of this kind, or null when the document has none. */
    public Date getUpdateDate(int kind) {
        Object value = data == null ? null : data.get(FinanzasUtil.getLastUpdateKey(kind));
        if (value instanceof Timestamp) {
            return ((Timestamp) value).toDate();
        }
        return value instanceof Date ? (Date) value : null;
    }

    /** The same as getUpdateDate: the splash reads the stamps under this name. */
    public Date getDate(int kind) {
        return getUpdateDate(kind);
    }
}
