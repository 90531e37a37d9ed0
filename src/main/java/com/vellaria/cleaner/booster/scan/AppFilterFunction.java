package com.vellaria.cleaner.booster.scan;

import com.vellaria.cleaner.booster.model.InstalledAppModel;

import io.reactivex.functions.Function;

import java.util.Set;

/**
 * Passes both package sets and the model to InstalledAppsLoader, then returns the same model
 * instance it received.
 */
public final class AppFilterFunction implements Function<InstalledAppModel, InstalledAppModel> {
	public final Set excludedPackages;
	public final Set allowedPackages;
	
	public AppFilterFunction(Set excludedPackages, Set allowedPackages) {
		this.excludedPackages = excludedPackages;
		this.allowedPackages = allowedPackages;
	}
	
	@Override
	public final InstalledAppModel apply(InstalledAppModel model) throws Exception {
		InstalledAppsLoader.applyBoostSelection(this.excludedPackages, this.allowedPackages, model);
		return model;
	}
}
