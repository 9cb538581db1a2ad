/*
 * Opens a popup menu anchored on a subcategory row's menu button and routes the chosen item to one
 * of the adapter's three callbacks. The menu is inflated from a menu resource on every click. The
 * three recognised item ids lead, in the order they are checked, to reporting the subcategory's
 * id, selecting it and removing it. The entry comes from the adapter's list, using the position
 * captured at bind time.
 */
package app.adapters;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public final class SubCategoryMenuListener implements View.OnClickListener {

    public final SubCategoryAdapter adapter;

    public final SubCategoryAdapter.SubCategoryViewHolder holder;

    public final int position;

    public SubCategoryMenuListener(SubCategoryAdapter subCategoryAdapter, SubCategoryAdapter.SubCategoryViewHolder subCategoryViewHolder, int position) {
        this.adapter = subCategoryAdapter;
        this.holder = subCategoryViewHolder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SubCategoryAdapter subCategoryAdapter = this.adapter;
        PopupMenu popupMenu = new PopupMenu(subCategoryAdapter.activity, this.holder.menuButton);
        popupMenu.inflate(2131689480);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override // android.widget.PopupMenu.OnMenuItemClickListener
            public final boolean onMenuItemClick(MenuItem menuItem) {
                SubCategoryMenuListener subCategoryMenuListener = SubCategoryMenuListener.this;
                int itemId = menuItem.getItemId();
                // The nested checks act as a three-way switch; any other item id falls through
                // without calling a listener.
                if (itemId != 2131362985) {
                    if (itemId != 2131362986) {
                        if (itemId == 2131362987) {
                            SubCategoryAdapter subCategoryAdapter2 = subCategoryMenuListener.adapter;
                            subCategoryAdapter2.removeListener.onSubCategoryRemoved(subCategoryAdapter2.subCategories.get(subCategoryMenuListener.position));
                        }
                    } else {
                        SubCategoryAdapter subCategoryAdapter3 = subCategoryMenuListener.adapter;
                        subCategoryAdapter3.selectListener.onSubCategorySelected(subCategoryAdapter3.subCategories.get(subCategoryMenuListener.position));
                    }
                } else {
                    SubCategoryAdapter subCategoryAdapter4 = subCategoryMenuListener.adapter;
                    subCategoryAdapter4.idListener.onIdSelected(subCategoryAdapter4.subCategories.get(subCategoryMenuListener.position).getSubCategoriaId());
                }
                // The method returns false for every item, handled or not, so no click is reported
                // as consumed.
                return false;
            }
        });
        popupMenu.show();
    }
}
