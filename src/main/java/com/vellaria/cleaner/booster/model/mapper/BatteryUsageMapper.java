package com.vellaria.cleaner.booster.model.mapper;

import com.vellaria.cleaner.booster.model.BatteryUsageModel;
import com.vellaria.cleaner.booster.entity.BatteryEntity;

import f.a.x0.o;

import g.a.a_2;
import g.a.f_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@f_2
public final class BatteryUsageMapper {

    @a_2
    BatteryUsageMapper() {}

    /**
     * Wraps toModel in an o so the mapping can be passed as a function value.
     */
    public final o<BatteryEntity, BatteryUsageModel> entityToModel = new o<BatteryEntity, BatteryUsageModel>() {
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
        // System apps start unselected and every other app starts selected.
        batteryModel.setSelected(!entity.isSystemApp());
        return batteryModel;
    }

    public final o<Collection<BatteryEntity>, List<BatteryUsageModel>> listMapper = new o<Collection<BatteryEntity>, List<BatteryUsageModel>>() {
        @Override
        public List<BatteryUsageModel> apply(Collection<BatteryEntity> entities) {
            return toModelList(entities);
        }
    };

    /**
     * Keeps the collection's iteration order; an empty collection gives an empty list. A null
     * entity throws inside toModel.
     */
    public final List<BatteryUsageModel> toModelList(Collection<BatteryEntity> entities) {
        List<BatteryUsageModel> list = new ArrayList<>();
        BatteryUsageModel model;
        for (BatteryEntity entity : entities) {
            if ((model = toModel(entity)) != null) {
                list.add(model);
            }
        }
        return list;
    }
}
