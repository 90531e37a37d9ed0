package com.vellaria.cleaner.booster.rx.operators;

import f.a.b0;
import f.a.g0;
import f.a.h0;

public class SingletonTransformer<T> implements h0<T, T> {
    /**
     * The single instance is shared by every caller and every element type.
     */
    private static final SingletonTransformer INSTANCE = new SingletonTransformer();

    public static <T> SingletonTransformer<T> getInstance() {
        // The unchecked cast is harmless because the class has no fields that depend on T.
        return (SingletonTransformer<T>) INSTANCE;
    }

    @Override
    public g0<T> b(b0<T> upstream) {
        return upstream.c4(b0.b2());
    }
}
