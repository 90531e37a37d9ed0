/*
 * Holds one media file's type, id, path, size, creation and modification times and MIME type, all
 * fixed at construction. It also carries a selection flag, a source hash string and an average
 * pixel proportion that are set later. Equality and hashing use only id and path, so selection and
 * the later fields never affect set or map membership. The Parcel format fixes the field order,
 * and LargeFileModel extends it by calling the parent first.
 */
package com.vellaria.cleaner.booster.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vellaria.cleaner.booster.util.ObjectUtils;

public class MediaInfoModel implements Cloneable, ModelContracts.Selectable, Parcelable {

    @MediaType
    public final int type;

    public final long id;

    public final String path;

    public final long size;

    public final long createData;

    public final long modifiedData;

    public final String mimeType;

    /**
     * Unselected by default.
     */
    private boolean isSelected = false;

    private String sourceHashCode;

    private int avgPixsProportion;

    public MediaInfoModel(int type, long id, String path, long size, long createData, long modifiedData, String mimeType) {
        this.type = type;
        this.id = id;
        this.path = path;
        this.size = size;
        this.createData = createData;
        this.modifiedData = modifiedData;
        this.mimeType = mimeType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses instanceof, so a LargeFileModel and a MediaInfoModel with the same id and path are
        // equal.
        if (!(obj instanceof MediaInfoModel)) {
            return false;
        }
        MediaInfoModel mediaInfo = (MediaInfoModel) obj;
        // Example: two records with id 7 and the same path are equal even when their sizes or
        // selection differ.
        return this.id == mediaInfo.id && ObjectUtils.equals(this.path, mediaInfo.path);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal records always get equal hash
        // codes.
        return ObjectUtils.hashValues(id, path);
    }

    @Override
    public boolean isSelected() {
        return this.isSelected;
    }

    @Override
    public void switchSelect() {
        isSelected = !isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getAvgPixsProportion() {
        return avgPixsProportion;
    }

    public void setAvgPixsProportion(int avgPixsProportion) {
        this.avgPixsProportion = avgPixsProportion;
    }

    public String getSourceHashCode() {
        return sourceHashCode;
    }

    public void setSourceHashCode(String sourceHashCode) {
        this.sourceHashCode = sourceHashCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format. The Parcel constructor reads in the same order, and
     * subclasses append their own fields after this call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeLong(this.id);
        dest.writeString(this.path);
        dest.writeLong(this.size);
        dest.writeLong(this.createData);
        dest.writeLong(this.modifiedData);
        dest.writeString(this.mimeType);

        dest.writeString(this.sourceHashCode);
        dest.writeInt(this.avgPixsProportion);
        // Stored as one byte, and any nonzero byte reads back as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    // Copies only the constructor fields; hash code, pixel proportion and selection are not carried over
    @Override
    public MediaInfoModel clone() {
        // Builds a plain MediaInfoModel directly instead of calling super.clone(), so cloning a
        // LargeFileModel returns its parent type.
        return new MediaInfoModel(type, id, path, size, createData, modifiedData, mimeType);
    }

    /**
     * Must match the write order exactly, because one misplaced read shifts every value after it.
     */
    protected MediaInfoModel(Parcel in) {
        this.type = in.readInt();
        this.id = in.readLong();
        this.path = in.readString();
        this.size = in.readLong();
        this.createData = in.readLong();
        this.modifiedData = in.readLong();
        this.mimeType = in.readString();
        this.sourceHashCode = in.readString();
        this.avgPixsProportion = in.readInt();
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MediaInfoModel> CREATOR = new Parcelable.Creator<MediaInfoModel>() {
        @Override
        public MediaInfoModel createFromParcel(Parcel source) {
            return new MediaInfoModel(source);
        }

        @Override
        public MediaInfoModel[] newArray(int size) {
            return new MediaInfoModel[size];
        }
    };
}
