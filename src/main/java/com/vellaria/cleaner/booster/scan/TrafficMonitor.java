/*
 * Turns the device's cumulative network byte counters into per-second deltas. Each method returns
 * an Observable ticking every 1000 ms, and its mapper reads the counter on each tick and subtracts
 * the previous reading held in its own fields. The first reading only sets that baseline, so the
 * first delta emitted is 0.
 */
package com.vellaria.cleaner.booster.scan;

import android.net.TrafficStats;
import android.util.Pair;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class TrafficMonitor {

    private static Observable<Long> createDeltaObservable(final Callable<Long> source) {
        Function<Long, Long> mapper = new Function<Long, Long>() {

            // 0 means no baseline yet. Example: readings 5000 then 5600 emit 0 then 600.
            private long lastBytes = 0;

            @Override
            public Long apply(Long absoluteValue) {
                long bytes;
                // A failed read is treated as 0 bytes and the stream keeps ticking.
                try {
                    bytes = source.call();
                } catch (Exception e) {
                    e.printStackTrace();
                    bytes = 0L;
                }
                if (lastBytes == 0) {
                    lastBytes = bytes;
                }
                long result = bytes - lastBytes;
                lastBytes = bytes;
                return result;
            }

        };
        // The mapper and its state belong to this returned Observable, so all its subscribers
        // share one baseline.
        return Observable.interval(1000, TimeUnit.MILLISECONDS)
                .map(mapper);
    }

    public static Observable<Long> observeRxRate() {
        return createDeltaObservable(TrafficStats::getTotalRxBytes);
    }

    public static Observable<Pair<Long, Long>> observeRxTxRate() {

        Function<Long, Pair<Long,Long>> mapper = new Function<Long, Pair<Long, Long>>() {

            private long lastTxBytes = 0;
            private long lastRxBytes = 0;

            @Override
            public Pair<Long,Long> apply(Long absoluteValue) {
                long rx = TrafficStats.getTotalRxBytes();
                long tx = TrafficStats.getTotalTxBytes();
                if (lastRxBytes == 0) {
                    lastRxBytes = rx;
                }
                if (lastTxBytes == 0) {
                    lastTxBytes = tx;
                }
                long rxDelta = rx - lastRxBytes;
                long txDelta = tx - lastTxBytes;
                lastRxBytes = rx;
                lastTxBytes = tx;
                // The pair holds the transmit delta first and the receive delta second.
                return new Pair<>(txDelta, rxDelta);
            }

        };

        return Observable.interval(1000, TimeUnit.MILLISECONDS)
                .map(mapper);
    }

    public static Observable<Long> observeTxRate() {
        return createDeltaObservable(TrafficStats::getTotalTxBytes);
    }
}
