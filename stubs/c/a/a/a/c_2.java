// Stand-in for the Play Billing client's BillingClientStateListener: a = onBillingSetupFinished.
package c.a.a.a;

public interface c_2 {
    void a(d_2 billingResult);
}
