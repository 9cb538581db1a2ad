/*
 * A dialog that shows items through a GenericAdapter and narrows them as the user types. The
 * constructor loads the layout, configures the adapter with a copy of the items, and adds a text
 * watcher. After each edit, the watcher calls filter, which rebuilds the visible list from the
 * full items list by a case-insensitive substring match on getTitle. Because the adapter works on
 * copies, the items field is never changed.
 */
package utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.GenericAdapter;
import app.model.ListItem;
import app.util.ItemCallback;
import app.util.ItemListener;

import com.fentavo.expenless.R;

import java.util.ArrayList;

/**
 * Searchable picker dialog: a title, a search field and the items whose title contains the
 * search text. Tapping an item hands it, with this dialog, to the listener.
 */
public final class EtiquetaInsertAdapter<T extends ListItem> extends AppCompatDialog implements ItemCallback {
    /**
     * The full, unfiltered list that every filter pass starts from.
     */
    public final ArrayList<T> items;
    public final GenericAdapter<T> adapter = new GenericAdapter<>();

    public EtiquetaInsertAdapter(Context context, String title, String searchHint, ArrayList<T> items, ItemListener<T> listener) {
        super(context);
        this.items = items;
        setContentView(R.layout.adapters_search_dialog);
        ((TextView) findViewById(R.id.searchDialogTitle)).setText(title);
        EditText searchText = findViewById(R.id.searchDialogText);
        searchText.setHint(searchHint);
        adapter.context = context;
        adapter.inflater = LayoutInflater.from(context);
        adapter.layoutResId = R.layout.adapters_search_item;
        // A copy, so replacing adapter.items later leaves the items field intact.
        adapter.items = new ArrayList<>(items);
        adapter.callback = this;
        adapter.listener = listener;
        adapter.highlightEnabled = true;
        RecyclerView list = findViewById(R.id.searchDialogList);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The filter runs after every change. Clearing the text shows all items again,
                // because the empty string is contained in every title.
                filter(s.toString());
            }
        });
    }

    public void filter(String query) {
        ArrayList<T> found = new ArrayList<>();
        for (T item : items) {
            // Both sides are lowercased with the default locale, so the query "fo" matches the
            // title "Food". A null title throws NullPointerException.
            if (item.getTitle().toLowerCase().contains(query.toLowerCase())) {
                found.add(item);
            }
        }
        adapter.query = query;
        adapter.items = found;
        // The whole list has been replaced, so the adapter is told that all of its data changed.
        adapter.notifyDataSetChanged();
    }
}
