/*
 * Drives the junk-scan screen: it builds five headed sections in a sticky-header list, fills them
 * from the activity-scoped CleanViewModel's LiveData streams, and shows the running total next to
 * a timed progress bar. Lifecycle order matters: onCreateView inflates the binding, onViewCreated
 * builds the sections and the adapter with the list disabled, and onActivityCreated wires the view
 * model, starts the scan or a timed finish, and starts the progress run. When the scan-finished
 * stream fires, the list is enabled, the bar runs to 100 and fades, the clean button slides in,
 * and three sections expand. Pressing the button hands the adapter's selected items and total to
 * the view model.
 */
package com.vellaria.cleaner.booster.ui.clean;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.loader.app.LoaderManager;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.model.ClearType;
import com.vellaria.cleaner.booster.model.LargeFileModel;
import com.vellaria.cleaner.booster.model.ModelContracts.JunkItem;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.ui.clean.junk.CleanHeaderAdapter;
import com.vellaria.cleaner.booster.ui.clean.junk.CleanHeaderItem;
import com.vellaria.cleaner.booster.ui.clean.junk.CleanSubItem;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.ui.common.OnBackPressedHandler;
import com.vellaria.cleaner.booster.ui.common.OptimizeActivity;
import com.vellaria.cleaner.booster.util.FragmentBoundValue;
import com.vellaria.cleaner.booster.util.FileSizeFormatter;
import com.vellaria.cleaner.booster.util.PermissionUtils;
import com.vellaria.cleaner.booster.util.TaskScheduler;
import com.vellaria.cleaner.databinding.FragmentScanCleanBinding;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Acts as its own item-click listener for the adapter and as a back-press handler for its host
 * activity.
 */
public class CleanScanFragment extends BaseFragment implements Injectable, FlexibleAdapter.OnItemClickListener, OnBackPressedHandler {

    private static final String LOG_FORMAT = "CleanScanFragment--->call:  %s";

    /**
     * Set by CleanScanFragment_MembersInjector; observeViewModel passes it to ViewModelProviders
     * to get the activity-scoped CleanViewModel.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private FragmentScanCleanBinding binding;
    private CleanViewModel viewModel;

    /**
     * Every adapter call goes through getValue(); selectDefaultItems checks it for null because it
     * runs on a delay.
     */
    private FragmentBoundValue<CleanHeaderAdapter> adapterHolder;

