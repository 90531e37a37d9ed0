/*
 * Upper-cases a lowercase first character, so "apple" becomes "Apple"; null, empty or other
 * strings are returned unchanged.
 */
package com.vellaria.cleaner.booster.util;

public class CapitalizeUtil {

    public static String capitalize(String word){
        if (word!= null
                && !word.isEmpty()
                && Character.isLowerCase(word.charAt(0))){
                return Character.toUpperCase(word.charAt(0)) + word.substring(1);
        }else{
            return word;
        }
    }
}
