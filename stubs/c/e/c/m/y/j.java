// Stand-in for Firebase Realtime Database's EventRegistration: c_4 = user initiated, b = the zombie manager told on removal.
package c.e.c.m.y;

public abstract class j {
    public boolean c_4;
    public u0 b;
}
