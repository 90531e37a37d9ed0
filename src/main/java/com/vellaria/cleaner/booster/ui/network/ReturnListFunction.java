package com.vellaria.cleaner.booster.ui.network;

import f.a.x0.o;

import java.util.List;

/**
 * Ignores its input and always returns the list given at construction.
 */
public final class ReturnListFunction implements o {
    public final List list;

    public ReturnListFunction(List list) {
        this.list = list;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        return list;
    }
}
