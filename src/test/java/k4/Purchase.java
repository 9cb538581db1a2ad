package k4;

/** Tests only: the premium helper stand-in answers paid (or unpaid again). */
public final class Purchase {
    private Purchase() {
    }

    public static void set(boolean paid) {
        m_2.purchased = paid;
    }
}
