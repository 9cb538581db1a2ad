// Stand-in for Cloud Firestore's Query (com.google.firebase.firestore, not served by the registries
// here): filters, order, cursor and limit run over the documents of one collection of the
// in-process store, with the service's rules: a document lacking a filtered or ordered field is
// left out, values compare within their type (numbers < timestamps < strings), ties go by id.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.List;

/**
 * Each builder call returns a new Query that copies the filters, orders, cursor and limit. get()
 * lists the collection's direct documents and keeps those that pass every filter and hold every
 * ordered field. It sorts them, then fills the page from the documents after the cursor until the
 * limit is reached.
 */
public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    /** {field, Boolean equality (else greater-or-equal), value} */
    private final List<Object[]> filters = new ArrayList<>();
    /** {field, Direction} */
    private final List<Object[]> orders = new ArrayList<>();
    private DocumentSnapshot after;
    private long limit = -1;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    private Query with(Object[] filter, Object[] order) {
        Query query = new Query(firestore, path);
        query.filters.addAll(filters);
        query.orders.addAll(orders);
        query.after = after;
        query.limit = limit;
        if (filter != null) {
            query.filters.add(filter);
        }
        if (order != null) {
            query.orders.add(order);
        }
        return query;
    }

    public Query whereEqualTo(String field, Object value) {
        return with(new Object[]{field, Boolean.TRUE, FirebaseFirestore.encode(value)}, null);
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        return with(new Object[]{field, Boolean.FALSE, FirebaseFirestore.encode(value)}, null);
    }

    public Query orderBy(String field, Direction direction) {
        return with(null, new Object[]{field, direction});
    }

    /**
     * Firestore rejects a limit that is not positive. This stub takes any value, and a negative
     * one, like the default -1, means no limit.
     */
    public Query limit(long limit) {
        Query query = with(null, null);
        query.limit = limit;
        return query;
    }

    /** Starts after the given document, by its values of the ordered fields and then its id. */
    public Query startAfter(DocumentSnapshot snapshot) {
        Query query = with(null, null);
        query.after = snapshot;
        return query;
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        for (QueryDocumentSnapshot document : firestore.list(path)) {
            if (matches(document)) {
                found.add(document);
            }
        }
        found.sort(this::compare);
        List<QueryDocumentSnapshot> page = new ArrayList<>();
        for (QueryDocumentSnapshot document : found) {
            if (limit >= 0 && page.size() >= limit) {
                break;
            }
            if (after == null || compare(document, after) > 0) {
                page.add(document);
            }
        }
        return Tasks.forResult(new QuerySnapshot(page));
    }

    private boolean matches(DocumentSnapshot document) {
        for (Object[] filter : filters) {
            if (!document.fields.containsKey(filter[0])) {
                return false;
            }
            Object value = document.fields.get(filter[0]);
            if (rank(value) != rank(filter[2])) {
                return false;
            }
            int order = compareValues(value, filter[2]);
            if (filter[1] == Boolean.TRUE ? order != 0 : order < 0) {
                return false;
            }
        }
        for (Object[] order : orders) {
            if (!document.fields.containsKey(order[0])) {
                return false;
            }
        }
        return true;
    }

    private int compare(DocumentSnapshot a, DocumentSnapshot b) {
        int sign = 1;
        for (Object[] order : orders) {
            sign = order[1] == Direction.DESCENDING ? -1 : 1;
            int result = compareValues(a.fields.get(order[0]), b.fields.get(order[0]));
            if (result != 0) {
                return result * sign;
            }
        }
        return a.getId().compareTo(b.getId()) * sign;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof Number) {
            return 2;
        }
        if (value instanceof Timestamp) {
            return 3;
        }
        return value instanceof String ? 4 : 5;
    }

    private static int compareValues(Object a, Object b) {
        int byType = Integer.compare(rank(a), rank(b));
        if (byType != 0 || a == null) {
            return byType;
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Long && b instanceof Long) {
            return Long.compare((Long) a, (Long) b);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Timestamp) {
            return ((Timestamp) a).compareTo((Timestamp) b);
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return a.equals(b) ? 0 : 1;
    }
}
