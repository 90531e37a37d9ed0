package core.lib.base.rxbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's one event bus: a process-wide singleton over a serialized PublishSubject. Events go
 * only to observers subscribed at the time of post; nothing is replayed.
 */
public final class RxBus {

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    private static class Holder {
        private static final RxBus INSTANCE = new RxBus();
    }

    public static RxBus getDefault() {
        return Holder.INSTANCE;
    }

    /**
     * The same singleton as getDefault.
     */
    public static RxBus getInstance() {
        return getDefault();
    }

    /**
     * Safe to call from any thread.
     */
    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * Events of the given type (or a subtype) posted from now on.
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    /**
     * The same as toObservable.
     */
    public <T> Observable<T> ofType(Class<T> eventType) {
        return toObservable(eventType);
    }

    /**
     * The same as toObservable.
     */
    public <T> Observable<T> observe(Class<T> eventType) {
        return toObservable(eventType);
    }
}
