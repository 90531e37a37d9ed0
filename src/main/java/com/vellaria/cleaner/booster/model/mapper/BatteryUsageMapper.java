/*
 * Converts battery entities into BatteryUsageModel objects, one at a time or as a whole list, and
 * exposes both conversions as RxJava Function values for operators such as map. Each model is
 * built from the entity's package name, app name, process time and ApplicationInfo. A model starts
 * out selected only when its entity is not a system app.
 */
package com.vellaria.cleaner.booster.model.mapper;

import com.vellaria.cleaner.booster.model.BatteryUsageModel;
import com.vellaria.cleaner.booster.entity.BatteryEntity;

import io.reactivex.functions.Function;

import javax.inject.Inject;
import javax.inject.Singleton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Singleton
public final class BatteryUsageMapper {

    @Inject
    BatteryUsageMapper() {}

    /**
     * Wraps toModel in a Function so the mapping can be passed as a function value.
     */
    public final Function<BatteryEntity, BatteryUsageModel> entityToModel = new Function<BatteryEntity, BatteryUsageModel>() {
        @Override
        public BatteryUsageModel apply(BatteryEntity entity) {
            return toModel(entity);
        }
    };

    public final BatteryUsageModel toModel(BatteryEntity entity) {
        BatteryUsageModel batteryModel = new BatteryUsageModel(entity.getPackageName(),entity.getAppName());
        batteryModel.setProcessTime(entity.getProcessTime());
        batteryModel.setApplicationInfo(entity.getApplicationInfo());
        batteryModel.setAppName(entity.getAppName());
        // Pre-selects user apps and leaves system apps unselected; an entity without
        // ApplicationInfo counts as non-system and is therefore selected.
        batteryModel.setSelected(!entity.isSystemApp());
        return batteryModel;
    }

    /**
     * Lets a whole collection be mapped in one step; a null collection throws NullPointerException
     * when the loop starts.
     */
    public final Function<Collection<BatteryEntity>, List<BatteryUsageModel>> listMapper = new Function<Collection<BatteryEntity>, List<BatteryUsageModel>>() {
        @Override
        public List<BatteryUsageModel> apply(Collection<BatteryEntity> entities) {
            return toModelList(entities);
        }
    };

    public final List<BatteryUsageModel> toModelList(Collection<BatteryEntity> entities) {
        List<BatteryUsageModel> list = new ArrayList<>();
        BatteryUsageModel model;
        for (BatteryEntity entity : entities) {
            // toModel never returns null, so this test keeps every entity; the list follows the
            // collection's iteration order and is empty for an empty collection.
            if ((model = toModel(entity)) != null) {
                list.add(model);
            }
        }
        return list;
    }
}
