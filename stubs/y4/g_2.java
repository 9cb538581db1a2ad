// Stand-in for the PremiumHelper (Zipoapps) rate-dialog settings the app fills in: a type, b mode,
// c style, d/e support e-mails, f sessions before rating, g delay.
package y4;

import m4.b_2;

public class g_2 {
    public b_2.e_2 a;
    public l_2.b_2 b;
    public h c;
    public String d;
    public String e;
    public Integer f;
    public Long g;
}
