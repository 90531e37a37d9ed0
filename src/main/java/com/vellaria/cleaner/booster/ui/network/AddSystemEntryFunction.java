package com.vellaria.cleaner.booster.ui.network;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Stream step that may prepend the "System" row, then passes the same list on.
 */
public final class AddSystemEntryFunction implements Function {
    public final NetworkStatsViewModel viewModel;

    public AddSystemEntryFunction(NetworkStatsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object list) {
        viewModel.insertSystemEntry((List) list);

        return list;
    }
}
