/*
 * Compile-time constants for this build: a debug flag, a package name string and the build type.
 */
package app.billing;

public final class BillingConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.vellaria.billing";
    public static final String BUILD_TYPE = "release";
}
