package unnamed;

/**
 * Implementations fill the members of an instance that already exists, for one type T.
 */
public interface MembersInjector<T> {

  /**
   * Injects dependencies into the fields and methods of {@code instance}.
   */
  void injectMembers(T instance);
}
