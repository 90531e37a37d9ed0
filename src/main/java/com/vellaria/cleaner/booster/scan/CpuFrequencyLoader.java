/*
 * Reads per-core CPU clock data from sysfs and emits it once as a list of CpuInfo. buildObservable
 * asks collectCpuFrequencies for one entry per available processor. Each entry combines the
 * current frequency, read fresh every time, with the min/max range, which is read once per core
 * and kept in frequencyCache for later subscriptions on the same instance. A cancelled flag set by
 * disposal suppresses the result but not the completion.
 */
package com.vellaria.cleaner.booster.scan;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.executor.SchedulerProvider;
import com.vellaria.cleaner.booster.model.CpuInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

import javax.inject.Inject;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class CpuFrequencyLoader extends UseCase<List<CpuInfo>, Void> {

    /**
     * Reset to false at each subscription and set by dispose. It is checked only after all cores
     * have been read.
     */
    private boolean cancelled;

    /**
     * Maps a core index to its (min, max) range in MHz. An entry is stored only when both range
     * files parse, so a core whose range read fails is tried again next time.
     */
    private Map<Integer, Pair<Long, Long>> frequencyCache = new HashMap<>();

    @Inject
    CpuFrequencyLoader(BoosterExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    private List<CpuInfo> collectCpuFrequencies() {
        int numCpus = getProcessorCount();
        List<CpuInfo> frequencies = new ArrayList<>();

        // Cores are numbered 0 to n-1 from the processor count. A core whose entry comes back null
        // is skipped, so the list can be shorter than the count.
        for (int i =0 ;i < numCpus; i++) {
            CpuInfo freq = readCoreFrequency(i);
            if (freq != null) {
                frequencies.add(freq);
            }
        }

        return frequencies;
    }

    private int countCpuDirectories() {
        File dir = new File("/sys/devices/system/cpu/");
        File[] files = dir.listFiles((dir1, name) -> Pattern.matches("cpu[0-9]+", name));

        return files != null ? files.length : 0;
    }

    public static int getProcessorCount() {
        return Runtime.getRuntime().availableProcessors();
    }


    @Nullable
    private CpuInfo readCoreFrequency(int core) {
        String path = "/sys/devices/system/cpu/cpu" + core + "/cpufreq/scaling_cur_freq";
        long freq = 0;
        try (RandomAccessFile reader = new RandomAccessFile(path, "r")) {
            // sysfs reports kHz, and dividing by 1000 gives MHz, e.g. 1804800 becomes 1804. If
            // this read fails, freq stays 0 and the entry is still built with a current frequency
            // of 0.
            freq = Long.valueOf(reader.readLine());
            freq = freq / 1000;
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (frequencyCache.containsKey(core)) {
                return new CpuInfo(core, freq, frequencyCache.get(core).first, frequencyCache.get(core).second);
            }
            Pair<Long, Long> freqRange = readCoreFrequencyRange(core);
            if (freqRange != null) {
                return new CpuInfo(core, freq, freqRange.first, freqRange.second);
            } else {
                // Without a readable range the entry still appears, with min and max of 0.
                return new CpuInfo(core, freq, 0, 0);
            }
        } catch (Exception e) {

        }

        return null;
    }

    @Nullable
    private Pair<Long, Long> readCoreFrequencyRange(int core) {
        String minPath = "/sys/devices/system/cpu/cpu" + core + "/cpufreq/cpuinfo_min_freq";
        String maxPath = "/sys/devices/system/cpu/cpu" + core + "/cpufreq/cpuinfo_max_freq";
        try (RandomAccessFile minReader = new RandomAccessFile(minPath, "r");
             RandomAccessFile maxReader = new RandomAccessFile(maxPath, "r")) {
            // Both files must parse. If either fails, nothing is cached and null is returned.
            long min = Long.valueOf(minReader.readLine());
            min = min / 1000;
            minReader.close();

            long max = Long.valueOf(maxReader.readLine());
            max = max / 1000;
            maxReader.close();
            Pair<Long, Long> freqRange = new Pair<>(min, max);
            frequencyCache.put(core, freqRange);

            return freqRange;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    Observable<List<CpuInfo>> buildObservable(Void aVoid) {


        return new Observable<List<CpuInfo>>() {
            @Override
            protected void subscribeActual(Observer<? super List<CpuInfo>> observer) {

                cancelled = false;
                observer.onSubscribe(new MainThreadDisposable() {
                    @Override
                    protected void onDispose() {
                        cancelled = true;
                    }
                });

                // Reading happens synchronously inside subscribe, on whichever thread the
                // subscription runs.
                List<CpuInfo> frequencies = collectCpuFrequencies();
                if (!cancelled) {
                    observer.onNext(frequencies);
                }
                // onComplete is sent even when disposal suppressed onNext.
                observer.onComplete();

            }
        };
    }
}
