/*
 * Converts installed-app entities into InstalledAppModel objects, singly or as a list, with both
 * conversions also offered as RxJava Function values. The model receives the package name and app
 * name through its constructor. ApplicationInfo, size, version name, last update time and APK size
 * are copied across through setters.
 */
package com.vellaria.cleaner.booster.model.mapper;

import com.vellaria.cleaner.booster.model.InstalledAppModel;
import com.vellaria.cleaner.booster.entity.InstalledAppEntity;

import io.reactivex.functions.Function;

import javax.inject.Inject;
import javax.inject.Singleton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Singleton
public final class InstalledAppMapper {

    @Inject
    InstalledAppMapper() {}

    /**
     * Wraps toModel in a Function so the mapping can be passed as a function value.
     */
    public final Function<InstalledAppEntity, InstalledAppModel> entityToModel = new Function<InstalledAppEntity, InstalledAppModel>() {
        @Override
        public InstalledAppModel apply(InstalledAppEntity entity) {
            return toModel(entity);
        }
    };

    public final InstalledAppModel toModel(InstalledAppEntity entity) {
        // Passes the same two fields that InstalledAppEntity uses for equality and hashing.
        InstalledAppModel model = new InstalledAppModel(entity.getPackageName(),entity.getAppName());
        model.setApplicationInfo(entity.getApplicationInfo());
        model.setSize(entity.getSize());
        model.setVersionName(entity.getVersionName());
        model.setLastUpdateTime(entity.getLastUpdateTime());
        model.setApkSize(entity.getApkSize());
        return model;
    }

    /**
     * Maps a whole collection in one step; a null collection throws NullPointerException when the
     * loop starts.
     */
    public final Function<Collection<InstalledAppEntity>, List<InstalledAppModel>> listMapper = new Function<Collection<InstalledAppEntity>, List<InstalledAppModel>>() {
        @Override
        public List<InstalledAppModel> apply(Collection<InstalledAppEntity> entities) {
            return toModelList(entities);
        }
    };

    public final List<InstalledAppModel> toModelList(Collection<InstalledAppEntity> entities) {
        List<InstalledAppModel> list = new ArrayList<>();
        InstalledAppModel model;
        for (InstalledAppEntity entity : entities) {
            // toModel never returns null, so this test keeps every entity; order follows the
            // collection's iteration, and an empty collection gives an empty list.
            if ((model = toModel(entity)) != null) {
                list.add(model);
            }
        }
        return list;
    }
}
