/*
 * Describes a failure as a readable message together with the exception behind it.
 */
package com.vellaria.cleaner.booster.error;

public interface ErrorInfo {

    String getMessage();
    Exception getException();
}
