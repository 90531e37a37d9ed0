/*
 * Checked exception that has no message or cause; only its type sets it apart.
 */
package com.vellaria.cleaner.booster.error.exception;

public class UnknownException extends Exception {
}
