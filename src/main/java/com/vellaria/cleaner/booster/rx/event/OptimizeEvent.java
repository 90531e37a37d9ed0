package com.vellaria.cleaner.booster.rx.event;

/**
 * An optimization step posted on the RxBus. status 0: a package was stopped (packageName is set);
 * 1 and 2: an accessibility optimization finished; 3: the notification toggle was forced on.
 */
public class OptimizeEvent {

    public final int status;

    public final String packageName;

    public OptimizeEvent(int status, String packageName) {
        this.status = status;
        this.packageName = packageName;
    }

    public static OptimizeEvent forType(int status) {
        return new OptimizeEvent(status, null);
    }

    /**
     * The same as forType.
     */
    public static OptimizeEvent create(int status) {
        return forType(status);
    }
}
