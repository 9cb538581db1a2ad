/*
 * Lists recognised DTReconocimientoItem values as editable rows, each shown after
 * FinanzasUtil.parseDecimalText with the separator format stored in the "MisFinanzasPref"
 * preferences. A row whose text is not a plain number gets the error border, and every other row
 * gets the ok border. Tapping a text passes its position and current text to the
 * RecognizedItemListener. The delete icon removes the item and calls onDataChanged, and touching
 * the row starts a drag through the DragStartCallback. onItemMove and onItemDismiss reorder and
 * remove items in the same list that was passed to the constructor.
 */
package app.adapters;

import app.helpers.ViewInflater;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.FinanzasUtil;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;

import java.util.Collections;
import java.util.List;

import app.touch.ItemTouchAdapter;

public final class RecognizedItemAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {

    public List<DTReconocimientoItem> items;
    public final androidx.fragment.app.FragmentActivity activity;
    /**
     * Both are stored as Object and cast to RecognizedItemListener and DragStartCallback where
     * used.
     */
    public final Object listener;
    public final Object callback;
    /**
     * Read once in the constructor, so a later change of the preference is not seen by this
     * adapter.
     */
    public final int decimalSeparatorFormat;

    // Interfaz para detectar el arrastre de los ítems
    public interface DragStartCallback {
        void onStartDrag(RecyclerView.ViewHolder holder);
    }

    // Interfaz para comunicar a la actividad los eventos generados en el listado
    public interface RecognizedItemListener {
        void onDataChanged();
        void onItemTextClicked(int position, String itemText);
    }

    /**
     * Its listeners are set once per holder and look up the position at click time, so they follow
     * rows that have moved.
     */
    public final class RecognizedItemViewHolder extends RecyclerView.ViewHolder {

        public final EditText textField;

        public RecognizedItemViewHolder(View view) {
            super(view);

            EditText editView = (EditText)view.findViewById(R.id.item_item_recognized);
            textField = editView;

            View removeView = (ImageView)view.findViewById(R.id.item_delete);
            RelativeLayout layoutView = (RelativeLayout)view.findViewById(R.id.item_recognized_layout);

            textField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RecognizedItemViewHolder holder = RecognizedItemViewHolder.this;
                    int position = holder.getBindingAdapterPosition();
                    // NO_POSITION means the holder has no adapter item right now, so the click is
                    // dropped.
                    if (position != RecyclerView.NO_POSITION) {
                        final RecognizedItemAdapter adapter = holder.getAdapter();
                        RecognizedItemListener updListener = (RecognizedItemListener)adapter.listener;
                        DTReconocimientoItem reconItem = (DTReconocimientoItem)adapter.items.get(position);
                        // The raw stored text is passed, not the parsed text shown in the field.
                        String itemText = reconItem.getItemTexto();
                        updListener.onItemTextClicked(position, itemText);
                    }
                }
            });

            removeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RecognizedItemViewHolder holder = RecognizedItemViewHolder.this;
                    int position = holder.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        final RecognizedItemAdapter adapter = holder.getAdapter();
                        // Every row is rebound because the items after the removed one move down a
                        // position.
                        adapter.items.remove(position);
                        adapter.notifyDataSetChanged();
                        ((RecognizedItemListener)adapter.listener).onDataChanged();
                    }
                }
            });
        }

        final RecognizedItemAdapter getAdapter() {
            return RecognizedItemAdapter.this;
        }
    }

    public RecognizedItemAdapter(androidx.fragment.app.FragmentActivity activity, List list, RecognizedItemListener recognizedItemListener, DragStartCallback dragStartCallback) {
        this.activity = activity;
        this.items = list;
        FinanzasDataBase.getDatabase(activity);
        this.listener = recognizedItemListener;
        this.callback = dragStartCallback;
        SharedPreferences prefs = this.activity.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        // If the preference was never saved, the default comes from
        // FinanzasUtil.detectDefaultDecimalSeparator.
        this.decimalSeparatorFormat = prefs.getInt("DecSepFormatoOptions", FinanzasUtil.detectDefaultDecimalSeparator());
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they change as items move.
        return position;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Infla la vista utilizando el layout item_recognized.xml
        View view = ViewInflater.inflate(viewGroup, R.layout.item_recognized, viewGroup, false);
        // Retorna una instacia de RecognizedItemViewHolder con la vista inflada
        return new RecognizedItemViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecognizedItemViewHolder viewHolder = (RecognizedItemViewHolder)holder;

        int textPosition = position;
        DTReconocimientoItem reconItem = (DTReconocimientoItem)this.items.get(textPosition);
        String itemText = reconItem.getItemTexto();
        // A null text is shown as "0", which passes the number check below.
        String text = "0";
        if (itemText != null) {
            text = FinanzasUtil.parseDecimalText(this.decimalSeparatorFormat, itemText);
        }

        EditText itemEditText = viewHolder.textField;
        itemEditText.setText(text);
        // Requires the whole text to be digits, optionally followed by one dot or comma and more
        // digits. "12", "12.50" and "3,4" pass, while "12.", ".5", "-3" and "1.234,56" fail.
        String regex = "\\d+(?:[\\.,]\\d+)?";
        // Both branches set a background, so a recycled holder never keeps the border of the row
        // it showed before.
        if (!text.matches(regex)) {
            int ERROR_NOT_NUMBER_BACKGROUND_FINANZAS = R.drawable.borde_label_error_finanzas;
            Drawable borderDrawable = this.activity.getResources().getDrawable(ERROR_NOT_NUMBER_BACKGROUND_FINANZAS);
            itemEditText.setBackground(borderDrawable);
        } else {
            int ERROR_IS_NUMBER_BACKGROUND_FINANZAS = R.drawable.borde_label_ok_finanzas;
            Drawable borderDrawable = this.activity.getResources().getDrawable(ERROR_IS_NUMBER_BACKGROUND_FINANZAS);
            itemEditText.setBackground(borderDrawable);
        }

        // Inicia el arrastre simple desde cualquier parte del ítem
        View itemView = viewHolder.itemView;
        // Each bind sets a new listener tied to this holder.
        itemView.setOnTouchListener(new DragStartTouchListener(this, viewHolder));
    }

    // Quitar el ítem de la lista
    @Override
    public final void onItemDismiss(int position) {
        this.items.remove(position);
        notifyItemRemoved(position);
    }

    // Mover el ítem de una posición a otra en la lista
    @Override
    public final void onItemMove(int fromPosition, int toPosition) {
        // Adjacent swaps walk the item to its target. From 4 to 1 it swaps (4,3), (3,2) and (2,1),
        // so the item lands at 1 and the items that were at 1 to 3 move to 2 to 4.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(this.items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(this.items, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }
}
