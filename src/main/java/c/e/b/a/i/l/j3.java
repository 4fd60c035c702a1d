/*
 * Empty class; l's constructor takes one as an ignored marker argument.
 */
package c.e.b.a.i.l;

public final class j3 {

}
