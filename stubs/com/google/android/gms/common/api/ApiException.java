// Stand-in for Google Play services' ApiException (not served): a failed call's Status.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    protected final Status mStatus;

    public ApiException(Status status) {
        super(status.toString());
        this.mStatus = status;
    }

    public Status getStatus() {
        return mStatus;
    }
}
