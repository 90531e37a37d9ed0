package com.vellaria.ad.util;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Per-key time limit: shouldFetch(key) is true when the key has no record or its last record is
 * older than the timeout. Checking never records; callers record after they act.
 */
public class RateLimiter<K> {
    private final Map<K, Long> timestamps = new HashMap<>();
    private final long timeout;

    public RateLimiter(long timeout, TimeUnit timeUnit) {
        this.timeout = timeUnit.toMillis(timeout);
    }

    private static long now() {
        return SystemClock.elapsedRealtime();
    }

    public synchronized boolean shouldFetch(K key) {
        Long lastFetched = timestamps.get(key);
        return lastFetched == null || now() - lastFetched > timeout;
    }

    public synchronized void record(K key) {
        timestamps.put(key, now());
    }

    public synchronized void reset(K key) {
        timestamps.remove(key);
    }

    /**
     * In milliseconds.
     */
    public long getTimeout() {
        return timeout;
    }

    /**
     * Same timeout and a copy of the current records; later records of either one stay apart.
     */
    @Override
    public synchronized RateLimiter<K> clone() {
        RateLimiter<K> copy = new RateLimiter<>(timeout, TimeUnit.MILLISECONDS);
        copy.timestamps.putAll(timestamps);
        return copy;
    }

    /**
     * A new limiter with the shorter of the two timeouts and, per key, the newer of the two
     * records.
     */
    public RateLimiter<K> merge(RateLimiter<K> other) {
        RateLimiter<K> merged = new RateLimiter<>(Math.min(timeout, other.timeout), TimeUnit.MILLISECONDS);
        synchronized (this) {
            merged.timestamps.putAll(timestamps);
        }
        synchronized (other) {
            for (Map.Entry<K, Long> entry : other.timestamps.entrySet()) {
                Long mine = merged.timestamps.get(entry.getKey());
                if (mine == null || mine < entry.getValue()) {
                    merged.timestamps.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return merged;
    }
}
