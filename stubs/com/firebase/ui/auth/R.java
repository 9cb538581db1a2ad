// Stand-in for FirebaseUI Auth's resource class (com.firebase.ui.auth.R, not served by the
// registries here): as with any linked library, its ids are the app's; the string is in
// src/main/res/values/fbstubs_values.xml.
package com.firebase.ui.auth;

public final class R {

    public static final class string {
        public static final int fui_tos_and_pp_footer = com.fentavo.expenless.R.string.fui_tos_and_pp_footer;
    }
}
