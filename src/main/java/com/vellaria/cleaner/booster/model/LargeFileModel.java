/*
 * Wraps a media record as an unselected junk item with clear type 10 for large-file cleanup. The
 * display name and a one-path list are derived from path at construction, while size comes from
 * the MediaInfoModel field. Parcelling writes the parent's fields first and then name and paths,
 * and the Parcel constructor reads them back in that same order.
 */
package com.vellaria.cleaner.booster.model;

import android.content.pm.ApplicationInfo;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.vellaria.cleaner.R;

import java.util.Collections;
import java.util.List;

public class LargeFileModel extends MediaInfoModel implements ModelContracts.JunkItem {


    private String name;

    private List<String> filePaths;
    
    public LargeFileModel(int type, long id, String path, long size, long createData, long modifiedData, String mimeType) {
        super(type, id, path, size, createData, modifiedData, mimeType);

        // A null or empty path leaves both name and filePaths null, so callers of filePaths() and
        // getName() must allow null.
        if (!TextUtils.isEmpty(path)) {
            name = FileUtils.getFileName(path);
            // singletonList is immutable, so the path list cannot be changed afterwards.
            filePaths = Collections.singletonList(path);
        }
        // New large files start unselected.
        setSelected(false);
    }



    @Override
    public List<String> filePaths() {
        return filePaths;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public long size() {
        return size;
    }

    @Override
    public int getIconDrawable() {
        return R.drawable.ico_junk_finder;
    }

    @Nullable
    @Override
    public ApplicationInfo applicationInfo() {
        return null;
    }


    @Override
    public int clearType() {
        return 10;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPath() {
        return path;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must come first because the Parcel constructor calls super(in)
        // before reading name and paths.
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeStringList(this.filePaths);
    }

    protected LargeFileModel(Parcel in) {
        super(in);
        this.name = in.readString();
        this.filePaths = in.createStringArrayList();
    }

    /**
     * This field hides MediaInfoModel.CREATOR, so unparcelling through LargeFileModel.CREATOR
     * restores the subclass with its name and paths.
     */
    public static final Parcelable.Creator<LargeFileModel> CREATOR = new Parcelable.Creator<LargeFileModel>() {
        @Override
        public LargeFileModel createFromParcel(Parcel source) {
            return new LargeFileModel(source);
        }

        @Override
        public LargeFileModel[] newArray(int size) {
            return new LargeFileModel[size];
        }
    };
}
