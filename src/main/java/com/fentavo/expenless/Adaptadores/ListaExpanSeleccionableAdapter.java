/*
 * Builds the rows of a two-level check list in code, with no layout files. A group row holds the
 * category name and a check box, and a child row holds one check box labelled with the subcategory
 * name. Both levels read and write the "is_checked" entry of the very maps passed in, so the owner
 * of those lists reads the choice back from them. A group click writes its value into every child
 * map and then redraws, so the child boxes follow it; a child click writes only its own map.
 */
package com.fentavo.expenless.Adaptadores;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A check list of categories, each opening onto its subcategories. Each row is a map whose
 * "is_checked" value ("YES" or "NO") the check box sets; checking a category checks (and
 * unchecking it unchecks) all of its subcategories.
 */
public class ListaExpanSeleccionableAdapter extends BaseExpandableListAdapter {

    /**
     * The lists the open dialog shows, where it reads the choice back.
     */
    public static class ConstantManager {
        public static ArrayList<HashMap<String, String>> parentItems;
        public static ArrayList<ArrayList<HashMap<String, String>>> childItems;
    }

    /**
     * The key both levels read and write; its value is "YES" or "NO".
     */
    private static final String CHECKED = "is_checked";

    private final Context context;
    /**
     * These are the caller's own lists, not copies, so every click edits the caller's data in
     * place.
     */
    private final ArrayList<HashMap<String, String>> parentItems;
    /**
     * Indexed by group position: entry i holds the subcategories of parentItems entry i, so both
     * lists must have the same length and order.
     */
    private final ArrayList<ArrayList<HashMap<String, String>>> childItems;

    public ListaExpanSeleccionableAdapter(Context context, ArrayList<HashMap<String, String>> parentItems,
                                          ArrayList<ArrayList<HashMap<String, String>>> childItems) {
        this.context = context;
        this.parentItems = parentItems;
        this.childItems = childItems;
    }

    @Override
    public int getGroupCount() {
        return parentItems.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childItems.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentItems.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childItems.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they do not follow a row when the lists change.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HashMap<String, String> categoria = parentItems.get(groupPosition);
        // The name opens the group (the list handles its clicks); the check box beside it
        // checks the category.
        LinearLayout fila;
        TextView nombre;
        CheckBox checkBox;
        // A recycled group row is recognised by its type, and its children are found by position:
        // 0 is the name and 1 is the check box, the order they are added below.
        if (convertView instanceof LinearLayout) {
            fila = (LinearLayout) convertView;
            nombre = (TextView) fila.getChildAt(0);
            checkBox = (CheckBox) fila.getChildAt(1);
        } else {
            fila = new LinearLayout(context);
            fila.setGravity(Gravity.CENTER_VERTICAL);
            nombre = new TextView(context);
            checkBox = new CheckBox(context);
            // A focusable widget inside a list row takes focus away from the row, which would stop
            // the row's own click from opening the group.
            checkBox.setFocusable(false);
            // Weight 1 with zero width lets the name fill the space and pushes the check box to
            // the end of the row.
            fila.addView(nombre, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            fila.addView(checkBox);
            fila.setPaddingRelative(dp(48), dp(8), dp(8), dp(8));
        }
        nombre.setText(categoria.get("category_name"));
        // Only "YES" in any letter case checks the box; a null value or any other text leaves it
        // unchecked.
        checkBox.setChecked("YES".equalsIgnoreCase(categoria.get(CHECKED)));
        // The listener is set again on every bind, because a recycled row may have belonged to
        // another group and its old listener would write to that group's map.
        checkBox.setOnClickListener(v -> {
            String valor = ((CheckBox) v).isChecked() ? "YES" : "NO";
            categoria.put(CHECKED, valor);
            // Example: unchecking a category with three subcategories sets all four maps to "NO".
            for (HashMap<String, String> sub : childItems.get(groupPosition)) {
                sub.put(CHECKED, valor);
            }
            // Redrawing rebinds the visible child rows, so their boxes pick up the value just
            // written into their maps.
            notifyDataSetChanged();
        });
        return fila;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HashMap<String, String> sub = childItems.get(groupPosition).get(childPosition);
        // Subcategories are indented under their category.
        FrameLayout fila;
        CheckBox checkBox;
        // A recycled child row is recognised by its type; its only child, at index 0, is the check
        // box.
        if (convertView instanceof FrameLayout) {
            fila = (FrameLayout) convertView;
            checkBox = (CheckBox) fila.getChildAt(0);
        } else {
            fila = new FrameLayout(context);
            checkBox = new CheckBox(context);
            fila.addView(checkBox);
            fila.setPaddingRelative(dp(64), dp(4), dp(8), dp(4));
        }
        checkBox.setText(sub.get("sub_category_name"));
        checkBox.setChecked("YES".equalsIgnoreCase(sub.get(CHECKED)));
        // Only this subcategory's map changes; the category's own value is left as it was.
        checkBox.setOnClickListener(v -> sub.put(CHECKED, ((CheckBox) v).isChecked() ? "YES" : "NO"));
        return fila;
    }

    /**
     * Turns density-independent pixels into pixels, truncating the result: at a density of 2.75,
     * 48 becomes 132.
     */
    private int dp(int valor) {
        return (int) (valor * context.getResources().getDisplayMetrics().density);
    }
}
