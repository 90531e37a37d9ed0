/*
 * Checked exception that can be created empty or wrap a causing throwable.
 */
package com.vellaria.cleaner.booster.error.exception;

public class BoosterException extends Exception {
    public BoosterException() {
    }

    public BoosterException(Throwable e) {
        super(e);
    }
}
