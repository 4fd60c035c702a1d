// Stand-in for Cast's LaunchOptions (not served): default receiver launch options.
package c.e.b.a.d;

public class f_2 {
}
