/*
 * Wraps an exception as ErrorInfo; a null exception yields the message "Unknown error", otherwise
 * the message is the exception's own, which may itself be null.
 */
package com.vellaria.cleaner.booster.error;

public class ErrorResult implements ErrorInfo {

    private static final String DEFAULT_MESSAGE = "Unknown error";

    private final Exception exception;

    public ErrorResult(Exception exception) {
        this.exception = exception;
    }

    @Override
    public String getMessage() {
        return exception != null ? exception.getMessage() : DEFAULT_MESSAGE;
    }

    @Override
    public Exception getException() {
        return exception;
    }
}
