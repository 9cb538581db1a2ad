// Stand-in for ir.mirrajabi.searchdialog (not served by the registries here): called with the item picked in a search dialog.
package ir.mirrajabi.searchdialog.core;

public interface SearchResultListener<T extends Searchable> {
    void onSelected(BaseSearchDialogCompat dialog, T item, int position);
}
