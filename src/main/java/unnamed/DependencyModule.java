/*
 * Holds the ModuleDependency that DependencyProvider returns on each get.
 */
package unnamed;

public class DependencyModule {
    final ModuleDependency dependency;

    public DependencyModule(ModuleDependency dependency) {
        this.dependency = dependency;
    }
}
