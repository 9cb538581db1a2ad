/*
 * Passes the subcategory at a fixed position to the adapter's select listener when a view is
 * clicked; the position is the one captured when the row was bound.
 */
package app.adapters;

import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {

    public final SubCategoryAdapter adapter;

    public final int position;

    public CategoryClickListener(SubCategoryAdapter subCategoryAdapter, int position) {
        this.adapter = subCategoryAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SubCategoryAdapter subCategoryAdapter = this.adapter;
        // The entry is read from the list at click time, not when the listener was created.
        subCategoryAdapter.selectListener.onSubCategorySelected(subCategoryAdapter.subCategories.get(this.position));
    }
}
