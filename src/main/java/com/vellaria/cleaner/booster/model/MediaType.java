/*
 * Limits an annotated int to the four codes below. With SOURCE retention, lint checks it and
 * nothing of it remains after compilation.
 */
package com.vellaria.cleaner.booster.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The kind of a media file record (MediaInfoModel.type).
 */
@IntDef({MediaType.IMAGE, MediaType.VIDEO, MediaType.AUDIO, MediaType.FILE})
@Retention(RetentionPolicy.SOURCE)
public @interface MediaType {
    int IMAGE = 0;
    int VIDEO = 1;
    int AUDIO = 2;
    int FILE = 3;
}
