/*
 * Stream step that has the view model fill in each app's upload and download speed on the incoming
 * list, then passes that same list on.
 */
package com.vellaria.cleaner.booster.ui.network;

import io.reactivex.functions.Function;

import java.util.List;

final public class ComputeSpeedFunction implements Function {
    public final NetworkStatsViewModel viewModel;

    public ComputeSpeedFunction(NetworkStatsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object list) {
        viewModel.computeSpeeds((List) list);

        return list;
    }
}
