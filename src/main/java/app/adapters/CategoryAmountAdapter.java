/*
 * Fills a RecyclerView with one row per DTCategoriaMonto in the categories list. Each row shows
 * the category name, its amount formatted by FinanzasUtil with the currency symbol appended, a
 * movement count message, and an icon and circle colour looked up by resource name.
 * onCreateViewHolder inflates item_chart_with_colors and caches its views in a CategoryViewHolder,
 * and onBindViewHolder reads the item at the position and fills those views. When showExcludeIcons
 * is set, each row also shows an add or remove icon that reflects the category's exclude flag.
 * Each bind gives the exclude icon and the row layout click listeners built from this adapter and
 * the row position.
 */
package app.adapters;

import app.helpers.ViewInflater;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.FinanzasUtil;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTCategoriaMonto;

import java.util.ArrayList;
import java.util.Date;

public final class CategoryAmountAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList categories;
    public final FinanzasDataBase database;
    public final boolean showAll;
    public final String currencySymbol;
    public final int maxAmount;
    public final int[] colors;
    public final Date startDate;
    public final Date endDate;
    /**
     * Public and set to null by the constructor, so any listener has to be assigned to the field
     * directly.
     */
    public CategoryActionListener categoryListener;
    public final boolean showAmounts;
    public final boolean showExcludeIcons;

    /**
     * Its single method takes no arguments, so an implementation gets no row position from the
     * call itself.
     */
    public interface CategoryActionListener {
        void onClicked();
    }

    /**
     * Stores the list reference as given, so changes the caller later makes to categories show up
     * on the next bind.
     */
    public CategoryAmountAdapter(
        Context context, int[] colors, int maxAmount, ArrayList categories,
        boolean showAll, Date startDate, Date endDate,
        String currencySymbol, boolean showAmounts, boolean showExcludeIcons
    ) {
        this.context = context;
        this.categories = categories;
        this.categoryListener = null;
        LayoutInflater.from(context);
        this.database = FinanzasDataBase.getDatabase(context);
        this.showAll = showAll;
        this.startDate = startDate;
        this.endDate = endDate;
        this.colors = colors;
        this.maxAmount = maxAmount;
        this.currencySymbol = currencySymbol;
        this.showAmounts = showAmounts;
        this.showExcludeIcons = showExcludeIcons;
    }

    /**
     * Its view fields stay null until onCreateViewHolder assigns them right after construction.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView countView;
        public TextView amountView;
        public ImageView iconView;
        public CardView circleCard;
        public RelativeLayout rowLayout;
        public ImageView excludeIconView;

        public CategoryViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        Resources resources = viewHolder.itemView.getContext().getResources();
        String icon = ((DTCategoriaMonto) categories.get(position)).getCategoriaIcono();
        String name = ((DTCategoriaMonto) categories.get(position)).getCategoriaNombre();
        viewHolder.nameView.setText(name);
        String amount = FinanzasUtil.formatAmount(((DTCategoriaMonto) categories.get(position)).getCategoriaMonto());
        String total = amount + " " + this.currencySymbol;
        viewHolder.amountView.setText(total);
        // Counts above 1 use msg_cant_mov, and anything else, including 0, uses msg_un_mov. Both
        // receive the count as the format argument, so 3 goes into the first message and 1 or 0
        // into the second.
        String countText;
        Object[] args;
        if (((DTCategoriaMonto) categories.get(position)).getCantidadMovimientos() > 1) {
            args = new Object[]{((DTCategoriaMonto) categories.get(position)).getCantidadMovimientos()};
            countText = String.format(resources.getString(R.string.msg_cant_mov), args);
        } else {
            args = new Object[]{((DTCategoriaMonto) categories.get(position)).getCantidadMovimientos()};
            countText = String.format(resources.getString(R.string.msg_un_mov), args);
        }
        boolean exclude = ((DTCategoriaMonto) categories.get(position)).isCategoriaExclude();
        boolean showExcludeIcons = this.showExcludeIcons;
        // Only an excluded category with exclude icons enabled gets the note appended: the count
        // message, then " (", then msg_chart_category_excludida with its first character
        // lowercased, then ")".
        if (exclude && showExcludeIcons) {
            String suffix = resources.getString(R.string.msg_chart_category_excludida);
            char[] array = suffix.toCharArray();
            array[0] = Character.toLowerCase(array[0]);
            countText = countText + " (" + new String(array) + ")";
        }
        ImageView excludeIcon = viewHolder.excludeIconView;
        // The icon shows remove for an excluded category and add otherwise; with exclude icons off
        // it is set to GONE instead.
        if (this.showExcludeIcons) {
            if (((DTCategoriaMonto) categories.get(position)).isCategoriaExclude()) {
                excludeIcon.setImageResource(R.drawable.ic_remove_fill);
            } else {
                excludeIcon.setImageResource(R.drawable.ic_add_fill);
            }
        } else {
            excludeIcon.setVisibility(View.GONE);
        }
        // The listener captures the position passed to this bind, not a position read at click
        // time.
        CategoryExcludeClickListener excludeClickListener = new CategoryExcludeClickListener(this, position, viewHolder);
        excludeIcon.setOnClickListener(excludeClickListener);
        viewHolder.countView.setText(countText);
        String imageName = icon;
        String packageName = this.context.getPackageName();
        Resources resources2 = this.context.getResources();
        // getIdentifier returns 0 when no drawable matches the stored icon name.
        int iconResId = resources2.getIdentifier(imageName, "drawable", packageName);
        viewHolder.iconView.setImageResource(iconResId);
        String packageName2 = this.context.getPackageName();
        String colorName = ((DTCategoriaMonto) categories.get(position)).getCategoriaCircleColor();
        // The circle colour is stored by resource name as well and is resolved through the item
        // view's resources to a colour value.
        int colorResId = resources.getIdentifier(colorName, "color", packageName2);
        int color = resources.getColor(colorResId);
        viewHolder.circleCard.setCardBackgroundColor(color);
        // The row click listener also captures this bind's position.
        CategoryRowClickListener rowClickListener = new CategoryRowClickListener(this, position);
        viewHolder.rowLayout.setOnClickListener(rowClickListener);
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All child views are looked up once here, so binding only sets their contents.
        int layoutResId = R.layout.item_chart_with_colors;
        View view = ViewInflater.inflate(parent, layoutResId, parent, false);
        CategoryViewHolder viewHolder = new CategoryViewHolder(view);
        viewHolder.nameView = (TextView) view.findViewById(R.id.txtNombreCategoria);
        viewHolder.countView = (TextView) view.findViewById(R.id.txtCuantasFacturas);
        viewHolder.amountView = (TextView) view.findViewById(R.id.txtTotalCategoria);
        viewHolder.iconView = (ImageView) view.findViewById(R.id.imgTipoMovimiento);
        viewHolder.circleCard = (CardView) view.findViewById(R.id.circleCard);
        viewHolder.rowLayout = (RelativeLayout) view.findViewById(R.id.category_row_layout);
        viewHolder.excludeIconView = (ImageView) view.findViewById(R.id.imgExcludedCategory);
        return viewHolder;
    }

    /**
     * Every row reports the same id, 0.
     */
    @Override
    public final long getItemId(int position) {
        return 0L;
    }
}
