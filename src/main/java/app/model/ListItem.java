package app.model;

/**
 * An entry of a searchable picker list; the search matches against its title.
 */
public interface ListItem {
    String getTitle();
}
