package com.vellaria.cleaner.booster.util;

public class TemperatureUtil {

    /**
     * convert fahrenheit to celsius degrees
     * @param f fahrenheit value
     * @return celsius value
     */
    public static float fahrenheitToCelsius(float f) {
        // Example: 212 F gives (212 - 32) / 1.8 = 100 C.
        return (f -32) / 1.8f;
    }

    /**
     * convert celsius degrees to fahrenheit
     * @param c celsius value
     * @return fahrenheit value
     */
    public static float celsiusToFahrenheit(float c) {
        // Inverse of fahrenheitToCelsius: 100 C gives 100 * 1.8 + 32 = 212 F.
        return c * 1.8f + 32;
    }

}
