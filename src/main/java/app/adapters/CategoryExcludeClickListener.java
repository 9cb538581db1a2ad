package app.adapters;

import android.view.View;

import com.fentavo.expenless.TiposDatos.DTCategoriaMonto;

/**
 * Exclude icon of a ranking row: flips whether the category is left out of the chart totals,
 * redraws the row and tells the adapter's category listener, if one is set.
 */
public final class CategoryExcludeClickListener implements View.OnClickListener {
    public final CategoryAmountAdapter adapter;
    public final int position;
    public final CategoryAmountAdapter.CategoryViewHolder holder;

    public CategoryExcludeClickListener(CategoryAmountAdapter adapter, int position, CategoryAmountAdapter.CategoryViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        DTCategoriaMonto categoria = (DTCategoriaMonto) adapter.categories.get(position);
        categoria.setCategoriaExclude(!categoria.isCategoriaExclude());
        adapter.notifyItemChanged(position);
        if (adapter.categoryListener != null) {
            adapter.categoryListener.onClicked();
        }
    }
}
