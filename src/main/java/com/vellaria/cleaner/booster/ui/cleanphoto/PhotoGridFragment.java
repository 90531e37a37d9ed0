/*
 * Grid screen that lists screenshots from the activity-scoped CleanPhotoViewModel, with per-photo
 * selection, select-all and delete. onViewCreated builds the action handler, the selectable
 * adapter and the three-column spacing. onActivityCreated runs afterwards and starts observing the
 * screenshot list, and each update refills the adapter. Delete hands the selection to
 * PhotoDeleteDialog, and tapping a photo opens the browser at that photo's position.
 */
package com.vellaria.cleaner.booster.ui.cleanphoto;

import android.graphics.Rect;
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
import androidx.recyclerview.widget.RecyclerView;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.model.MediaInfoModel;
import com.vellaria.cleaner.booster.ui.clean.CleanActivity;
import com.vellaria.cleaner.booster.ui.cleanphoto.adapter.PhotoItemListener;
import com.vellaria.cleaner.booster.ui.cleanphoto.adapter.SelectablePhotoAdapter;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.databinding.FragmentGridPhotoBinding;

import javax.inject.Inject;

import java.util.List;

public class PhotoGridFragment extends BaseFragment implements Injectable {
    private FragmentGridPhotoBinding binding;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private CleanPhotoViewModel viewModel;
    private SelectablePhotoAdapter adapter;

    public interface GridActionListener {
        void onBackClick();
        void onDeleteClick();
        void onSelectAllClick();
    }


    /**
     * Hides the loading indicator on every delivery and shows the empty layout when there are no
     * screenshots.
     */
    private void updateList(List<MediaInfoModel> photos) {
        binding.indicator.setVisibility(View.GONE);
        if (photos == null || photos.isEmpty()) {
            binding.lyCleanOther.setVisibility(View.VISIBLE);
        } else {
            binding.lyCleanOther.setVisibility(View.GONE);
        }
        adapter.replaceItems(photos);
    }

    public static PhotoGridFragment newInstance(){
        return new PhotoGridFragment();
    }

    /**
     * Shows one of three icons for all selected, some selected and none selected.
     */
    private void updateSelectAllIcon(){
        if(adapter.isAllSelected()){
            binding.btnCheckAll.setImageResource(R.drawable.checked);
        }else if(adapter.isPartiallySelected()){
            binding.btnCheckAll.setImageResource(R.drawable.check);
        }else{
            binding.btnCheckAll.setImageResource(R.drawable.check_other);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter already exists here because onViewCreated runs before onActivityCreated, so
        // updateList can use it.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(CleanPhotoViewModel.class);
        // Only screenshots are observed here. The lifecycle owner is the fragment's view.
        viewModel.getScreenshots().observe(getViewLifecycleOwner(), this::updateList);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_grid_photo, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.setViewHandler(new GridActionListener() {
            @Override
            public void onBackClick() {
                CleanActivity.start(getContext());
                finishActivity();
            }

            @Override
            public void onDeleteClick() {
                // An empty selection shows a hint and opens no dialog. Otherwise the dialog opens
                // with its defaults: the result screen is shown and no callback is set.
                List<MediaInfoModel> selections = adapter.getSelectedPhotos();
                if(selections.isEmpty()){
                    Toast.makeText(getContext(), R.string.at_least_one_photo, Toast.LENGTH_SHORT).show();
                    return;
                }
                PhotoDeleteDialog.showDialog(getFragmentManager(), selections);

            }

            @Override
            public void onSelectAllClick() {
                // With no items nothing is toggled, but the icon is still refreshed.
                if(adapter.getItemCount() > 0){
                    if(adapter.isAllSelected()){
                        adapter.deselectAll();
                    }else{
                        adapter.selectAll();
                    }
                }
                updateSelectAllIcon();
            }
        });

        adapter = new SelectablePhotoAdapter(new PhotoItemListener() {
            @Override
            public void onItemClick(MediaInfoModel model, View imageView) {
                // The whole adapter list and the tapped photo's index go to the browser; indexOf
                // returns -1 if the model is no longer in the list.
                List<MediaInfoModel> photos = adapter.getPhotos();
                int pos = photos.indexOf(model);
                PhotoBrowerActivity.start(getActivity(), imageView, photos, pos);
            }

            @Override
            public void onItemLongClick(MediaInfoModel model) {

            }

            @Override
            public void onSelectionChanged() {
                updateSelectAllIcon();
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // Three-column grid: outer columns get double spacing on their outer edge.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Converts 4dp to pixels once, when the decoration is created.
            int spacing = DensityUtil.dpToPx(getContext(), 4.0F);
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Position 4 is column 1 and gets equal spacing; position 3 is column 0 and gets
                // double spacing on the left. A view with no adapter position yields -1, and -1 %
                // 3 is -1 in Java, so no case runs and the offsets stay as they were passed in.
                int pos = parent.getChildAdapterPosition(view);
                switch (pos%3){
                    case 0:
                        outRect.set(spacing*2, spacing, spacing, spacing);
                        break;
                    case 1:
                        outRect.set(spacing, spacing, spacing, spacing);
                        break;
                    case 2:
                        outRect.set(spacing, spacing, spacing*2, spacing);
                        break;
                }
            }
        });

    }
}
