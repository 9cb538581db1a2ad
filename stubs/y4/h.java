// Stand-in for the PremiumHelper (Zipoapps) rate-bar dialog style: a button colour resource and
// optional further colours (the stand-in shows no rate dialog, it only keeps them).
package y4;

public class h {
    public final int a;
    public final Integer b;
    public final Integer c;
    public final Integer d;
    public final Integer e;
    public final Integer f;

    public h(int buttonColor, Integer b, Integer c, Integer d, Integer e, Integer f) {
        this.a = buttonColor;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /** Builder of the style; a is the button colour resource. */
    public static final class a_2 {
        public int a;
        public Integer b;
        public Integer c;
        public Integer d;
        public Integer e;
        public Integer f;
    }
}
