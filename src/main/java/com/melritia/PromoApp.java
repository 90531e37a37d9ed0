package com.melritia;

/**
 * An app WeatherPromoteDialog can promote, by package name.
 */
public class PromoApp {
    public final String packageName;

    public PromoApp(String packageName) {
        this.packageName = packageName;
    }
}
