// Stand-in for Cast's Session as the decompiled Cast internals name it (not served); c.e.b.a.d.m.o implements it.
package app.cast.framework.ipc;

public interface o {
}
