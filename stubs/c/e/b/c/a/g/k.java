// Stand-in for the YouTube Android Player API's unchecked wrapper of a player RemoteException.
package c.e.b.c.a.g;

public class k extends RuntimeException {
    public k(Throwable cause) {
        super(cause);
    }
}
