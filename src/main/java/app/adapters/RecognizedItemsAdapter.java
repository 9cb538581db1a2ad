/*
 * Shows items recognized for an account in a RecyclerView with two row kinds. Items not yet linked
 * to a movement get editable rows, and items already linked get read-only category rows. Editable
 * rows fill in missing names and prices on the items themselves and cache the shown text per
 * position in itemNames and itemPrices. Their taps and focus changes go to small listener classes
 * that receive this adapter and the row position. Linked rows look up their subcategory in
 * FinanzasDataBase and show the movement amount with the account's currency symbol.
 */
package app.adapters;

import app.helpers.ViewInflater;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.DateUtils;
import app.util.FinanzasUtil;

import dialogs.NumberPickerDialog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public final class RecognizedItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * List shared with the caller; binding and setSubcategory change its entries in place, for
     * example turning a null name into an empty string.
     */
    public final List<DTReconocimientoItem> items;
    /**
     * When false, the edit and remove buttons of editable rows are hidden instead of wired.
     */
    public final boolean editable;

    /**
     * Caches the name and price text shown in each editable row; keys are Integer positions and
     * values are Strings.
     */
    public final HashMap itemNames = new HashMap();
    public final HashMap itemPrices = new HashMap();
    /**
     * Date format code read once from FechaFormato, default 1, and passed to DateUtils.formatDate
     * for every row.
     */
    public final int dateFormat;
    public final Context context;
    /**
     * Also used as the picker's target fragment, so the object passed in must be a Fragment.
     */
    public final RecognizedItemCallback listener;
    public final DTCuenta account;

    /**
     * Opens a NumberPickerDialog on the activity's fragment manager with the given origin and no
     * preselected position. context must be a FragmentActivity and listener a Fragment, or the
     * casts throw ClassCastException.
     */
    public final void showPicker(int origin) {
        NumberPickerDialog dialog = new NumberPickerDialog(0);
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        dialog.origin = origin;
        dialog.selectedPosition = -1;
        Fragment listener = (Fragment) this.listener;
        dialog.setTargetFragment(listener, 0);
        dialog.show(fragmentManager, "missiles");
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Returns type 1 when the item has a local movement id above zero or a non-empty Firestore
     * movement id, else 0. For example, id null with Firestore id "x" gives 1, while id 0 with an
     * empty Firestore id gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        // Items already linked to a movement use the category layout
        if (this.items.get(position).getItemMovimientoId() != null && this.items.get(position).getItemMovimientoId().intValue() > 0
                || this.items.get(position).getItemMovimientoFSId() != null && this.items.get(position).getItemMovimientoFSId().compareTo("") != 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0: {
                ItemEditHolder editHolder = (ItemEditHolder) holder;
                String item = this.items.get(position).getItem();
                TextView nameView = editHolder.nameView;
                // A missing name is replaced by an empty string in the item itself, so later reads
                // see "" instead of null.
                if (item != null) {
                    nameView.setText(this.items.get(position).getItem());
                } else {
                    this.items.get(position).setItem("");
                    nameView.setText("");
                }

                BigDecimal price = this.items.get(position).getPrecio();
                EditText priceField = editHolder.priceField;
                // Likewise, a missing price becomes BigDecimal zero and the field shows "0"; a
                // present price is shown in BigDecimal's string form.
                if (price != null) {
                    priceField.setText(String.valueOf(this.items.get(position).getPrecio()));
                } else {
                    this.items.get(position).setPrecio(new BigDecimal(0));
                    priceField.setText("0");
                }

                // After the replacements above, name and price are never null here. Both caches
                // therefore always receive this position's values, and the lookups further down
                // set the same text again.
                String currentName = this.items.get(position).getItem();
                HashMap names = this.itemNames;
                if (currentName != null) {
                    names.put(position, this.items.get(position).getItem());
                }

                BigDecimal currentPrice = this.items.get(position).getPrecio();
                HashMap prices = this.itemPrices;
                if (currentPrice != null) {
                    prices.put(position, String.valueOf(this.items.get(position).getPrecio()));
                }

                Resources resources = nameView.getResources();
                if (this.items.get(position).getSubcategorianombre() != null) {
                    String subcategoryName = this.items.get(position).getSubcategorianombre();
                    editHolder.subcategoryView.setText(subcategoryName);
                } else {
                    editHolder.subcategoryView.setText("");
                }

                // Each listener holds this adapter and the bound position, so a recycled row gets
                // fresh listeners for its new position.
                nameView.setOnClickListener(new ItemNameClickListener(this, position));
                priceField.setOnClickListener(new ItemPriceClickListener(this, position));
                int iconId = this.context.getResources().getIdentifier(this.items.get(position).getSubcategoriaIcono(), "drawable", this.context.getPackageName());
                ImageView iconView = editHolder.iconView;
                iconView.setImageResource(iconId);
                int color = resources.getColor(resources.getIdentifier(this.items.get(position).getSubcategoriaColor(), "color", this.context.getPackageName()));
                CardView colorCard = editHolder.colorCard;
                colorCard.setCardBackgroundColor(color);
                colorCard.setOnClickListener(new CategoryCardClickListener(this, position));
                iconView.setOnClickListener(new CategoryIconClickListener(this, position));
                if (names != null && names.get(position) != null) {
                    nameView.setText((CharSequence) names.get(position));
                } else {
                    nameView.setText(null);
                }

                nameView.setOnFocusChangeListener(new ItemNameFocusListener(this, position));
                if (prices != null && prices.get(position) != null) {
                    priceField.setText((CharSequence) prices.get(position));
                } else {
                    priceField.setText(null);
                }
                priceField.setOnFocusChangeListener(new ItemPriceFocusListener(this, position));

                ImageView editButton = editHolder.editButton;
                ImageView removeButton = editHolder.removeButton;
                // Listeners are set only when the adapter is editable; in read-only mode the
                // buttons are hidden instead.
                if (this.editable) {
                    editButton.setOnClickListener(new EditButtonClickListener(this, position));
                    removeButton.setOnClickListener(new RemoveButtonClickListener(this, position));
                } else {
                    editButton.setVisibility(View.GONE);
                    removeButton.setVisibility(View.GONE);
                }

                // Items flagged as errors get a solid background color on the price field.
                // Otherwise the holder's original background is restored, which a recycled row
                // needs after it has shown an error.
                if (this.items.get(position).isError()) {
                    priceField.setBackground(new ColorDrawable(resources.getColor(2131099654)));
                } else {
                    priceField.setBackground(editHolder.defaultPriceBackground);
                }

                // The date view is made visible first because a recycled holder may have hidden
                // it. The movement date wins over the recognition date, and with neither the view
                // is hidden.
                TextView dateView = editHolder.dateView;
                dateView.setVisibility(View.VISIBLE);
                if (this.items.get(position).getMovimientoFecha() != null) {
                    dateView.setText(DateUtils.formatDate(this.dateFormat, this.items.get(position).getMovimientoFecha()));
                } else if (this.items.get(position).getItemReconocimientoDate() != null) {
                    dateView.setText(DateUtils.formatDate(this.dateFormat, this.items.get(position).getItemReconocimientoDate()));
                } else {
                    dateView.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                CategoryHolder categoryHolder = (CategoryHolder) holder;
                DTReconocimientoItem recognized = this.items.get(position);
                Resources resources = this.context.getResources();
                String name = recognized.getItem();
                // Linked rows reread their subcategory from the database on each bind; the item's
                // subcategory id must exist, because the result is used without a null check.
                DTSubCategoria subcategory = FinanzasDataBase.getDatabase(this.context).getSubCategoriaDao().getById(recognized.getSubcategoriaid());
                TextView nameView = categoryHolder.nameView;
                // The name line shows only for a non-empty name.
                if (name != null && name.compareTo("") != 0) {
                    nameView.setText(name);
                    nameView.setVisibility(View.VISIBLE);
                } else {
                    nameView.setVisibility(View.GONE);
                }

                categoryHolder.subcategoryView.setText(subcategory.getSubCategoriaNombre());
                // Amount text is the formatted movement amount, a space, then the account's
                // currency symbol, always in one fixed color.
                StringBuilder amountText = new StringBuilder();
                amountText.append(FinanzasUtil.formatAmount(recognized.getMovimientoImporte()));
                amountText.append(" ");
                amountText.append(this.account.getCuentaMonedaSimbolo());
                TextView amountView = categoryHolder.amountView;
                amountView.setText(amountText.toString());
                amountView.setTextColor(resources.getColor(2131099746));
                int iconId = this.context.getResources().getIdentifier(subcategory.getSubCategoriaIcono(), "drawable", this.context.getPackageName());
                categoryHolder.iconView.setImageResource(iconId);
                int color = resources.getColor(resources.getIdentifier(subcategory.getSubCategoriaCircleColor(), "color", this.context.getPackageName()));
                categoryHolder.colorCard.setCardBackgroundColor(color);
                // The row click listener gets the item itself rather than its position.
                RecognizedRowClickListener rowListener = new RecognizedRowClickListener(this, recognized);
                categoryHolder.rowLayout.setOnClickListener(rowListener);
                TextView dateView = categoryHolder.dateView;
                dateView.setVisibility(View.VISIBLE);
                if (recognized.getMovimientoFecha() != null) {
                    dateView.setText(DateUtils.formatDate(this.dateFormat, recognized.getMovimientoFecha()));
                } else if (recognized.getItemReconocimientoDate() != null) {
                    dateView.setText(DateUtils.formatDate(this.dateFormat, recognized.getItemReconocimientoDate()));
                } else {
                    dateView.setVisibility(View.GONE);
                }
                break;
            }
            default:
                break;
        }

    }

    /**
     * Copies the id, name, color, icon and Firestore id of the chosen subcategory into the item at
     * position. It does not notify the adapter, so the caller must refresh the row to see the
     * change.
     */
    public final void setSubcategory(int position, DTSubCategoria subcategory) {
        this.items.get(position).setSubcategoriaid(subcategory.getSubCategoriaId());
        this.items.get(position).setSubcategorianombre(subcategory.getSubCategoriaNombre());
        this.items.get(position).setSubcategoriaColor(subcategory.getSubCategoriaColor());
        this.items.get(position).setSubcategoriaIcono(subcategory.getSubCategoriaIcono());
        this.items.get(position).setSubcategoriaFSId(subcategory.getSubCategoriaFSId());
    }

    /**
     * An edit holder is inflated before the switch and returned for any viewType other than 0 and
     * 1. Type 0 inflates a second copy of the same layout, and type 1 uses the category layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, 2131558761, parent, false);
        ItemEditHolder defaultHolder = new ItemEditHolder(view);
        switch (viewType) {
            case 0:
                return new ItemEditHolder(ViewInflater.inflate(parent, 2131558761, parent, false));
            case 1:
                return new CategoryHolder(ViewInflater.inflate(parent, 2131558750, parent, false));
            default:
                return defaultHolder;
        }
    }

    /**
     * dateFormat is read here once, so a later change to the FechaFormato preference reaches only
     * adapters created afterwards.
     */
    public RecognizedItemsAdapter(Context context, DTCuenta account, List<DTReconocimientoItem> items, boolean editable, RecognizedItemCallback listener) {
        this.context = context;
        this.items = items;
        FinanzasDataBase.getDatabase(context);
        this.listener = listener;
        this.editable = editable;
        this.account = account;
        SharedPreferences pref = this.context.getSharedPreferences("MisFinanzasPref", 0);
        dateFormat = pref.getInt("FechaFormato", 1);
    }

    /**
     * Views of a linked row; rowLayout takes the row click, and the other fields are filled in the
     * type 1 branch of binding.
     */
    public static final class CategoryHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView subcategoryView;
        public final TextView amountView;
        public final ImageView iconView;
        public final CardView colorCard;
        public final ConstraintLayout rowLayout;
        public final TextView dateView;

        public CategoryHolder(View itemView) {
            super(itemView);
            this.iconView = (ImageView) itemView.findViewById(2131362742);
            this.colorCard = (CardView) itemView.findViewById(2131362743);
            CircleImageView imgV = (CircleImageView) itemView.findViewById(2131362541);
            ImageView typedI = (ImageView) itemView.findViewById(2131362852);
            this.nameView = (TextView) itemView.findViewById(2131363138);
            this.dateView = (TextView) itemView.findViewById(2131362633);
            this.subcategoryView = (TextView) itemView.findViewById(2131363533);
            this.amountView = (TextView) itemView.findViewById(2131362818);
            this.rowLayout = (ConstraintLayout) itemView.findViewById(2131363204);
            ChipGroup chipgrp = (ChipGroup) itemView.findViewById(2131362553);
            ImageView extraIcon = (ImageView) itemView.findViewById(2131363836);
            TextView extraText = (TextView) itemView.findViewById(2131362372);
        }
    }

    /**
     * Views of an editable row; as an inner class, each holder keeps a reference to its adapter.
     */
    public final class ItemEditHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final EditText priceField;
        private final Drawable defaultPriceBackground;
        public final TextView subcategoryView;
        public final ImageView iconView;
        public final CardView colorCard;
        public final ImageView editButton;
        public final ImageView removeButton;
        public final TextView dateView;

        public ItemEditHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(2131363283);
            this.priceField = (EditText) itemView.findViewById(2131363258);
            // The field's background is captured before any error color is applied, so binding can
            // restore it.
            this.defaultPriceBackground = this.priceField.getBackground();
            this.iconView = (ImageView) itemView.findViewById(2131363535);
            this.colorCard = (CardView) itemView.findViewById(2131362743);
            this.subcategoryView = (TextView) itemView.findViewById(2131363534);
            this.editButton = (ImageView) itemView.findViewById(2131362361);
            this.removeButton = (ImageView) itemView.findViewById(2131362516);
            this.dateView = (TextView) itemView.findViewById(2131362633);
        }
    }

    /**
     * Host callbacks for an accepted item, name and price changes, removal and category selection;
     * every method except onItemAccepted is keyed by row position, and onItemAccepted passes the
     * item.
     */
    public interface RecognizedItemCallback {
        void onItemAccepted(DTReconocimientoItem item);

        void onNameChanged(int position, String name);

        public void onPriceChanged(int position, BigDecimal price);

        void onRemoveItem(int position);

        void onSelectCategory(int position);
    }
}