    /**
     * Headers kept in sectionTypes order, so sectionIndex maps a clear type to its position in
     * this list.
     */
    private List<CleanHeaderItem> sections = new ArrayList<>();
    /**
     * Holds the notification toggle: set true in onViewCreated when notifications are active,
     * flipped by tapping imgTag, and read by onCleanClicked to decide on controlNotification.
     */
    private boolean allSelected = false;
    /**
     * Last large-file list from updateLargeFiles; stays null until that stream delivers a non-null
     * list, and is passed as is to LargeFileActivity.
     */
    private ArrayList<LargeFileModel> largeFiles;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan_clean, container, false);

        return binding.getRoot();
    }

    /**
     * Refreshes the cache junk size each time the screen returns; viewModel is only set once
     * onActivityCreated has run, and any failure is printed rather than thrown.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            try {
                viewModel.updateCacheJunkSize();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbar();

        buildSections();

        // The sections must be built before this line because they are the adapter's data.
        adapterHolder = new FragmentBoundValue<>(this, new CleanHeaderAdapter(sections, this));
        // Each selection change recomputes the clean size and the button label.
        adapterHolder.getValue().setSelectListener(this::updateCleanSize);
        adapterHolder.getValue().expandItemsAtStartUp().setAnimationOnForwardScrolling(true);

        binding.recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapterHolder.getValue());
        binding.recyclerView.setHasFixedSize(true);
        // The list stays disabled until onScanFinished enables it.
        binding.recyclerView.setEnabled(false);

        adapterHolder.getValue().setStickyHeaders(true, binding.stickyContainer);

        // The binding's viewModel variable takes this fragment's clean handler, so the layout's
        // bound action runs onCleanClicked.
        binding.setViewModel(this::onCleanClicked);
        binding.imgTag.setOnClickListener(this::toggleSelectAll);

        // show notification toggle
        if (AppSettings.isNotificationActive(getContext())) {
            binding.lyNotificationToggle.setVisibility(View.VISIBLE);
            allSelected = true;
        }
    }

    public interface CleanScanCallback {
        void onDone();
    }


    /**
     * Sizes waiting to be shown by enqueueSize; the list is also the lock that serializes the
     * drain loop.
     */
    private final ArrayList<Long> pendingSizes = new ArrayList<>();
    /**
     * Size in bytes last shown directly or set as an animation target.
     */
    private long currentSize = 0L;
    private ValueAnimator sizeAnimator = null;
    private ValueAnimator progressAnimator = null;
    /**
     * Stop value of the opening progress run, picked in startProgressAnimation;
     * finishProgressAnimation climbs from it to 100.
     */
    private int progressValue = 60;

    // section order: cache junk, ad cache, temp files, obsolete apks, large files
    @ClearType
    private final int[] sectionTypes = new int[] {0, 2, 4, 1, 10};

    /**
     * Creates one header per entry of sectionTypes, in that order, using the id as the header's ad
     * id; a type outside the switch adds nothing. Cache junk gets header type 2 with nothing
     * selected, and large files gets header type 1, starts collapsed and uses its own icon. The
     * ids matter later: sub-item ids are built from them and onItemClick matches LARGE_FILE.
     */
    private void buildSections() {
        for (int i = 0; i < sectionTypes.length; i++) {
            final String id;
            switch (sectionTypes[i]) {
                case 0:
                    id = "CACHE_JUNK";
                    CleanHeaderItem header = createSectionItem(id, getString(R.string.cache_junk));
                    header.setHeaderType(2);
                    header.setAllSelected(false);
                    sections.add(header);
                    break;
                case 1:
                    id = "OBSOLETE_APKS";
                    sections.add(createSectionItem(id, getString(R.string.obsolete_apk)));
                    break;
                case 2:
                    id = "AD_CACHE";
                    sections.add(createSectionItem(id, getString(R.string.ad_cache)));
                    break;
                case 4:
                    id = "TEMP_CACHE";
                    sections.add(createSectionItem(id, getString(R.string.temporary_files)));
                    break;
                case 10:
                    id = "LARGE_FILE";
                    CleanHeaderItem header2 = createSectionItem(id, getString(R.string.big_files));
                    header2.setHeaderType(1);
                    header2.setExpanded(false);
                    header2.setHeaderIcon(R.drawable.ico_junk_apps);
                    sections.add(header2);
                    break;
            }
        }
    }

    /**
     * True while enqueueSize drains the queue; animateSize does nothing unless it is set.
     */
    private boolean isUpdatingSize = false;

    /**
     * Adds a target size and, unless a drain is already under way, shows the queued sizes in
     * order. A step of at most 2,097,152 bytes is written at once, larger ones go to animateSize.
     * Example: from 0, a target of 1,500,000 shows directly; a target of 50,000,000 animates.
     */
    private void enqueueSize(long target) {
        synchronized (pendingSizes) {
            pendingSizes.add(target);
            if (isUpdatingSize) return;
            isUpdatingSize = true;
            while (!pendingSizes.isEmpty()) {
                target = pendingSizes.remove(0);
                long diff = target - currentSize;

                if (diff <= 2097152L) {
                    // update directly
                    updateSizeText(target);
                    currentSize = target;
                    continue;
                }
                // animate
                animateSize(target);
            }
            isUpdatingSize = false;
        }
    }

    private void animateSize(long target) {
        if (!isUpdatingSize) return;

        // Steps up to 104,857,600 bytes take 100 ms, bigger ones 500 ms; from 0, 50,000,000 is
        // quick and 300,000,000 is slow.
        boolean isQuick = target - currentSize <= 104857600L;

        // A new animation starts only when none is running; while one runs, this call changes
        // nothing, currentSize included.
        if (sizeAnimator == null || !sizeAnimator.isRunning()) {
            sizeAnimator = ValueAnimator.ofFloat(currentSize, target);
            sizeAnimator.setDuration(isQuick ? 100L : 500L);
            sizeAnimator.setInterpolator(new DecelerateInterpolator());
            sizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                    try {
                        float val = (float) animation.getAnimatedValue();
                        updateSizeText((long) val);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            sizeAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animation) {

                }

                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    // Clearing the field lets the next call build a fresh animator.
                    sizeAnimator = null;
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animation) {

                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animation) {

                }
            });
            sizeAnimator.start();
            // currentSize moves to the target as the run starts, so the next diff is measured from
            // where this run will end.
            currentSize = target;
        }
    }

    /**
     * Shows the bar and eases it from 0 to a random stop over 3 s, keeping the stop in
     * progressValue for the finish phase.
     */
    private void startProgressAnimation() {
        if (binding != null)
            binding.pbClean.setVisibility(View.VISIBLE);

        // nextInt(20) gives 0 to 19, so the stop is 61 to 80; a draw of 8 gives 72.
        int startVal = 80 - new Random().nextInt(20);
        progressValue = startVal;
        progressAnimator = ValueAnimator.ofInt(0, startVal);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.setDuration(3000);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                if (binding != null) {
                    int val = (int) animation.getAnimatedValue();
                    binding.pbClean.setProgress(val);
                }
            }
        });
        progressAnimator.start();
    }

    /**
     * Cancels the opening run if still going, then eases from progressValue to 100 over 600 ms,
     * e.g. 72 to 100, and fades the bar out when that ends.
     */
    private void finishProgressAnimation() {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        ValueAnimator finishAnimator = ValueAnimator.ofInt(progressValue, 100);
        finishAnimator.setInterpolator(new DecelerateInterpolator());
        finishAnimator.setDuration(600);
        finishAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                if (binding != null) {
                    int val = (int) animation.getAnimatedValue();
                    binding.pbClean.setProgress(val);
                }
            }
        });

        finishAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                fadeOutProgress();
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        finishAnimator.start();
    }

    /**
     * Fades the bar over 200 ms; setFillAfter keeps it transparent until the end listener hides it
     * with GONE.
     */
    private void fadeOutProgress() {
        try {
            if (binding != null) {
                AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
                fadeOut.setDuration(200);
                fadeOut.setFillAfter(true);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (binding != null)
                            binding.pbClean.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // Start the animation
                binding.pbClean.startAnimation(fadeOut);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a size as number and unit in two text views, from the two parts FileSizeFormatter
     * returns; any failure, a missing binding included, is printed and skipped.
     */
    private void updateSizeText(long curSize) {
        try {
            String[] strings = FileSizeFormatter.formatSizeParts(curSize);
            binding.tvSumSize.setText(strings[0]);
            binding.tvSizeUnit.setText(strings[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The activity is the ViewModel scope, so this fragment shares one CleanViewModel with it,
     * while each observer follows the fragment's own lifecycle.
     */
    private void observeViewModel() {
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(CleanViewModel.class);
        viewModel.getInstalledLiveData().observe(this, this::onInstalledAppsChanged);
        viewModel.getApkLiveData().observe(this, this::updateObsoleteApks);
        viewModel.getAdCacheLiveData().observe(this, this::updateAdCacheSection);
        viewModel.getTempCacheLiveData().observe(this, this::updateTempCacheSection);
        viewModel.getTotalJunkLiveData().observe(this, this::showTotalSize);
        viewModel.getLargeFileLiveData().observe(this, this::updateLargeFiles);
        viewModel.getAppScanFinishLiveData().observe(this, this::onScanFinished);

        // If junk files were optimized recently, no scan runs and autoScanningFinish(3000) is
        // called instead; the progress bar starts in both cases.
        if (!BoosterPrefs.isItemRecentlyOptimized("junk_files")){
            startScan();
        } else {
            viewModel.autoScanningFinish(3000);
        }
        startProgressAnimation();
    }

    @SuppressLint("CheckResult")
    private void startScan() {
        if (PermissionUtils.hasAllFilesAccess(getContext())) {
            viewModel.executeIntalledAppScan();
            viewModel.executeLargeFiles(LoaderManager.getInstance(this));
        }
    }

    /**
     * Clears the cache junk header's loading state, then rebuilds its sub items from the installed
     * app list.
     */
    private void onInstalledAppsChanged(List apps) {
        resetSection(0);
        fillSection(0, apps);
        try {
            adapterHolder.getValue().notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enables the list, clears every header's loading flag, redraws and recomputes the selected
     * size before finishing the progress bar and showing the button.
     */
    private void onScanFinished(Boolean val) {
        binding.recyclerView.setEnabled(true);
        deselectAll();
        adapterHolder.getValue().notifyDataSetChanged();
        updateCleanSize();

        finishProgressAnimation();
        binding.btnClean.setVisibility(View.VISIBLE);
        // Slides the clean button to translation 0 after 200 ms, over 800 ms.
        ViewCompat.animate(binding.btnClean).translationY(0).setStartDelay(200).setDuration(800).start();

        // The default sections expand 200 ms later, after the redraw above.
        TaskScheduler.postDelayed(this::selectDefaultItems, 200);
    }

    /**
     * Only clears each header's loading flag; selection state is left as it is.
     */
    private void deselectAll() {
        if (sections == null || sections.isEmpty()) return;
        for (CleanHeaderItem header : sections) {
            header.setLoading(false);
        }
    }

    /**
     * Expands obsolete APKs, temp files and ad cache, positions 3, 2 and 1 by sectionIndex; as it
     * runs on a delay, it first checks the binding and adapter.
     */
    private void selectDefaultItems() {
        if (binding == null || adapterHolder == null || adapterHolder.getValue() == null) return;
        adapterHolder.getValue().expand(sectionIndex(1), true);
        adapterHolder.getValue().expand(sectionIndex(4), true);
        adapterHolder.getValue().expand(sectionIndex(2), true);
    }

    /**
     * Uses the adapter's selection twice: its summed size, formatted by Formatter for the result
     * description, and its junk items for clearFiles. Title and description are set before
     * startCleanOptimize is called last.
     */
    private void onCleanClicked() {
        if (allSelected) {
            viewModel.controlNotification();
        }

        viewModel.setResultTitle(getString(R.string.clean_result_title));
        viewModel.setResultDesc(Formatter.formatFileSize(getContext(), adapterHolder.getValue().getSelectedSize()));

        viewModel.clearFiles(adapterHolder.getValue().getSelectedJunkItems());
        viewModel.cleanAppsCacheForBelowM();

        viewModel.startCleanOptimize();
    }

    /**
     * Only flips the flag and the check icon; the effect shows when cleaning starts.
     */
    private void toggleSelectAll(View v) {
        allSelected = !allSelected;
        binding.imgTag.setImageResource(allSelected ? R.drawable.checked : R.drawable.check);
    }

    /**
     * Every header starts with the junk-finder icon; buildSections replaces it for large files.
     */
    public static CleanHeaderItem createSectionItem(String id, String label) {

        return new CleanHeaderItem(id, label, R.drawable.ico_junk_finder);
    }

    /**
     * The arguments bundle is empty.
     */
    public static CleanScanFragment newInstance() {
        Bundle args = new Bundle();
        CleanScanFragment fragment = new CleanScanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces a section's sub items with one per junk item, ids built as the header's ad id plus
     * the index, e.g. AD_CACHE0, AD_CACHE1. A null or empty list returns early and leaves the old
     * sub items in place. Cache junk items get item type 2, all others 0.
     */
    private <T extends JunkItem> void fillSection(@ClearType int clearType, List<T> junkItems){
        if (sections == null || sections.isEmpty() || junkItems == null || junkItems.isEmpty()) return;

        CleanHeaderItem header = sections.get(sectionIndex(clearType));
        header.clearSubItems();
        for (int i = 0; i < junkItems.size(); i++){
            CleanSubItem subItem = new CleanSubItem(header.getAdId() + i, junkItems.get(i));
            subItem.setItemType(clearType == 0 ? 2 : 0);
            header.addSubItem(subItem);
        }
    }

    /**
     * Puts the given total on the large-file header as its fixed size and clears its selection.
     */
    private void updateLargeFileSize(long size){

        if (sections == null || sections.isEmpty()) return;

        CleanHeaderItem header = sections.get(sectionIndex(10));
        if (header != null){
            header.setFixedSize(size);
            header.setAllSelected(false);
        }
    }

    /**
     * Sums the adapter's selected sizes, stores the total in the view model and shows it in the
     * clean button label.
     */
    private void updateCleanSize(){
        long sum = adapterHolder.getValue().getSelectedSize();

        viewModel.setCleanOptimizeSize(sum);
        binding.btnClean.setText(getString(R.string.clean_junk_format, FileSizeFormatter.formatSize(sum)));
    }

    private void updateObsoleteApks(List apks) {
        fillSection(1, apks);
    }

    /**
     * Clears the ad cache header's loading state before refilling it.
     */
    private void updateAdCacheSection(List junkItems) {
        resetSection(2);
        fillSection(2, junkItems);
    }

    private void updateTempCacheSection(List junkItems) {
        fillSection(4, junkItems);
    }

    /**
     * The total goes straight to updateSizeText, not through enqueueSize.
     */
    private void showTotalSize(Long size) {
        updateSizeText(size);
    }

    /**
     * Copies the list while summing sizes, casting each entry to LargeFileModel; files of 10 and
     * 30 bytes give 40. A null list keeps the old largeFiles and reports a size of 0.
     */
    private void updateLargeFiles(List files) {
        long size = 0L;
        if (files != null){
            largeFiles = new ArrayList<>();
            for (int i = 0; i < files.size(); i++){
                LargeFileModel file = (LargeFileModel) files.get(i);
                size += file.size();
                largeFiles.add(file);
            }
        }
        updateLargeFileSize(size);
        // The media query may end after the scan has finished and redrawn the list.
        try {
            adapterHolder.getValue().notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search of sectionTypes: 1 gives 3 and 10 gives 4; an unknown type falls back to 0,
     * the cache junk section.
     */
    private int sectionIndex(@ClearType int clearType){
        for (int i = 0; i < sectionTypes.length; i++){
            if (clearType == sectionTypes[i]) return i;
        }
        return 0;
    }

    /**
     * Turns off a section's loading state and redraws only that header, found by its global
     * adapter position; failures are printed.
     */
    private void resetSection(@ClearType int clearType) {
        try {
            if (sections == null || sections.isEmpty()) return;
            CleanHeaderItem header = sections.get(sectionIndex(clearType));
            if (header == null) return;

            header.setLoading(false);
            adapterHolder.getValue().notifyItemChanged(adapterHolder.getValue().getGlobalPositionOf(header));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only the large-file header reacts, opening LargeFileActivity with the last loaded list,
     * which may still be null; returns false in every case.
     */
    @Override
    public boolean onItemClick(View view, int position) {
        IFlexible item = adapterHolder.getValue().getItem(position);
        if (item instanceof CleanHeaderItem){
            CleanHeaderItem headerItem = (CleanHeaderItem) item;
            if ("LARGE_FILE".equals(headerItem.getAdId())){
                LargeFileActivity.start(getContext(), largeFiles);
            }
        }
        return false;
    }

    /**
     * Clears the title, sets the toolbar as the host's action bar and shows the up arrow; a
     * missing host or action bar throws and is printed.
     */
    private void setupToolbar() {
        try {
            binding.toolBar.setTitle("");
            getHostActivity().setSupportActionBar(binding.toolBar);
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * View model wiring waits for the activity, which serves as the ViewModel scope; by now the
     * binding and sections exist, so observers can update them at once.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        observeViewModel();
    }

    /**
     * Inside OptimizeActivity the press is consumed and the exit tip shown; elsewhere false leaves
     * it to default handling.
     */
    @Override
    public boolean onBackPressed() {
        if (getActivity() instanceof OptimizeActivity){
            OptimizeActivity activity = (OptimizeActivity) getActivity();
            activity.showScanExitTip();
            return true;
        }
        return false;
    }
}
