package fragments;

/**
 * Contract of the main screen's list pages with their host.
 */
public final class CuentaAdapter {

    public interface Listener {
    }
}
