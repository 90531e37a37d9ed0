package com.vellaria.cleaner.booster.util;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;

/**
 * Note : utils for java.util.Objects class
 */
public class ObjectUtils {
    /**
     * An AssertionError blocks reflective construction as well.
     */
    private ObjectUtils() {
        throw new AssertionError("No java.util.Objects instances for you!");
    }

    /**
     * apply comparator after checking for referential equality
     * @param <T> reference type
     * @param c1 first comparee
     * @param c2 second comparee
     * @param comparator determines ordering
     * @return &lt;0 ; 0 ; &gt;0
     */
    public static <T> int compare(T c1, T c2, Comparator<? super T> comparator) {
        // Note: Comparator.Compare() specification also requires == equality
        return (c1 == c2) ? 0 : comparator.compare(c1, c2);
    }

    /**
     * see {@link Objects#equals(Object, Object)}, checks referential equality
     *  before delegating to <code>equals(Object)</code>.
     * @param o1 first object
     * @param o2 second object
     * @return true if o1 == o2, or o1 is non-null and equals o2, otherwise false
     */
    public static boolean equals(Object o1, Object o2) {
        // Only o1.equals is consulted. A null o1 equals only a null o2, and an asymmetric equals
        // can answer differently when the arguments are swapped.
        return (   (o1 == o2)
                || (o1 != null) && (o1.equals(o2))
        );
    }

    /**
     * @see Arrays#hashCode(Object[])
     * @param objects values to hash
     * @return combined hash code of the values
     */
    public static int hashValues(Object ... objects) {
        // Argument order counts and null elements hash as 0, so hashValues(a, b) and hashValues(b,
        // a) usually differ.
        return Arrays.hashCode(objects);
    }

    /**
     * @see java.util.Objects#hashCode(Object)
     * @param o x
     * @return o.hashCode() or {@code 0} if {@code o == null}.
     */
    public static int hashCodeSafe(Object o) { return o != null ? o.hashCode() : 0; }

    /**
     * @see Objects#requireNonNull(Object)
     * @param o x
     * @param <T> generic
     * @return {@code x} after checking for null.
     * @exception NullPointerException if {@code x == null}.
     */
    public static <T> T requireNonNull(T o) {
        // Throws NullPointerException with no message.
        return Objects.requireNonNull(o);
    }

    /**
     * @see Objects#requireNonNull(Object, String)
     * @param o x
     * @param <T> generic
     * @return {@code x} after checking for null.
     * @exception NullPointerException if {@code x == null}.
     */
    public static <T> T requireNonNullWithMessage(T o, String errorMessage) {
        // errorMessage becomes the exception's message.
        return Objects.requireNonNull(o, errorMessage);
    }


    /**
     * @param o obj
     * @return <code>String.valueOf(o)</code>.
     * @see java.util.Objects#toString(Object)
     * @see java.util.Objects#toString(Object, String)
     */
    public static String stringValueOf(Object o) { return String.valueOf(o); }

    /**
     * @param o x
     * @param nullDefault returned when {@code o == null}.
     * @return {@code o.toString()} or {@code nullDefault} when {@code o == null}.
     * @see java.util.Objects#toString(Object, String)
     */
    public static String toStringOrDefault(Object o, String nullDefault) {
        // Unlike stringValueOf, which turns null into "null", this returns nullDefault, and that
        // may itself be null.
        return o != null ? o.toString() : nullDefault;
    }

    /**
     * @see java.util.Objects#isNull(Object)
     * @param o obj
     * @return true if o == null
     */
    public static boolean isNull(Object o) { return (null == o); }

    /**
     * @see java.util.Objects#nonNull(Object)
     * @param o obj
     * @return true if o != null
     */
    public static boolean nonNull(Object o) { return null != o; }
}
