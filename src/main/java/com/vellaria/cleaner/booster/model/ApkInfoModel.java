/*
 * Represents one APK file on storage as a selectable junk item with clear type 1, offering its
 * single path for deletion. File size and name are read once at construction. A missing file gives
 * size 0 and a null name. The package name is set afterwards through its setter. writeToParcel and
 * the Parcel constructor share one field order, so any change to one has to be made in the other
 * as well.
 */
package com.vellaria.cleaner.booster.model;

import android.content.pm.ApplicationInfo;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class ApkInfoModel implements ModelContracts.JunkItem, Parcelable {

    public final String apkPath;

    public final long apkSize;

    public final String fileName;

    @Nullable
    @Override
    public ApplicationInfo applicationInfo() {
        return applicationInfo;
    }

    public final ApplicationInfo applicationInfo;

    private boolean isSelected = false;

    public ApkInfoModel(String apkPath, ApplicationInfo applicationInfo) {
        this.apkPath = apkPath;
        this.applicationInfo = applicationInfo;
        File file = new File(apkPath);
        // Checked only here. Later deletion or growth of the file does not update apkSize or
        // fileName.
        if (file.exists()) {
            apkSize = file.length();
            fileName = file.getName();
        } else {
            apkSize = 0;
            fileName = null;
        }
    }

    @Override
    public List<String> filePaths() {
        // Returns a fixed-size one-element list, so callers cannot add or remove paths from it.
        return Arrays.asList(apkPath);
    }

    @Override
    public String getName() {
        return fileName;
    }

    @Override
    public long size() {
        return apkSize;
    }

    @Override
    public int getIconDrawable() {
        // Uses the platform's generic app icon, not the icon inside the APK.
        return android.R.drawable.sym_def_app_icon;
    }

    @Override
    public int clearType() {
        // The value 1 marks an APK file. Installed and virus apps use 0, path groups 2 and large
        // files 10.
        return 1;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void switchSelect() {
        isSelected = !isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    private String packageName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.apkPath);
        dest.writeLong(this.apkSize);
        dest.writeString(this.fileName);
        dest.writeParcelable(this.applicationInfo, flags);
        // Booleans are stored as one byte, and any nonzero byte reads back as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.packageName);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. Size and name come from the
     * parcel, so the file is not checked again.
     */
    protected ApkInfoModel(Parcel in) {
        this.apkPath = in.readString();
        this.apkSize = in.readLong();
        this.fileName = in.readString();
        // Passes ApplicationInfo's class loader so the nested parcelable can be rebuilt.
        this.applicationInfo = in.readParcelable(ApplicationInfo.class.getClassLoader());
        this.isSelected = in.readByte() != 0;
        this.packageName = in.readString();
    }

    public static final Parcelable.Creator<ApkInfoModel> CREATOR = new Parcelable.Creator<ApkInfoModel>() {
        @Override
        public ApkInfoModel createFromParcel(Parcel source) {
            return new ApkInfoModel(source);
        }

        @Override
        public ApkInfoModel[] newArray(int size) {
            return new ApkInfoModel[size];
        }
    };
}
