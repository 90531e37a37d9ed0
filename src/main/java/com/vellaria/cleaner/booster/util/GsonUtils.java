package com.vellaria.cleaner.booster.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <pre>
 * @desc GSON 工具类
 * </pre>
 */
public final class GsonUtils {

    /**
     * 序列化时保留值为 null 的字段
     */
    private static final Gson serializeNullsGson = createGson(true);

    /**
     * 序列化时忽略值为 null 的字段
     */
    private static final Gson defaultGson = createGson(false);

    /**
     * Throwing here means even reflective construction fails.
     */
    private GsonUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    private static Gson createGson(final boolean serializeNulls) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (serializeNulls) {
            gsonBuilder.serializeNulls();
        }

        return gsonBuilder.create();
    }

    /**
     * 转换为实体类_通过 Reader
     *
     * @param reader Reader
     * @param type   类型
     * @param <T>    泛型
     * @return 对象
     */
    public static <T> T fromJsonReader(final Reader reader, final Class<T> type) {
        // Every reader uses serializeNullsGson. The null setting only affects writing, so parsing
        // is the same with either instance.
        return serializeNullsGson.fromJson(reader, type);
    }

    /**
     * 转换为实体类_通过 Reader 和 type
     *
     * @param reader Reader
     * @param type   类型
     * @param <T>    泛型
     * @return 对象
     */
    public static <T> T fromJsonReaderType(final Reader reader, final Type type) {
        return serializeNullsGson.fromJson(reader, type);
    }

    /**
     * 转换为实体类_通过 Json
     *
     * @param json json数据
     * @param type 类型
     * @param <T>  泛型
     * @return 对象
     */
    public static <T> T fromJsonString(final String json, final Class<T> type) {
        return serializeNullsGson.fromJson(json, type);
    }

    /**
     * 转换为实体类_通过 Json
     *
     * @param json json数据
     * @param type 类型
     * @param <T>  泛型
     * @return 对象
     */
    public static <T> T fromJsonStringType(final String json, final Type type) {
        return serializeNullsGson.fromJson(json, type);
    }


    public static <T> List<T> fromJsonArray(String json, Class<T[]> clazz) {
        List<T> list = new ArrayList<T>();
        // Null or empty input returns an empty, modifiable list without parsing.
        if (!TextUtils.isEmpty(json)) {
            try {
                T[] array = serializeNullsGson.fromJson(json, clazz);
                list.addAll(Arrays.asList(array));
            } catch (JsonSyntaxException e) {
                // Malformed JSON is printed and swallowed, and the caller gets the empty list.
                e.printStackTrace();
            }
        }
        return list;
    }


    /**
     * 获取序列化 null 字段的 Gson
     *
     * @return Gson
     */
    public static Gson getSerializingGson() {
        return getGson(true);
    }

    /**
     * Both instances are built once and shared. A created Gson can be used from any thread.
     */
    public static Gson getGson(final boolean serializeNulls) {
        return serializeNulls ? serializeNullsGson : defaultGson;
    }


    /**
     * 转换为json字符串（兼容null）
     *
     * @param object 任意对象
     * @return Json字符串
     */
    public static String toJson2(final Object object) {
        return toJsonOptionalNulls(object, true);
    }


    /**
     * 获取转换的Json字符串
     *
     * @param object        任意对象
     * @param serializeNull 是否序列化为null
     * @return Json字符串
     */
    public static String toJsonOptionalNulls(final Object object, final boolean serializeNull) {
        // For an object whose name field is null, true gives {"name":null} and false gives {}.
        return (serializeNull ? serializeNullsGson : defaultGson).toJson(object);
    }
}
