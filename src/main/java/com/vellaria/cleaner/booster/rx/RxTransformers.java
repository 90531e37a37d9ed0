package com.vellaria.cleaner.booster.rx;

import f.a.f1.b_2;
import f.a.h0;
import f.a.s0.d.a_2;

/**
 * Each transformer is one shared, stateless static lambda, handed out under an unchecked cast so
 * any element type can use it. All end with the same Y3(a_2.b()) step, and MAIN_ONLY applies only
 * that step.
 */
public class RxTransformers {

    private static final h0 IO_TO_MAIN = (h0<Object, Object>) upstream ->
            upstream.G5(b_2.a())
                    .Y3(a_2.b());

    private static final h0 COMPUTATION_TO_MAIN = (h0<Object, Object>) upstream ->
            upstream.G5(b_2.c())
                    .Y3(a_2.b());

    private static final h0 NEW_THREAD_TO_MAIN = (h0<Object, Object>) upstream ->
            upstream.G5(b_2.d())
                    .Y3(a_2.b());

    private static final h0 TRAMPOLINE_TO_MAIN = (h0<Object, Object>) upstream ->
            upstream.G5(b_2.h())
                    .Y3(a_2.b());

    private static final h0 MAIN_ONLY = (h0<Object, Object>) upstream ->
            upstream.Y3(a_2.b());

    public static <T> h0<T, T> ioToMain() {
        return IO_TO_MAIN;
    }

    public static <T> h0<T, T> computationToMain() {
        return COMPUTATION_TO_MAIN;
    }

    public static <T> h0<T, T> newThreadToMain() {
        return NEW_THREAD_TO_MAIN;
    }

    public static <T> h0<T, T> trampolineToMain() {
        return TRAMPOLINE_TO_MAIN;
    }

    public static <T> h0<T, T> mainOnly() {
        return MAIN_ONLY;
    }
}
