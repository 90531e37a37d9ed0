/*
 * Passes each installed-app model through InstalledAppsLoader.applyBoostSelection with the two
 * package sets fixed at construction, then hands on the same model instance, so it can serve as an
 * RxJava map stage.
 */
package com.vellaria.cleaner.booster.scan;

import com.vellaria.cleaner.booster.model.InstalledAppModel;

import io.reactivex.functions.Function;

import java.util.Set;

public final class AppFilterFunction implements Function<InstalledAppModel, InstalledAppModel> {
	public final Set addedPackages;
	public final Set removedPackages;
	
	public AppFilterFunction(Set addedPackages, Set removedPackages) {
		this.addedPackages = addedPackages;
		this.removedPackages = removedPackages;
	}
	
	@Override
	public final InstalledAppModel apply(InstalledAppModel model) throws Exception {
		InstalledAppsLoader.applyBoostSelection(this.addedPackages, this.removedPackages, model);
		return model;
	}
}
