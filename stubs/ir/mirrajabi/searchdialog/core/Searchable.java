// Stand-in for ir.mirrajabi.searchdialog (not served by the registries here): an item found by its title.
package ir.mirrajabi.searchdialog.core;

public interface Searchable {
    String getTitle();
}
