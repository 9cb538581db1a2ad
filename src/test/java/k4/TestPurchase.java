package k4;

/** Tests only: the billing stand-in answers paid (or unpaid again). */
public final class TestPurchase {
    private TestPurchase() {
    }

    public static void setPaid(boolean paid) {
        m_2.purchased = paid;
    }
}
