/*
 * The three states a Resource can report: success, error or loading.
 */
package com.vellaria.cleaner.booster.model;

public enum ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING
}
