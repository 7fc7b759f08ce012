/*
 * Single-instance injector that sets no fields; it only rejects a null target.
 */
package unnamed;

import dagger.internal.Preconditions;

public enum NoOpMembersInjector implements MembersInjector<Object> {
  INSTANCE;

  @Override
  public void injectMembers(Object instance) {
    Preconditions.checkNotNull(instance);
  }
}
