/*
 * Package-private ErrorInfo over an exception; unlike ErrorResult, a null exception yields an
 * empty string as the message rather than a default text.
 */
package com.vellaria.cleaner.booster.error.exception;

import com.vellaria.cleaner.booster.error.ErrorInfo;

class ExceptionInfo implements ErrorInfo {

    private final Exception exception;

    ExceptionInfo(Exception exception) {
        this.exception = exception;
    }

    @Override
    public String getMessage() {
        return exception != null ? exception.getMessage() : "";
    }

    @Override
    public Exception getException() {
        return exception;
    }
}
