/*
 * Feeds an ExpandableListView with category names as group headers and each category's
 * subcategories as children. _listDataHeader sets the group order, and _listDataChild maps each
 * header string to its SubCategoria list. Every header must therefore be a key of the map, or the
 * child lookups throw. Child rows show the subcategory name with an icon and a circle colour found
 * by resource name, and headers are tinted according to tipoCategoria. setData swaps all three
 * values and refreshes the list.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavo.expenless.Entidades.SubCategoria;
import com.fentavo.expenless.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class ListaExpanCategoriaAdapter extends BaseExpandableListAdapter {

    private final Context _context;
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<SubCategoria>> _listDataChild;
    private int tipoCategoria; //1 - Ingreso 2 - Egreso

    public ListaExpanCategoriaAdapter(Context context, List<String> listDataHeader,
                                      HashMap<String, List<SubCategoria>> listChildData, int tipoCategoria) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.tipoCategoria = tipoCategoria;
    }

    /**
     * Replaces the stored references instead of copying them, then notifyDataSetChanged redraws
     * the groups and children from the new data.
     */
    public void setData(List<String> listDataHeader,
                        HashMap<String, List<SubCategoria>> listChildData, int tipoCategoria) {
        _listDataHeader = listDataHeader;
        _listDataChild = listChildData;
        this.tipoCategoria = tipoCategoria;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Returns the subcategory's name string, not the SubCategoria itself, and getChildView
        // casts the result to String.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon).getSubCategoriaNombre();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);

        // A new view is inflated only when there is no recycled view to reuse. A recycled row is
        // filled again below, so every field it shows must be set on each call.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.item_lista_exp_subcategoria, null);
        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.lblListItem);

        CircleImageView imgSubCategoria = (CircleImageView) convertView.findViewById(R.id.iconSubCategoria);

        // The SubCategoria is looked up again here to get its icon and colour, because getChild
        // returns only the name.
        SubCategoria categoria = _listDataChild.get(_listDataHeader.get(groupPosition))
                .get(childPosition);
        Resources resources = _context.getResources();

        // getIdentifier maps the stored names to drawable and color ids within this app's package.
        imgSubCategoria.setImageResource(resources.getIdentifier(categoria.getSubCategoriaIcono(), "drawable", _context.getPackageName()));
        imgSubCategoria.setCircleBackgroundColor(resources.getColor(resources.getIdentifier(categoria.getSubCategoriaCircleColor(), "color", _context.getPackageName())));
        imgSubCategoria.setBorderWidth(0);

        txtListChild.setText(childText);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.item_lista_exp_categoria, null);
        }

        LinearLayout headerLL = (LinearLayout) convertView.findViewById(R.id.headerLL);
        // Only the value 1 gives the income colour, and 2 or any other value gives the expense
        // colour. The background is set on every call because header views are recycled and
        // setData can change tipoCategoria.
        if (this.tipoCategoria == 1){
            headerLL.setBackgroundResource(R.color.BackgroundBotonMovimientoTipoIngreso);
        }else{
            headerLL.setBackgroundResource(R.color.BackgroundBotonMovimientoTipoEgreso);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);

        lblListHeader.setText(headerTitle);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are positions, which shift when setData replaces the data.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
