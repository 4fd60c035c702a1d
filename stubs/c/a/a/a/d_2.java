// Stand-in for the Play Billing client's BillingResult: a = response code.
package c.a.a.a;

public final class d_2 {
    public final int a;

    public d_2(int responseCode) {
        this.a = responseCode;
    }
}
