/*
 * First pager tab. It shows similar photos as groups in a three-column grid with sticky headers,
 * deletes selected photos or a whole group, and opens the full-screen viewer. It observes
 * getSimilarGroups on the activity-scoped CleanPhotoViewModel. processGroups flattens each
 * emission into PhotoItem rows, with one PhotoGroupHeader per group, and hands them to
 * PhotoAdapter. The adapter is created in onViewCreated and the observer is registered in
 * onActivityCreated, which the lifecycle calls afterwards.
 */
package com.vellaria.cleaner.booster.ui.cleanphoto;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.model.MediaInfoModel;
import com.vellaria.cleaner.booster.ui.clean.CleanActivity;
import com.vellaria.cleaner.booster.ui.cleanphoto.adapter.PhotoAdapter;
import com.vellaria.cleaner.booster.ui.cleanphoto.adapter.PhotoGroupHeader;
import com.vellaria.cleaner.booster.ui.cleanphoto.adapter.PhotoItem;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.util.TimeFormatter;
import com.vellaria.cleaner.databinding.SimilarPhotoBinding;

import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;
import eu.davidea.flexibleadapter.common.SmoothScrollGridLayoutManager;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SimilarPhotoFragment extends BaseFragment implements Injectable {

    private SimilarPhotoBinding binding;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Obtained with the activity as owner, so it is the same instance CleanPhotoActivity loads
     * photos into.
     */
    private CleanPhotoViewModel viewModel;

    private PhotoAdapter adapter;

    /**
     * The loading indicator is hidden in both branches. Null or empty input shows the clean-other
     * panel and clears the grid. Otherwise the groups are flattened in order; with no scheduler
     * set, the Rx chain runs synchronously on the calling thread. Two groups of 3 and 2 photos
     * give 5 items.
     */
    @SuppressLint("CheckResult")
    private void processGroups(List<List<MediaInfoModel>> groups) {

        binding.indicator.setVisibility(View.GONE);

        if (groups == null || groups.isEmpty()) {

            binding.lyCleanOther.setVisibility(View.VISIBLE);
            adapter.clear();

        } else {

            io.reactivex.Observable.fromIterable(groups)
                    .map(g -> {

                        // The header id is "group:" plus the first photo's id, and the date shown
                        // is that photo's modifiedData in MM.dd.yyyy.
                        PhotoGroupHeader groupHeader = new PhotoGroupHeader("group:" + g.get(0).id, TimeFormatter.format(g.get(0).modifiedData, "MM.dd.yyyy"));

                        List<PhotoItem> headerItem = new ArrayList<>();

                        for (int i = 0; i < g.size(); i++) {
                            // The third argument is true for every photo except the last one in
                            // its group; for 3 photos it is true, true, false.
                            headerItem.add(new PhotoItem(g.get(i), groupHeader, i != g.size() - 1));
                        }

                        return headerItem;

                    })
                    .collectInto(new ArrayList<PhotoItem>(), ArrayList::addAll)
                    .subscribe(
                            this::showGroups,
                            throwable -> {
                            }
                    );

        }
    }

    /**
     * An empty selection only shows a toast. Otherwise the dialog is opened through the overload
     * without a callback, so this fragment does not change its own list here.
     */
    private void deletePhotos(List<MediaInfoModel> data) {

        if (data.isEmpty()) {
            Toast.makeText(getContext(), R.string.at_least_one_photo, Toast.LENGTH_SHORT).show();
        } else {

            PhotoDeleteDialog.showDialog(getFragmentManager(), data);
        }
    }

    /**
     * Opens the viewer over the tapped photo's group only. A null group does nothing. indexOf uses
     * equals and gives -1 if the photo is not found; the viewer ignores an out-of-range index and
     * starts at page 0.
     */
    private void openPhotoBrowser(PhotoItem item, View shareView) {

        List<MediaInfoModel> totalData = adapter.getGroupPhotos(item.getHeader(), false);

        if (totalData == null) {
            return;
        }

        int index = totalData.indexOf(item.getModel());

        PhotoBrowerActivity.start(getActivity(), shareView, totalData, index);
    }

    /**
     * Collects the group's photos with the flag set to true and sends them through deletePhotos,
     * so an empty result ends in the toast.
     */
    private void deleteGroup(PhotoGroupHeader groupHeader) {

        List<MediaInfoModel> data = adapter.getGroupPhotos(groupHeader.getGroupItem(), true);
        deletePhotos(data);

    }

    /**
     * Clears the empty panel and hands the adapter a fresh copy of the items. Both listeners are
     * set again on every emission.
     */
    private void showGroups(ArrayList<PhotoItem> items) throws Exception {

        binding.lyCleanOther.setVisibility(View.GONE);

        adapter.updateDataSet(new ArrayList<>(items));

        adapter.setOnPhotoClickListener((item, shareView) -> openPhotoBrowser(item, shareView));
        adapter.setOnGroupDeleteListener(this::deleteGroup);
    }

    public static SimilarPhotoFragment newInstance() {
        return new SimilarPhotoFragment();
    }

    /**
     * Three columns; each item chooses its own span from the column count 3. Positions with no
     * item, or no adapter yet, take 1 column.
     */
    protected GridLayoutManager createLayoutManager() {
        GridLayoutManager layoutManager = new SmoothScrollGridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                return (adapter != null && adapter.getItem(position) != null) ?
                        adapter.getItem(position).getSpanSize(3, position) : 1;
            }
        });
        return layoutManager;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(CleanPhotoViewModel.class);

        // getViewLifecycleOwner ties the observer to the view, so it is removed when the view is
        // destroyed and is not registered twice when the view is recreated.
        viewModel.getSimilarGroups().observe(getViewLifecycleOwner(), this::processGroups);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_similar_photo, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts empty; rows arrive when the view model emits.
        adapter = new PhotoAdapter(Collections.emptyList());

        binding.recyclerView.setLayoutManager(createLayoutManager());

        binding.recyclerView.setHasFixedSize(true);

        // Adds 8-unit spacing on the left, right and bottom of item_photo rows, with no top
        // offset, and applies it at the grid edges too.
        binding.recyclerView.addItemDecoration(
                new FlexibleItemDecoration(getActivity())
                        .addItemViewType(R.layout.item_photo, 8, 0, 8, 8)
                        .withEdge(true)
        );

        binding.recyclerView.setAdapter(adapter);

        // Group headers stick while scrolling, are hidden at startup, and their items are unlinked
        // when headers are removed.
        adapter.setStickyHeaderElevation(0)
                .setUnlinkAllItemsOnRemoveHeaders(true).setDisplayHeadersAtStartUp(false).setStickyHeaders(true);

        binding.setCallback(new SimilarPhotoListener() {
            @Override
            public void onCleanClick() {

                // Opens the general clean screen and closes this photo screen.
                CleanActivity.start(getContext());

                finishActivity();
            }

            @Override
            public void onDeleteSelected() {

                deletePhotos(adapter.getSelectedPhotos());
            }
        });

    }

    /**
     * Layout callbacks: the clean-other button and the delete-selected button.
     */
    public interface SimilarPhotoListener {

        void onCleanClick();

        void onDeleteSelected();
    }
}
