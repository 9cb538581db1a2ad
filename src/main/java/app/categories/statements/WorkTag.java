package app.categories.statements;

/**
 * A WorkTag row: a tag of a work spec.
 */
public final class WorkTag {
    public String tag;
    public String workSpecId;
}
