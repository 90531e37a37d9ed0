/*
 * Stream step that ignores its input, such as an interval tick, and emits the one list it holds.
 */
package com.vellaria.cleaner.booster.ui.network;

import io.reactivex.functions.Function;

import java.util.List;

public final class ReturnListFunction implements Function {
    public final List list;

    public ReturnListFunction(List list) {
        this.list = list;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        return list;
    }
}
