/*
 * Adds a process time to a running-app record; building one from a RunningAppEntity shares that
 * record's pid and process lists, and process time starts at zero.
 */
package com.vellaria.cleaner.booster.entity;

public class BatteryEntity extends RunningAppEntity {


    private long processTime;

    public BatteryEntity(RunningAppEntity otherEntity) {
        super(otherEntity);
    }

    public long getProcessTime() {
        return processTime;
    }

    public void setProcessTime(long processTime) {
        this.processTime = processTime;
    }
}
