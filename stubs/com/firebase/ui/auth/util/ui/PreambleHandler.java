// Stand-in for FirebaseUI Auth's PreambleHandler (com.firebase.ui.auth.util.ui, not served by the
// registries here): puts the terms-of-service / privacy-policy agreement text, with its links,
// into a TextView. A text id of -1 means there is no such text to show.
package com.firebase.ui.auth.util.ui;

import android.content.Context;
import android.text.util.Linkify;
import android.widget.TextView;

import com.firebase.ui.auth.data.model.FlowParameters;

public class PreambleHandler {

    public static void setup(Context context, FlowParameters parameters, int buttonText, int textViewText, TextView textView) {
        if (textViewText == -1) {
            return;
        }
        textView.setText(context.getString(textViewText, parameters.termsOfServiceUrl, parameters.privacyPolicyUrl));
        Linkify.addLinks(textView, Linkify.WEB_URLS);
    }
}
