package prompts;

/**
 * Prompt dialog contract; ActivityInitial is its listener.
 */
public final class PromptDialog {

    public interface Listener {
    }
}
