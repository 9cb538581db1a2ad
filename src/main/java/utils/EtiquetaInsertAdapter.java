package utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.R;

import java.util.ArrayList;
import java.util.Locale;

import app.adapters.GenericAdapter;
import app.model.ListItem;
import app.util.ItemCallback;
import app.util.ItemListener;

/**
 * Searchable picker dialog: a search field over a list of items; typing keeps the items whose
 * title contains the text, a tap hands the item and this dialog to the listener.
 */
public final class EtiquetaInsertAdapter<T extends ListItem> extends AppCompatDialog implements ItemCallback {

    public final ArrayList<T> items;

    public final GenericAdapter<T> adapter;

    public EtiquetaInsertAdapter(Context context, String subtitle, String title, ArrayList<T> items, ItemListener<T> listener) {
        super(context);
        this.items = items;
        setTitle(title);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView subtitleView = new TextView(context);
        subtitleView.setText(subtitle);
        EditText search = new EditText(context);
        search.setHint(android.R.string.search_go);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GenericAdapter<>();
        adapter.items = new ArrayList<>(items);
        adapter.inflater = getLayoutInflater();
        adapter.layoutResId = R.layout.search_item;
        adapter.context = context;
        adapter.callback = this;
        adapter.listener = listener;
        adapter.highlightEnabled = true;
        list.setAdapter(adapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString();
                ArrayList<T> found = new ArrayList<>();
                for (T item : EtiquetaInsertAdapter.this.items) {
                    if (item.getTitle().toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()))) {
                        found.add(item);
                    }
                }
                adapter.items = found;
                adapter.query = query;
                adapter.notifyDataSetChanged();
            }
        });
        layout.addView(subtitleView);
        layout.addView(search);
        layout.addView(list);
        setContentView(layout);
    }
}
