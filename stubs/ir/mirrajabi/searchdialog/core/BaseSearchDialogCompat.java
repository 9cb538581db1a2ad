// Stand-in for ir.mirrajabi.searchdialog (not served by the registries here): a dialog with a search box over a list; the list keeps
// the items whose title contains the typed text, and a tap reports the item to the listener.
package ir.mirrajabi.searchdialog.core;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BaseSearchDialogCompat<T extends Searchable> extends AppCompatDialog {
    private final List<T> items;
    private final List<T> shown = new ArrayList<>();
    private final SearchResultListener<T> listener;
    private final String title;
    private ArrayAdapter<String> adapter;

    public BaseSearchDialogCompat(Context context, String title, List<T> items, SearchResultListener<T> listener) {
        super(context);
        this.title = title;
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(title);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(getContext());
        ListView list = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        root.addView(search);
        root.addView(list);
        setContentView(root);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onSelected(this, shown.get(position), items.indexOf(shown.get(position)));
            }
        });
        filter("");
    }

    /** Shows the items whose title contains the text, ignoring case. */
    public void filter(String text) {
        String query = text.toLowerCase(Locale.getDefault());
        shown.clear();
        List<String> titles = new ArrayList<>();
        for (T item : items) {
            if (item.getTitle() != null && item.getTitle().toLowerCase(Locale.getDefault()).contains(query)) {
                shown.add(item);
                titles.add(item.getTitle());
            }
        }
        adapter.clear();
        adapter.addAll(titles);
    }
}
