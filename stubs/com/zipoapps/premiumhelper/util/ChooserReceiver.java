// Stand-in for the PremiumHelper (Zipoapps) share-chooser receiver. The real one keeps the helper
// from treating the return from the share sheet as a new app start; the stand-in shows nothing on
// app starts, so there is nothing to hold back.
package com.zipoapps.premiumhelper.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ChooserReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
