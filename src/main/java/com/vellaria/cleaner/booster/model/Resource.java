/*
 * Immutable holder pairing a ResourceStatus with optional data and an optional message. The static
 * factories fix the status; only error sets a message, while success and loading leave it null.
 */
package com.vellaria.cleaner.booster.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Wraps data together with its loading status and a message.
 * @param <T> the type of the wrapped data
 */

public class Resource<T> {
    @NonNull
    public final ResourceStatus status;
    @Nullable
    public final T data;
    @Nullable
    public final String message;
    public Resource(@NonNull ResourceStatus status, @Nullable T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(ResourceStatus.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String msg, @Nullable T data) {
        return new Resource<>(ResourceStatus.ERROR, data, msg);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(ResourceStatus.LOADING, data, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // Resource.
        if (o == null || getClass() != o.getClass()) return false;

        Resource<?> resource = (Resource<?>) o;

        if (status != resource.status) return false;
        // Message and data are compared null-safely, and two nulls count as equal.
        if (message != null ? !message.equals(resource.message) : resource.message != null)
            return false;
        return data != null ? data.equals(resource.data) : resource.data == null;

    }

    @Override
    public int hashCode() {
        // Status is hashed without a null check, relying on its @NonNull contract; a null message
        // or null data counts as 0.
        int result = status.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the status, the quoted message and the data, for example Resource{status=LOADING,
        // message='null', data=null} for loading(null).
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
