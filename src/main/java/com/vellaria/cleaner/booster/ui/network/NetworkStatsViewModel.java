/*
 * Produces the per-app and total network speeds for the traffic screen. start streams scanned apps
 * from the use case into runningApps, and on completion begins a poll every 1000 ms: from Android
 * N through NetworkStatsManager summaries, before that through TrafficUtils per-uid counters. Each
 * tick turns cumulative byte counts into per-tick deltas using the stored previous counts, may put
 * a System row first carrying the total speed, and publishes a new list to appsLiveData. A
 * separate TrafficMonitor subscription feeds totalSpeedLiveData as (upload, download).
 */
package com.vellaria.cleaner.booster.ui.network;

import android.annotation.SuppressLint;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Pair;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.collection.ArrayMap;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.model.NetworkStatsAppModel;
import com.vellaria.cleaner.booster.rx.RxTransformers;
import com.vellaria.cleaner.booster.rx.operators.SingletonTransformer;
import com.vellaria.cleaner.booster.scan.NetworkStatsUseCase;
import com.vellaria.cleaner.booster.scan.TrafficMonitor;
import com.vellaria.cleaner.booster.util.SdkVersionUtil;
import com.vellaria.cleaner.booster.util.SystemUtils;
import com.vellaria.cleaner.booster.util.TimeFormatter;
import com.vellaria.cleaner.booster.util.traffic.TrafficUtils;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class NetworkStatsViewModel extends ViewModel {

    private NetworkStatsUseCase runningAppUseCase;
    private App app;

    /**
     * Apps from the last scan. Every access synchronizes on this list, and each polling pipeline
     * works on a copy taken under that lock, so a new scan clearing it leaves a running poll
     * untouched.
     */
    private final List<NetworkStatsAppModel> runningApps = new ArrayList<>();
    /**
     * Last cumulative received bytes per uid (the next map holds sent bytes), replaced on every
     * tick; a uid with no entry gets speed 0 on its first tick because its count is compared with
     * itself.
     */
    private Map<Integer, Long> previousRxBytes = Collections.synchronizedMap(new ArrayMap<Integer, Long>());
    private Map<Integer, Long> previousTxBytes = Collections.synchronizedMap(new ArrayMap<Integer, Long>());

    @javax.inject.Inject
    NetworkStatsViewModel(App app, NetworkStatsUseCase runningAppUseCase) {
        this.app = app;
        this.runningAppUseCase = runningAppUseCase;
    }

    private MutableLiveData<List<NetworkStatsAppModel>> appsLiveData = new MutableLiveData<>();

    /**
     * Total speed as (upload, download). Both tick pipelines read its current value for the System
     * row, so no System row appears before the first total arrives.
     */
    private MutableLiveData<Pair<Long, Long>> totalSpeedLiveData = new MutableLiveData<>();
    private Disposable speedDisposable;
    private Disposable statsDisposable;

    LiveData<List<NetworkStatsAppModel>> getApps() {

        return appsLiveData;
    }

    LiveData<Pair<Long, Long>> getTotalSpeed() {

        return totalSpeedLiveData;
    }

    /**
     * Unlike stop, this disposes the use case itself instead of renewing it, as a cleared view
     * model is not started again.
     */
    @Override
    protected void onCleared() {
        super.onCleared();

        if (speedDisposable != null && !speedDisposable.isDisposed()) {
            speedDisposable.dispose();
        }
        if (runningAppUseCase != null) {
            runningAppUseCase.dispose();
        }

        stopTotalSpeedPolling();
    }

    /**
     * Each call restarts everything: the use case streams scanned apps into runningApps, and once
     * it completes the per-app polling starts; the total-speed poll starts at once without waiting
     * for the scan.
     */
    public void start() {
        // Stopping first disposes earlier pollers and clears old byte counts before the new scan
        // begins.
        stop();
        runningAppUseCase.execute(new DisposableObserver<NetworkStatsAppModel>() {
            @Override
            protected void onStart() {
                super.onStart();
                synchronized (runningApps) {
                    runningApps.clear();
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                synchronized (runningApps) {
                    // From Android N per-uid totals come from the system usage summaries; older
                    // versions use the TrafficUtils per-uid counters.
                    if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.N)) {
                        startNetworkStatsPolling();
                    } else {
                        startSpeedPolling();
                    }
                }
            }

            @Override
            public void onNext(NetworkStatsAppModel runningAppModel) {
                synchronized (runningApps) {
                    runningApps.add(runningAppModel);
                }
            }
        }, null);

        startTotalSpeedPolling();
    }

    /**
     * Ends both pollers and renews the scan subscriptions, then forgets stored byte counts, so
     * after the next start the first tick shows 0 instead of one delta covering the whole stopped
     * period.
     */
    public void stop() {
        stopTotalSpeedPolling();
        if (runningAppUseCase != null) {
            runningAppUseCase.renewDisposables();
        }

        if (speedDisposable != null && !speedDisposable.isDisposed()) {
            speedDisposable.dispose();
        }

        previousRxBytes.clear();
        previousTxBytes.clear();
    }

    /**
     * Pre-N path: every 1000 ms the same snapshot list is emitted, its speeds recomputed in place,
     * a System row possibly put first, and a copy delivered to appsLiveData.
     */
    private void startSpeedPolling() {
        if (speedDisposable != null && !speedDisposable.isDisposed()) {
            speedDisposable.dispose();
        }

        synchronized (runningApps) {
            // Snapshot taken under the lock; because ReturnListFunction returns this one list on
            // each tick, a System row inserted on one tick stays in it for later ticks.
            List apps = new ArrayList<>(runningApps);
            speedDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                    .map(new ReturnListFunction(apps))
                    .map(new ComputeSpeedFunction(this))
                    .map(new AddSystemEntryFunction(this))
                    .compose(RxTransformers.<List<NetworkStatsAppModel>>computationToMain())
                    .compose(SingletonTransformer.<List<NetworkStatsAppModel>>getInstance())
                    .subscribe(new Consumer<List<NetworkStatsAppModel>>() {
                        @Override
                        public void accept(List<NetworkStatsAppModel> list) throws Exception {
                            // LiveData.setValue must run on the main thread, which this subscriber
                            // relies on computationToMain providing.
                            appsLiveData.setValue(list);
                        }
                    });
        }
    }

    /**
     * Turns cumulative per-uid byte counters into per-tick speeds in place. Example: a uid read
     * 5000 received bytes last tick and 7000 now, so its rx speed is 2000 and 7000 is stored for
     * the next tick.
     */
    public List computeSpeeds(List list) {
        for (NetworkStatsAppModel app : (List<NetworkStatsAppModel>) list) {
            // Reset first so that while the network is unavailable every row shows 0 and the
            // stored counts stay as they were.
            app.setRxSpeed(0);
            app.setTxSpeed(0);

            if (SystemUtils.isNetworkAvailable(this.app)) {
                int uid = app.getUid();
                long rxBytes = TrafficUtils.getUidRxBytes(uid);
                long txBytes = TrafficUtils.getUidTxBytes(uid);

                Long prevRxBytes = previousRxBytes.get(uid);
                Long prevTxBytes = previousTxBytes.get(uid);
                if (prevRxBytes == null) {
                    prevRxBytes = rxBytes;
                }

                if (prevTxBytes == null) {
                    prevTxBytes = txBytes;
                }

                app.setRxSpeed(rxBytes - prevRxBytes);
                app.setTxSpeed(txBytes - prevTxBytes);
                previousRxBytes.put(uid, rxBytes);
                previousTxBytes.put(uid, txBytes);
            }
        }

        return list;
    }

    /**
     * Decides whether the System row carries the total speed. If no app has both upload and
     * download above 0 and a total is known, the list is made to start with a System row, inserted
     * only when it does not already, and that row gets the total speeds; otherwise the list is
     * returned unchanged.
     */
    public List insertSystemEntry(List list) {
        boolean allZero = true;
        for (NetworkStatsAppModel app : (List<NetworkStatsAppModel>) list) {
            if (app.getTxSpeed() > 0 && app.getRxSpeed() > 0) {
                allZero = false;
                break;
            }
        }

        Pair<Long, Long> total = totalSpeedLiveData.getValue();

        if (allZero && total != null) {
            NetworkStatsAppModel sys = new NetworkStatsAppModel("", "System");

            // Checking index 0 keeps a list reused across ticks from gaining another System row
            // each time.
            if (list.isEmpty() || !((NetworkStatsAppModel) list.get(0)).getAppName().equals("System")) {
                list.add(0, sys);
            }

            ((NetworkStatsAppModel) list.get(0)).setTxSpeed(total.first);
            ((NetworkStatsAppModel) list.get(0)).setRxSpeed(total.second);
        }

        return list;
    }

    private void postApps(List list) {
        appsLiveData.setValue(list);
    }

    private void postTotalSpeed(Pair pair) {

        totalSpeedLiveData.setValue(pair);
    }

    /**
     * Disposes any earlier subscription first, so only one TrafficMonitor stream feeds
     * totalSpeedLiveData.
     */
    private void startTotalSpeedPolling() {
        stopTotalSpeedPolling();

        statsDisposable = TrafficMonitor.observeRxTxRate()
                .compose(RxTransformers.<Pair<Long, Long>>computationToMain())
                .subscribe(new Consumer<Pair<Long, Long>>() {
                    @Override
                    public void accept(Pair<Long, Long> pair) throws Exception {
                        postTotalSpeed(pair);
                    }
                });
    }

    private void stopTotalSpeedPolling() {
        if (statsDisposable != null && !statsDisposable.isDisposed()) {
            statsDisposable.dispose();
            statsDisposable = null;
        }
    }

    /**
     * Android N and later: every 1000 ms it queries per-uid Wi-Fi byte totals, turns them into
     * per-tick speeds on a snapshot of runningApps, may put a System row first, and publishes a
     * copy through postApps.
     */
    @SuppressLint({"CheckResult", "MissingPermission"})
    @RequiresApi(api = 23)
    private void startNetworkStatsPolling() {
        if (speedDisposable != null && !speedDisposable.isDisposed()) {
            speedDisposable.dispose();
        }

        // With no scanned apps nothing is polled; this also lets the later datas.get(0) find a
        // row.
        if (runningApps.isEmpty()) {
            return;
        }

        synchronized (runningApps) {
            List apps = new ArrayList<>(runningApps);
            final NetworkStatsManager networkStatsManager = (NetworkStatsManager) app.getSystemService(Context.NETWORK_STATS_SERVICE);

            speedDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                    .map(new Function<Long, Map<Integer, Pair<Long, Long>>>() {
                        @Override
                        public Map<Integer, Pair<Long, Long>> apply(Long aLong) throws Exception {
                            return queryUidTraffic(networkStatsManager, aLong);
                        }
                    })
                    .map(new Function<Map<Integer, Pair<Long, Long>>, List<NetworkStatsAppModel>>() {
                        @Override
                        public List<NetworkStatsAppModel> apply(Map<Integer, Pair<Long, Long>> integerPairMap) throws Exception {

                            for (NetworkStatsAppModel app : (List<NetworkStatsAppModel>) apps) {
                                Pair<Long, Long> networkStats = integerPairMap.get(app.getUid());
                                app.setTxSpeed(0);
                                app.setRxSpeed(0);
                                if (networkStats != null) {
                                    // Same delta rule as computeSpeeds, but only for uids present
                                    // in this tick's summary; others show 0 and keep their stored
                                    // counts.
                                    Long prevRxBytes = previousRxBytes.get(app.getUid());
                                    Long prevTxBytes = previousTxBytes.get(app.getUid());
                                    // The map's pairs are (tx, rx), so second is received and
                                    // first is sent.
                                    long rxBytes = networkStats.second;
                                    long txBytes = networkStats.first;
                                    if (prevRxBytes == null) {
                                        prevRxBytes = rxBytes;
                                    }

                                    if (prevTxBytes == null) {
                                        prevTxBytes = txBytes;
                                    }

                                    // Clamped at 0: if a later summary total is smaller than the
                                    // stored one, the row shows 0 instead of a negative speed.
                                    app.setRxSpeed(Math.max(0L, rxBytes - prevRxBytes));
                                    app.setTxSpeed(Math.max(0L, txBytes - prevTxBytes));

                                    previousRxBytes.put(app.getUid(), rxBytes);
                                    previousTxBytes.put(app.getUid(), txBytes);
                                }

                            }

                            return apps;
                        }
                    })
                    .map(new Function<List<NetworkStatsAppModel>, List<NetworkStatsAppModel>>() {
                        @Override
                        public List<NetworkStatsAppModel> apply(List<NetworkStatsAppModel> datas) throws Exception {
                            // Same System-row rule as insertSystemEntry, applied to the snapshot
                            // list, which keeps that row across ticks.
                            boolean allZero = true;
                            for (NetworkStatsAppModel app : datas) {
                                if (app.getTxSpeed() > 0 && app.getRxSpeed() > 0) {
                                    allZero = false;
                                    break;
                                }
                            }

                            Pair<Long, Long> total = totalSpeedLiveData.getValue();

                            if (allZero && total != null) {
                                final NetworkStatsAppModel sys = new NetworkStatsAppModel("", "System");
                                if (!datas.get(0).getAppName().equals("System")) {
                                    datas.add(0, sys);
                                }

                                datas.get(0).setTxSpeed(total.first);
                                datas.get(0).setRxSpeed(total.second);
                            }

                            // A copy is published so the UI does not hold the list the next tick
                            // changes.
                            return new ArrayList<>(datas);
                        }
                    })
                    .compose(RxTransformers.<List<NetworkStatsAppModel>>computationToMain())
                    .compose(SingletonTransformer.<List<NetworkStatsAppModel>>getInstance())
                    .subscribe(new Consumer<List<NetworkStatsAppModel>>() {
                        @Override
                        public void accept(List<NetworkStatsAppModel> list) throws Exception {
                            postApps(list);
                        }
                    });
        }
    }

    /**
     * Sums every Wi-Fi summary bucket from TimeFormatter.getHourStartMillis(0) until now per uid
     * into a (tx, rx) pair. Example: buckets for one uid of tx 100, rx 300 and tx 50, rx 200 give
     * (150, 500).
     */
    private Map<Integer, Pair<Long, Long>> queryUidTraffic(NetworkStatsManager networkStatsManager, Long tick) throws Exception {
        if (!SystemUtils.isNetworkAvailable(app)) {
            // With no network an empty map comes back, so every app shows 0 for that tick.
            return Collections.emptyMap();
        }
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();

        NetworkStats networkStats = networkStatsManager.querySummary(ConnectivityManager.TYPE_WIFI, null,
                TimeFormatter.getHourStartMillis(0), System.currentTimeMillis());

        Map<Integer, Pair<Long, Long>> stats = new ArrayMap<>();
        while (networkStats.hasNextBucket()) {
            // getNextBucket refills the one Bucket object, so its values are read out before the
            // next call.
            networkStats.getNextBucket(bucket);
            int uid = bucket.getUid();
            long rx = bucket.getRxBytes();
            long tx = bucket.getTxBytes();

            Pair<Long, Long> st = stats.get(uid);

            if (st == null) {
                Pair<Long, Long> pair = new Pair<Long, Long>(tx, rx);
                stats.put(uid, pair);
            } else {
                stats.put(uid, new Pair<Long, Long>(st.first + tx, st.second + rx));
            }
        }

        networkStats.close();
        return stats;
    }

}
