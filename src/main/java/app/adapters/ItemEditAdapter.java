/*
 * Shows a list of DTReconocimientoItem texts as editable rows that can be tapped, deleted and
 * reordered. Tapping a text reports its position to the ItemEditListener. The delete icon removes
 * the item and reports onDataChanged. Touching a row hands its holder to the ItemDragCallback to
 * begin a drag. The ItemTouchAdapter methods onItemMove and onItemDismiss change the same items
 * list that was passed to the constructor, so the caller's list reflects every edit.
 */
package app.adapters;

import app.helpers.ViewInflater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;

import java.util.Collections;
import java.util.List;

import app.touch.ItemTouchAdapter;

public final class ItemEditAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {

    public List<DTReconocimientoItem> items;
    /**
     * Both are stored as Object and cast to ItemEditListener and ItemDragCallback at each use.
     */
    public final Object listener;
    public final Object callback;

    // Interfaz para detectar el arrastre de los ítems
    public interface ItemDragCallback {
        void onStartDrag(RecyclerView.ViewHolder holder);
    }

    // Interfaz para comunicar a la actividad los eventos generados en el listado
    public interface ItemEditListener {
        void onItemTextClick(int position);
        void onDataChanged();
    }

    /**
     * Wires its click listeners once at creation and reads the position at click time, so clicks
     * act on the row's current place even after moves.
     */
    public final class ItemEditViewHolder extends RecyclerView.ViewHolder {

        public final EditText textField;

        public ItemEditViewHolder(View view) {
            super(view);

            EditText editView = (EditText)view.findViewById(R.id.item_edit_item_text);
            textField = editView;

            View removeView = (ImageView)view.findViewById(R.id.item_edit_delete);
            RelativeLayout layout = (RelativeLayout)view.findViewById(R.id.item_recognized_layout);
            ImageView draggView = (ImageView)view.findViewById(R.id.imgArrastrar);

            textField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ItemEditViewHolder holder = ItemEditViewHolder.this;
                    int position = holder.getBindingAdapterPosition();
                    // NO_POSITION means the holder has no item in the adapter right now, so the
                    // click is ignored.
                    if (position != RecyclerView.NO_POSITION) {
                        final ItemEditAdapter adapter = holder.getAdapter();
                        DTReconocimientoItem retItem = (DTReconocimientoItem)adapter.items.get(position);
                        retItem.getItemTexto();
                        ((ItemEditListener)adapter.listener).onItemTextClick(position);
                    }
                }
            });

            removeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ItemEditViewHolder holder = ItemEditViewHolder.this;
                    int position = holder.getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        final ItemEditAdapter adapter = holder.getAdapter();
                        // notifyDataSetChanged rebinds every row, since all items after the
                        // removed one shift down one position.
                        adapter.items.remove(position);
                        adapter.notifyDataSetChanged();
                        ((ItemEditListener)adapter.listener).onDataChanged();
                    }
                }
            });
        }

        /**
         * Gives the anonymous listeners the enclosing adapter instance.
         */
        final ItemEditAdapter getAdapter() {
            return ItemEditAdapter.this;
        }
    }

    public ItemEditAdapter(androidx.fragment.app.FragmentActivity activity, List list, ItemEditListener itemEditListener, ItemDragCallback itemDragCallback) {
        this.items = list;
        FinanzasDataBase.getDatabase(activity);
        this.listener = itemEditListener;
        this.callback = itemDragCallback;
    }

    @Override
    public final long getItemId(int position) {
        // Ids are the positions, so an item's id changes when it moves.
        return position;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Infla la vista utilizando el layout item_edit.xml
        View view = ViewInflater.inflate(viewGroup, R.layout.item_edit, viewGroup, false);
        // Retorna una instacia de ItemEditViewHolder con la vista inflada
        return new ItemEditViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemEditViewHolder viewHolder = (ItemEditViewHolder)holder;

        DTReconocimientoItem reconItem = (DTReconocimientoItem)this.items.get(position);
        String itemText = reconItem.getItemTexto();
        viewHolder.textField.setText(itemText);

        // Inicia el arrastre simple desde cualquier parte del ítem
        View itemView = viewHolder.itemView;
        // A new listener is set on each bind, tied to the holder being bound.
        itemView.setOnTouchListener(new ItemDragTouchListener(this, viewHolder));
    }

    // Quitar el ítem de la lista
    @Override
    public final void onItemDismiss(int position) {
        // Removes from the shared list before notifying, so the RecyclerView sees the new count.
        this.items.remove(position);
        notifyItemRemoved(position);
    }

    // Mover el ítem de una posición a otra en la lista
    @Override
    public final void onItemMove(int fromPosition, int toPosition) {
        // Moves by adjacent swaps. From 0 to 3 it swaps (0,1), (1,2) and (2,3), so the item lands
        // at 3 and the items that were at 1 to 3 each shift up one; a move from 3 to 0 runs the
        // other way.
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
