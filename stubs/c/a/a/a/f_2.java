// Stand-in for the Play Billing client's PurchasesUpdatedListener (MainActivity implements it but handles no update).
package c.a.a.a;

public interface f_2 {
}
