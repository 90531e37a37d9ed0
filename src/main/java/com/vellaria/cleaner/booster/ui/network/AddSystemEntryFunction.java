package com.vellaria.cleaner.booster.ui.network;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Stream step that may prepend the "System" row, then passes a copy of the list on, so the UI never
 * holds the list that the next tick changes.
 */
public final class AddSystemEntryFunction implements Function {
    public final NetworkStatsViewModel viewModel;

    public AddSystemEntryFunction(NetworkStatsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object list) {
        viewModel.insertSystemEntry((List) list);

        return new ArrayList<>((List) list);
    }
}
