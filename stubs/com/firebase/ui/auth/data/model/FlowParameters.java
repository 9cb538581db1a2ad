// Stand-in for FirebaseUI Auth's FlowParameters (com.firebase.ui.auth.data.model, not served by the
// registries here): the settings of a sign-in flow; only the legal links are read.
package com.firebase.ui.auth.data.model;

public class FlowParameters {

    public final String termsOfServiceUrl;
    public final String privacyPolicyUrl;

    public FlowParameters(String termsOfServiceUrl, String privacyPolicyUrl) {
        this.termsOfServiceUrl = termsOfServiceUrl;
        this.privacyPolicyUrl = privacyPolicyUrl;
    }
}
