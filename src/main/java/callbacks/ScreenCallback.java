package callbacks;

/**
 * Requests the main screen gets from its pages: sign in, close.
 */
public interface ScreenCallback {
    void onSolicitarRegistro();

    void onCerrar();
}
