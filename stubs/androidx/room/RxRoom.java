// Stand-in for room-rxjava2's androidx.room.RxRoom (artifact not served), over RxJava 2.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

/** RxJava 2 helpers the generated DAOs call. */
public final class RxRoom {

    private RxRoom() {
    }

    /**
     * A Single that runs the query on each subscription and emits its result. A null result
     * (nothing found for a single-row query) is an error, since a Single cannot emit null.
     */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> {
            try {
                T result = callable.call();
                if (result == null) {
                    emitter.tryOnError(new IllegalStateException("Query returned empty result set"));
                } else {
                    emitter.onSuccess(result);
                }
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        });
    }
}
