// Stand-in for the PremiumHelper (Zipoapps) rate helper: only its mode enum is named by the app.
package y4;

public class l_2 {
    /** When the rate dialog may appear. */
    public enum b_2 { VALIDATE_INTENT }
}
