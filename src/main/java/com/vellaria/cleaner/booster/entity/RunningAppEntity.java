/*
 * Collects what is known about one running app: its uid, its package name, the pids and process
 * names gathered through addProcess, its memory size and an optional ApplicationInfo. addProcess
 * keeps pids and processList parallel, so the nth pid belongs to the nth name, and it ignores a
 * pid that is already recorded. The copy constructor shares the source's lists, so a process added
 * through either record shows up in both. Equality and hashing use the package name alone.
 */
package com.vellaria.cleaner.booster.entity;

import android.content.pm.ApplicationInfo;

import androidx.annotation.Nullable;

import androidx.core.util.ObjectsCompat;

import java.util.ArrayList;
import java.util.List;

public class RunningAppEntity implements Identifiable {


    private int uid;
    private String packageName;
    /**
     * Parallel to processList: index i in both lists describes the same process, which is why the
     * two lists only ever grow together in addProcess.
     */
    private List<Integer> pids = new ArrayList<>();
    private List<String> processList = new ArrayList<>();
    private long memorySize;
    private String appName;
    @Nullable
    private ApplicationInfo applicationInfo;


    public RunningAppEntity(int uid, String packageName) {
        this.uid = uid;
        this.packageName = packageName;
    }


    /**
     * Assigns the list references rather than copying them, so the new record and otherEntity stay
     * aliased; BatteryEntity relies on this constructor.
     */
    public RunningAppEntity(RunningAppEntity otherEntity) {
        this.uid = otherEntity.uid;
        this.packageName = otherEntity.packageName;
        this.appName = otherEntity.appName;
        this.applicationInfo = otherEntity.applicationInfo;
        this.processList = otherEntity.processList;
        this.pids = otherEntity.pids;
        this.memorySize = otherEntity.memorySize;
    }


    public void addProcess(int pid, String processName) {
        // Returns early on a pid it already holds, so neither list gains an entry and both keep
        // the same length; a new process name arriving with a known pid is dropped.
        if (pids.contains(pid)) {
            return;
        }
        pids.add(pid);
        processList.add(processName);
    }


    @Override
    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    @Nullable
    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public long getMemorySize() {
        return memorySize;
    }


    @Override
    public boolean equals(Object obj) {
        // Any RunningAppEntity subclass with the same package name counts as equal, for example a
        // BatteryEntity and the record it was copied from.
        if (obj == null || !(obj instanceof RunningAppEntity)) {
            return false;
        }

        String pkgName = ((RunningAppEntity) obj).packageName;
        // ObjectsCompat.equals accepts a null package name on either side, and two null names
        // compare equal.
        return ObjectsCompat.equals(pkgName, packageName);
    }

    /**
     * Returns the internal list itself, so a caller that adds to it changes this record and every
     * copy sharing the list.
     */
    public List<Integer> getPids() {
        return pids;
    }

    public List<String> getProcessList() {
        return processList;
    }

    public int getUid() {
        return uid;
    }

    @Override
    public int hashCode() {
        // Hashes only the package name, which keeps it consistent with equals; packageName must be
        // non-null for this call.
        return packageName.hashCode();
    }

    public boolean isSystemApp(){
        if(applicationInfo==null){
            return false;
        }
        return (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setApplicationInfo(@Nullable ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    public void setMemorySize(long memorySize) {
        this.memorySize = memorySize;
    }

    @Override
    public String toString() {
        return "RunningAppEntity{" +
                "uid=" + uid +
                ", packageName='" + packageName + '\'' +
                ", pids=" + pids +
                ", processList=" + processList +
                ", memorySize=" + memorySize +
                ", appName='" + appName + '\'' +
                ", applicationInfo=" + applicationInfo +
                '}';
    }
}
