// Stand-in for Play services' internal Binder stub base as the decompiled image picker names it (not served).
package play.services.client.core.internal.cast;

public abstract class RemoteBinder extends app.cast.internal.binder.BaseBinder {
    public RemoteBinder(String descriptor) {
        super(descriptor);
    }
}
