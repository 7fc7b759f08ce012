/*
 * Adapts a Callable into a Maybe source: a non-null result becomes the success value, and a null
 * result completes empty.
 */
package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

public final class CallableMaybeSource implements MaybeOnSubscribe {

    final Callable callable;

    public CallableMaybeSource(final Callable callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribe(final MaybeEmitter emitter) throws Exception {
        final Object r = this.callable.call();
        if (r != null) {
            emitter.onSuccess(r);
        }
        // Also reached after a success, where the Maybe emitter ignores it.
        emitter.onComplete();
    }
}
