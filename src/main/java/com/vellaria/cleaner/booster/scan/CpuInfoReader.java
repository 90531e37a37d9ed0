/*
 * Parses /proc/cpuinfo into a list of key/value pairs and emits it once per subscription.
 * findCpuInfo builds on that list to pick out the entries for one key. When the file yields no
 * match, it falls back to a single pair carrying Build.CPU_ABI.
 */
package com.vellaria.cleaner.booster.scan;

import android.os.Build;
import android.util.Pair;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.vellaria.cleaner.booster.util.CapitalizeUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * read from /proc/cpuinfo
 */

public class CpuInfoReader extends Observable<List<Pair<String, String>>> {
    private boolean cancelled = false;

    /**
     * Lines whose trimmed key is one of these are dropped. The comparison is case-sensitive.
     */
    private List<String> ignoredKeys = Arrays.asList("processor", "BogoMIPS");

    public static CpuInfoReader create() {
        return new CpuInfoReader();
    }


    public static Observable<Pair<String, String>> findCpuInfo(String key) {
        // Keys were capitalized when parsed, but the match ignores case, so callers can pass the
        // raw key. Every matching line is emitted, e.g. one per core. The default pair, with an
        // empty key, is used only when nothing matches.
        return new CpuInfoReader().flatMapIterable(list -> list)
                .filter(p -> p.first.equalsIgnoreCase(key))
                .defaultIfEmpty(new Pair<>("", Build.CPU_ABI));
    }


    @Override
    protected void subscribeActual(Observer<? super List<Pair<String, String>>> observer) {
        observer.onSubscribe(new MainThreadDisposable()  {
            @Override
            protected void onDispose() {
                cancelled = true;
            }
        });
        List<Pair<String, String>> entries = new ArrayList<>();

        File cpuInfo = new File("/proc/cpuinfo");
        if (cpuInfo.exists()) {
            try {
                BufferedReader br = new BufferedReader(new FileReader(cpuInfo));
                String line = br.readLine();
                while (line != null) {
                    String[] parts = line.split(":");
                    // Only lines that split into exactly two parts are kept, so a line with no
                    // colon or with a colon inside the value is skipped. Commas in the value
                    // become line breaks.
                    if (parts.length == 2 && !ignoredKeys.contains(parts[0].trim())) {
                        entries.add(new Pair<>(CapitalizeUtil.capitalize(parts[0].trim()), parts[1].trim().replace(",", "\r\n")));
                    }
                    line = br.readLine();
                }
                br.close();
            } catch (Exception e) {
                // A read error is logged and reported, and whatever entries were parsed before it
                // are still emitted.
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        // Once disposed, the flag stays set on this instance. Completion is still signalled.
        if (!cancelled) {
            observer.onNext(entries);
        }
        observer.onComplete();
    }
}
