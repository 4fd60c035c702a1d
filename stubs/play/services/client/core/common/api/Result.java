// Stand-in for Play services' Result interface as the Cast internals name it (not served).
package play.services.client.core.common.api;

import com.google.android.gms.common.api.Status;

public interface Result {
    Status getStatus();
}
