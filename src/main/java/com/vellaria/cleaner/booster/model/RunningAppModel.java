/*
 * Describes a running app: its uid, process ids, process names, memory size and its own optional
 * ApplicationInfo. All of these are filled by setters after construction, and the pid and
 * process-name lists start empty rather than null. The package-name accessors override the
 * parent's and use the inherited packageName field.
 */
package com.vellaria.cleaner.booster.model;

import android.content.pm.ApplicationInfo;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class RunningAppModel extends SelectableAppModel{

    /**
     * Declared in this class and read and written only by the accessors below.
     */
    @Nullable
    private ApplicationInfo applicationInfo;

    @Nullable
    @Override
    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    @Override
    public void setApplicationInfo(@Nullable ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }
    /**
     * Stays 0 until setUid runs.
     */
    private int uid;

    public List<Integer> getPids() {
        return pids;
    }

    public void setPids(List<Integer> pids) {
        // Stores the caller's list reference without copying it, so later changes to that list
        // show up here. Passing null replaces the empty default.
        this.pids = pids;
    }

    private List<Integer> pids = new ArrayList<>();
    private long memorySize;
    private List<String> processList = new ArrayList<>();
    
    public RunningAppModel(String packageName, String appName) {
        super(packageName, appName);
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public long getMemorySize() {
        return memorySize;
    }

    public void setMemorySize(long memorySize) {
        this.memorySize = memorySize;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setProcessList(List<String> processList) {
        // Same as setPids: the list is shared with the caller and may be set to null.
        this.processList = processList;
    }

    public List<String> getProcessList() {
        return processList;
    }
}
