/*
 * Turns running-app entities into RunningAppModel objects, singly or as a list, and also exposes
 * both conversions as RxJava Function values. Each model copies the uid, memory size,
 * ApplicationInfo, pid list and process list. A model is pre-selected unless its entity is a
 * system app.
 */
package com.vellaria.cleaner.booster.model.mapper;

import com.vellaria.cleaner.booster.model.RunningAppModel;
import com.vellaria.cleaner.booster.entity.RunningAppEntity;

import io.reactivex.functions.Function;

import javax.inject.Inject;
import javax.inject.Singleton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Singleton
public final class RunningAppMapper {

    @Inject
    RunningAppMapper() {}

    /**
     * Wraps toModel in a Function so the mapping can be passed as a function value.
     */
    public final Function<RunningAppEntity, RunningAppModel> entityToModel = new Function<RunningAppEntity, RunningAppModel>() {
        @Override
        public RunningAppModel apply(RunningAppEntity entity) {
            return toModel(entity);
        }
    };

    public final RunningAppModel toModel(RunningAppEntity entity) {
        RunningAppModel model = new RunningAppModel(entity.getPackageName(),entity.getAppName());
        model.setApplicationInfo(entity.getApplicationInfo());
        model.setMemorySize(entity.getMemorySize());
        model.setUid(entity.getUid());
        // Hands over the entity's live pid list, and the process list below goes the same way;
        // this mapper makes no copy of either.
        model.setPids(entity.getPids());
        // User apps start selected and system apps do not; an entity lacking ApplicationInfo
        // counts as a user app.
        model.setSelected(!entity.isSystemApp());
        model.setProcessList(entity.getProcessList());
        return model;
    }

    public final Function<Collection<RunningAppEntity>, List<RunningAppModel>> listMapper = new Function<Collection<RunningAppEntity>, List<RunningAppModel>>() {
        @Override
        public List<RunningAppModel> apply(Collection<RunningAppEntity> entities) {
            return toModelList(entities);
        }
    };

    public final List<RunningAppModel> toModelList(Collection<RunningAppEntity> entities) {
        List<RunningAppModel> list = new ArrayList<>();
        RunningAppModel model;
        for (RunningAppEntity entity : entities) {
            // toModel never returns null, so every entity is kept, in the collection's iteration
            // order.
            if ((model = toModel(entity)) != null) {
                list.add(model);
            }
        }
        return list;
    }
}
