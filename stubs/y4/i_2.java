// Stand-in for the PremiumHelper (Zipoapps) support e-mail pair: a regular, b VIP address.
package y4;

public class i_2 {
    public final String a;
    public final String b;

    public i_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
