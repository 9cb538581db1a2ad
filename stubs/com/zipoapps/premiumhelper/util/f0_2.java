// Stand-in for the PremiumHelper (Zipoapps) message helper: shows the text as a toast.
package com.zipoapps.premiumhelper.util;

import android.content.Context;
import android.widget.Toast;

public class f0_2 {
    public static void m(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
