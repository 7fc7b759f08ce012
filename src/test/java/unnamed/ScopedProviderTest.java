/*
 * Checks that ScopedProvider.of keeps the first object its factory makes, so two gets call the
 * factory once, and that it returns an already scoped provider unchanged instead of wrapping it
 * again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import org.junit.Test;

public class ScopedProviderTest {
    @Test
    public void asksItsFactoryOnceAndIsNotWrappedTwice() {
        AtomicInteger calls = new AtomicInteger();
        Provider<Object> scoped = ScopedProvider.of(() -> {
            calls.incrementAndGet();
            return new Object();
        });

        assertSame(scoped.get(), scoped.get());
        assertEquals(1, calls.get());
        assertSame(scoped, ScopedProvider.of(scoped));
    }
}
