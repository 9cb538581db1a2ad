/*
 * Lists currency entries in a RecyclerView, showing each entry's name and code and optionally
 * highlighting a search query inside both. The fields are public and set from outside. items,
 * inflater, layoutResId and context must be in place before rows are created or bound. query and
 * highlightEnabled switch highlighting on, and listener enables click handling. Although the
 * adapter is typed on ListItem, binding casts every item to CurrencyItem.
 */
package app.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ListItem;
import app.text.TextFormatter;
import app.util.CurrencyItem;
import app.util.ItemCallback;
import app.util.ItemListener;

import java.util.ArrayList;

public final class GenericAdapter<T extends ListItem> extends RecyclerView.Adapter {

    /**
     * A null list is reported as zero rows instead of failing.
     */
    public ArrayList items;

    public LayoutInflater inflater;

    public int layoutResId;

    public Context context;

    public ItemCallback callback;

    public ItemListener listener;

    public boolean highlightEnabled;

    public String query;

    public static final class GenericViewHolder extends RecyclerView.ViewHolder {

        public final View root;

        public GenericViewHolder(View view) {
            super(view);
            this.root = view;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int position) {
        // The position doubles as the item id, so ids move with the items when the list shifts.
        return position;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItem listItem = (ListItem) this.items.get(position);
        GenericViewHolder genericViewHolder = (GenericViewHolder) holder;
        TextView textView = (TextView) genericViewHolder.root.findViewById(2131363002);
        TextView textView2 = (TextView) genericViewHolder.root.findViewById(2131363006);
        String searchText = this.query;
        // Highlighting needs both a non-null query and the flag; otherwise the plain name and code
        // are shown.
        if (searchText != null && this.highlightEnabled) {
            // highlight the search text in the name and the code
            CurrencyItem currencyItem = (CurrencyItem) listItem;
            String name = currencyItem.name;
            // API 23 added the getColor overload that takes a theme; older devices use the
            // single-argument form with the same color resource.
            int sdkInt = Build.VERSION.SDK_INT;
            textView.setText(TextFormatter.highlight(sdkInt >= 23 ? this.context.getResources().getColor(2131100789, null)
                    : this.context.getResources().getColor(2131100789), name, searchText));
            textView2.setText(TextFormatter.highlight(sdkInt >= 23 ? this.context.getResources().getColor(2131100789, null)
                    : this.context.getResources().getColor(2131100789), currencyItem.code, this.query));
        } else {
            CurrencyItem currencyItem2 = (CurrencyItem) listItem;
            textView.setText(currencyItem2.name);
            textView2.setText(currencyItem2.code);
        }
        // A click listener is attached only when a listener is set. It carries the item and
        // position of this bind.
        if (this.listener != null) {
            genericViewHolder.root.setOnClickListener(new ItemClickListener(this, listItem, position));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = this.inflater.inflate(this.layoutResId, viewGroup, false);
        // The holder is stored as the view's tag and read back from it, so the view can later
        // reach its holder.
        inflate.setTag(new GenericViewHolder(inflate));
        return (GenericViewHolder) inflate.getTag();
    }
}
