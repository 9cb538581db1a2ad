package tutorial;

/**
 * One step of a help tour: what it explains and how it is drawn.
 */
public class HelpTarget {
    public final String title;
    public final String description;
    public int outerCircleColorRes;
    public int targetCircleColorRes;
    public int descriptionTextSize;
    public boolean drawShadow;
    public int descriptionTextColorRes;
    public int titleTextColorRes;

    public HelpTarget(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
