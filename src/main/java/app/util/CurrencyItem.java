package app.util;

import app.model.ListItem;

/** A currency in the currency picker: searched by "description-code-symbol", shown as name and symbol. */
public class CurrencyItem implements ListItem {
    public final int id;
    public final String title;
    public final String code;
    public final String name;

    public CurrencyItem(int id, String title, String code, String name) {
        this.id = id;
        this.title = title;
        this.code = code;
        this.name = name;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
