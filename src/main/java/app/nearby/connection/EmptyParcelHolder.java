/*
 * Declares no fields or methods, so an instance carries no state.
 */
package app.nearby.connection;

public final class EmptyParcelHolder {
}
