// Stand-in for FirebaseUI's FlowParameters: the sign-in flow's settings.
package c.c.a.a.s.a;

import java.util.List;

public final class b_2 {
    public b_2(String appName, List<?> providers, int themeId, int logoId, String termsOfServiceUrl,
               String privacyPolicyUrl, boolean enableCredentials, boolean enableHints,
               boolean enableAnonymousUpgrade, boolean alwaysShowProviderChoice, String emailLink,
               Object authMethodPickerLayout) {
    }
}
