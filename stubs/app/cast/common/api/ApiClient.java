// Stand-in for Play services' GoogleApiClient (not served): there is no Play services connection, so calls are kept unrun.
package app.cast.common.api;

import java.util.ArrayList;
import java.util.List;

public class ApiClient {
    public final List<Object> calls = new ArrayList<>();

    public <T> T execute(T call) {
        calls.add(call);
        return call;
    }
}
