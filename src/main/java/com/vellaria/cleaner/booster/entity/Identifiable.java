/*
 * Lets a record expose the package name that identifies it.
 */
package com.vellaria.cleaner.booster.entity;

public interface Identifiable {

    String getPackageName();
}
