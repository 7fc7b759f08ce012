/*
 * An empty interface; it declares no methods or constants of its own.
 */
package unnamed;

public interface ModuleDependency {
}
