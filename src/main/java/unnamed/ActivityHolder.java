/*
 * Declares no methods; T is not used inside the interface itself.
 */
package unnamed;

public interface ActivityHolder<T> {
}
