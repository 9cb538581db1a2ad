/*
 * Lists a category's subcategories in a RecyclerView, showing each one's name, movement count and
 * an icon on a colored circle. The activity supplies resource lookups and receives all three
 * callbacks. A tap on the card, the circle or the name selects the subcategory through
 * CategoryClickListener. The menu button opens SubCategoryMenuListener's popup, which can report
 * the subcategory's id, select it or remove it. The icon and circle color are stored on each
 * subcategory as resource names and resolved by name at bind time.
 */
package app.adapters;

import app.helpers.ViewInflater;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentavo.expenless.Actividades.ActivityTrabajarCategoriaScrolling;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class SubCategoryAdapter extends RecyclerView.Adapter {

    public final ActivityTrabajarCategoriaScrolling activity;

    /**
     * Click listeners index into this list at click time using positions captured at bind time, so
     * the adapter must be notified after the list changes to keep those positions matching.
     */
    public final List<DTSubCategoria> subCategories;

    public final SubCategoryIdListener idListener;

    public final SubCategorySelectListener selectListener;

    public final SubCategoryRemoveListener removeListener;

    /**
     * Receives a subcategory's numeric id, sent from one of the popup menu entries.
     */
    public interface SubCategoryIdListener {
        void onIdSelected(int id);
    }

    /**
     * Receives a subcategory chosen for removal from the popup menu.
     */
    public interface SubCategoryRemoveListener {
        void onSubCategoryRemoved(DTSubCategoria subCategoria);
    }

    /**
     * Receives a selected subcategory, both from taps on the row and from one popup menu entry.
     */
    public interface SubCategorySelectListener {
        void onSubCategorySelected(DTSubCategoria subCategoria);
    }

    public static final class SubCategoryViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameText;

        public final TextView countText;

        public final CircleImageView circleImage;

        public final ImageView menuButton;

        public final CardView card;

        public SubCategoryViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(2131363144);
            this.countText = (TextView) view.findViewById(2131362216);
            this.circleImage = (CircleImageView) view.findViewById(2131363532);
            this.card = (CardView) view.findViewById(2131362229);
            this.menuButton = (ImageView) view.findViewById(2131363250);
        }
    }

    public SubCategoryAdapter(ActivityTrabajarCategoriaScrolling activityTrabajarCategoriaScrolling, List list) {
        this.activity = activityTrabajarCategoriaScrolling;
        this.subCategories = list;
        try {
            // The activity itself is stored as the id, select and remove listener, so every
            // callback reaches it.
            this.idListener = activityTrabajarCategoriaScrolling;
            this.selectListener = activityTrabajarCategoriaScrolling;
            this.removeListener = activityTrabajarCategoriaScrolling;
        } catch (ClassCastException unused) {
            throw new ClassCastException("Activity must implement AdapterCallback and ModificarSubCategoria.");
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.subCategories.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int position) {
        return 0L;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubCategoryViewHolder subCategoryViewHolder = (SubCategoryViewHolder) holder;
        Resources resources = subCategoryViewHolder.circleImage.getResources();
        List<DTSubCategoria> list = this.subCategories;
        subCategoryViewHolder.nameText.setText(list.get(position).getSubCategoriaNombre());
        // The movement count is followed by a space and a string resource, as in "12 " plus that
        // word.
        subCategoryViewHolder.countText.setText(list.get(position).getSubCategoriaCantidadMovimientos() + " " + resources.getString(2131951924));
        // getIdentifier turns a stored resource name into an id in the app's package and returns 0
        // when no resource of that name and type exists.
        int identifier = resources.getIdentifier(list.get(position).getSubCategoriaCircleColor(), "color", this.activity.getPackageName());
        int identifier2 = this.activity.getResources().getIdentifier(list.get(position).getSubCategoriaIcono(), "drawable", this.activity.getPackageName());
        subCategoryViewHolder.circleImage.setImageResource(identifier2);
        subCategoryViewHolder.circleImage.setCircleBackgroundColor(resources.getColor(identifier));
        // A border width of 0 leaves only the filled circle behind the icon.
        subCategoryViewHolder.circleImage.setBorderWidth(0);
        // Three views share the same select action so a tap on any of them behaves alike, while
        // the menu button gets its own listener.
        subCategoryViewHolder.card.setOnClickListener(new CategoryClickListener(this, position));
        subCategoryViewHolder.circleImage.setOnClickListener(new CategoryClickListener(this, position));
        subCategoryViewHolder.nameText.setOnClickListener(new CategoryClickListener(this, position));
        subCategoryViewHolder.menuButton.setOnClickListener(new SubCategoryMenuListener(this, subCategoryViewHolder, position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SubCategoryViewHolder(ViewInflater.inflate(viewGroup, 2131558536, viewGroup, false));
    }
}
