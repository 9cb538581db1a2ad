// Stand-in for the PremiumHelper (Zipoapps) contact helper: opens the user's e-mail app with the
// address and subject filled in.
package com.zipoapps.premiumhelper.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class M_2 {
    public static void e(Activity activity, String email, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            activity.startActivity(Intent.createChooser(intent, subject));
        } catch (ActivityNotFoundException e) {
            // no e-mail app: nothing to open
        }
    }
}
