// Stand-in for the Play Billing client's BillingResults constants.
package c.a.a.a;

public final class l {
    public static final d_2 b = new d_2(3);   // BILLING_UNAVAILABLE
    public static final d_2 c_4 = new d_2(5); // DEVELOPER_ERROR (already connecting)
    public static final d_2 f = new d_2(0);   // OK
    public static final d_2 g = new d_2(-1);  // SERVICE_DISCONNECTED (client closed)
}
