package helpers;

/**
 * The fixed text around the voice-entry request: the prefix (followed by the current date) and the
 * suffix that asks for the reply listeners.VoiceResponseCallback reads.
 */
public final class PromptTexts {

    public static final String prefijo = "Extract the expenses or incomes the user dictated. Now is ";

    public static final String sufijo = "Answer only with a JSON array, one object per movement: "
            + "{\"cuenta\": account Nombre from the list, \"subcategoria\": subcategory Nombre from the list, "
            + "\"descripcion\": short text, \"importe\": positive number, \"fecha\": \"dd/MM/yyyy HH:mm:ss\"}. "
            + "Answer [] when there is none.";

    private PromptTexts() {
    }
}
