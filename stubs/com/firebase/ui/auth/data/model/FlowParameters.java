// Stand-in for FirebaseUI's FlowParameters: the sign-in flow's settings.
package com.firebase.ui.auth.data.model;

import java.util.List;

/**
 * Every constructor argument is ignored, so no flow setting is kept, unlike FirebaseUI's
 * FlowParameters.
 */
public final class FlowParameters {
    public FlowParameters(String appName, List<?> providers, int themeId, int logoId, String termsOfServiceUrl,
                          String privacyPolicyUrl, boolean enableCredentials, boolean enableHints,
                          boolean enableAnonymousUpgrade, boolean alwaysShowProviderChoice, String emailLink,
                          Object authMethodPickerLayout) {
    }
}
