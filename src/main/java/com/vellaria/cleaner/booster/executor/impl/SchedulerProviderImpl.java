package com.vellaria.cleaner.booster.executor.impl;

import com.vellaria.cleaner.booster.executor.SchedulerProvider;

import f.a.j0;

import g.a.a_2;
import g.a.f_2;

@f_2
public class SchedulerProviderImpl implements SchedulerProvider {

    @a_2
    SchedulerProviderImpl() {

    }

    @Override
    public j0 getScheduler(){
        // The scheduler is fetched on each call and never stored in this object.
        return f.a.s0.d.a_2.b();
    }
}
