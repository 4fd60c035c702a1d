// Stand-in for Google Mobile Ads' IMobileAdsSettingManager (not served): in-process, no ads SDK, no version.
package c.e.b.a.i.a;

import android.os.RemoteException;

public class ex1 {
    public boolean initialized;
    public String appId;

    public void H9(v7 adapterStatus) throws RemoteException {
    }

    /** initialize */
    public void f1() throws RemoteException {
        initialized = true;
    }

    public void q7(String appId, c.e.b.a.f.a_2 initCallback) throws RemoteException {
        this.appId = appId;
    }

    public void F5(xy1 requestConfiguration) throws RemoteException {
    }

    /** getVersionString: no ads SDK here. */
    public String da() throws RemoteException {
        return "";
    }
}
