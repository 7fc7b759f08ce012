/*
 * Adapts a Callable into a Single source: the call's result is emitted as the success value, and
 * any exception it throws is delivered as the Single's error.
 */
package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class CallableEmitter implements SingleOnSubscribe {

    final Callable callable;

    public CallableEmitter(final Callable callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribe(final SingleEmitter emitter) throws Exception {
        try {
            final Object r = this.callable.call();

            emitter.onSuccess(r);
        } catch (final Exception e) {
            emitter.onError(e);
        }
    }
}
