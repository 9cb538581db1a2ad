/*
 * Binds a list of Searchable items into RecyclerView rows for a search dialog, showing each item's
 * title and, by casting it to MonedaSearchModel, its currency symbol. When a search tag is set and
 * highlighting is on, both texts pass through StringsHelper.highlightLCS so the part shared with
 * the tag is coloured. An optional AdapterViewBinder runs first on each row, and an optional
 * SearchResultListener receives the dialog, item and position on click. The setters for tag,
 * highlighting and dialog return the adapter for chaining, and the row layout must contain
 * monedaDesc and monedaSimbolo views.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Auxiliares.MonedaSearchModel;
import com.fentavo.expenless.R;

import ir.mirrajabi.searchdialog.StringsHelper;
import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;
import ir.mirrajabi.searchdialog.core.Searchable;

import java.util.ArrayList;
import java.util.List;

public class MySearchDialogAdapter<T extends Searchable> extends RecyclerView.Adapter<MySearchDialogAdapter.ViewHolder> {
    private SearchResultListener mSearchResultListener;

    /**
     * Overwritten by the constructor and by setItems, so it can become null; getItemCount then
     * reports zero.
     */
    private List<T> mItems = new ArrayList<>();
    private int mLayout;
    private BaseSearchDialogCompat mSearchDialog;
    private String mSearchTag;
    private AdapterViewBinder<T> mViewBinder;

    /**
     * Defaults to true, so highlighting applies whenever a search tag is set unless it is switched
     * off.
     */
    private boolean mHighlightPartsInCommon = true;

    protected Context mContext;
    private LayoutInflater mLayoutInflater;

    public MySearchDialogAdapter(Context context, int layout, List<T> items) {
        // Passes a null binder, so only the default text binding in initializeViews runs.
        this(context, layout, null, items);
    }

    public MySearchDialogAdapter(Context context, AdapterViewBinder<T> viewBinder, int layout,
                                 List<T> items) {
        // Same as the main constructor, with the binder and layout arguments in the other order.
        this(context, layout, viewBinder, items);
    }

    public MySearchDialogAdapter(Context context, int layout,
                                 AdapterViewBinder<T> viewBinder, List<T> items) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mItems = items;
        mLayout = layout;
        mViewBinder = viewBinder;
    }

    public List<T> getItems() {
        return mItems;
    }

    public void setItems(List<T> items) {
        mItems = items;
        // The list is stored by reference and every row is rebound.
        notifyDataSetChanged();
    }

    public T getItem(int i) {
        return mItems.get(i);
    }

    @Override
    public int getItemCount() {
        if (null != mItems) {
            return mItems.size();
        } else {
            return 0;
        }
    }

    /**
     * set your viewBinder on Adapter's constructor, or set it with calling setViewBinder method
     *
     * @param viewBinder the viewBinder that is responsible for binding your custom layout
     * @return current adapter, so you can do method chaining
     */
    public MySearchDialogAdapter<T> setViewBinder(AdapterViewBinder<T> viewBinder) {
        mViewBinder = viewBinder;
        return this;
    }

    @Override
    public MySearchDialogAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View v = mLayoutInflater.inflate(mLayout, parent, false);
        // The holder is stored as the view's tag and read back, so the tag and the returned holder
        // are the same object.
        v.setTag(new ViewHolder(v));
        return (ViewHolder) v.getTag();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        T item = getItem(position);
        initializeViews(item, holder, position);
    }

    private void initializeViews(final T object, ViewHolder holder, final int position) {
        if (null != mViewBinder) {
            // The custom binder runs before the default text setting below, so anything it writes
            // to monedaDesc or monedaSimbolo is overwritten.
            mViewBinder.bind(holder, object, position);
        }

        TextView nombMoneda = (TextView) holder.getViewById(R.id.monedaDesc);
        TextView simboMoneda = (TextView) holder.getViewById(R.id.monedaSimbolo);

        // Both a non-null tag and the flag are needed; if either is missing the plain texts are
        // shown.
        if (null != mSearchTag && mHighlightPartsInCommon) {
            nombMoneda.setText(StringsHelper.highlightLCS(
                                   object.getTitle(),
                                    getSearchTag(),
                                    getColor(R.color.searchDialogResultHighlightColor)
                            ));
            // The cast requires every item to be a MonedaSearchModel even though T is only bounded
            // by Searchable; any other type throws ClassCastException here and in the else branch.
            simboMoneda.setText(StringsHelper.highlightLCS(
                    ((MonedaSearchModel)object).getmSimbolo(),
                    getSearchTag(),
                    getColor(R.color.searchDialogResultHighlightColor)
            ));
        } else {
            nombMoneda.setText(object.getTitle());
            simboMoneda.setText(((MonedaSearchModel)object).getmSimbolo());
        }

        if (null != mSearchResultListener) {
            // The listener is attached on each bind, so a click reports the position captured at
            // that row's latest bind.
            holder.getBaseView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mSearchDialog stays null unless setSearchDialog was called, and it is passed
                    // on as is.
                    mSearchResultListener.onSelected(
                            mSearchDialog,
                            object,
                            position
                    );
                }
            });
        }
    }


    public SearchResultListener getSearchResultListener() {
        return mSearchResultListener;
    }

    public void setSearchResultListener(SearchResultListener searchResultListener) {
        mSearchResultListener = searchResultListener;
    }

    public String getSearchTag() {
        return mSearchTag;
    }

    public MySearchDialogAdapter setSearchTag(String searchTag) {
        mSearchTag = searchTag;
        return this;
    }

    public boolean isHighlightPartsInCommon() {
        return mHighlightPartsInCommon;
    }

    public MySearchDialogAdapter setHighlightPartsInCommon(boolean highlightPartsInCommon) {
        mHighlightPartsInCommon = highlightPartsInCommon;
        return this;
    }

    public MySearchDialogAdapter setSearchDialog(BaseSearchDialogCompat dialog) {
        mSearchDialog = dialog;
        return this;
    }

    private int getColor(int color) {
        // API 23 added getColor(int, Theme); null is passed as the theme, and older versions fall
        // back to the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return mContext.getResources().getColor(color, null);
        }
        return mContext.getResources().getColor(color);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private View mBaseView;

        public ViewHolder(View itemView) {
            super(itemView);
            mBaseView = itemView;
        }

        public View getBaseView() {
            return mBaseView;
        }

        /**
         * Unchecked cast to whatever type the caller assigns the result to, so a wrong target type
         * fails with ClassCastException at that assignment.
         */
        public <T> T getViewById(int id) {
            return (T) mBaseView.findViewById(id);
        }

        public void clearAnimation(int typeAnimation) {
            // The id names a child view whose running animation is cleared; findViewById must find
            // it or this call fails.
            mBaseView.findViewById(typeAnimation).clearAnimation();
        }
    }

    /**
     * Callback that fills a custom row layout for each item, called from initializeViews with the
     * holder, item and position.
     */
    public interface AdapterViewBinder<T> {
        void bind(ViewHolder holder, T item, int position);
    }
}
