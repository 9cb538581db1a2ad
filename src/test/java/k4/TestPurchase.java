package k4;

/** Test code only: sets the billing stand-in's answer (unpaid unless a test says otherwise). */
public final class TestPurchase {

    private TestPurchase() {
    }

    public static void setPaid(boolean paid) {
        m_2.purchased = paid;
    }
}
