/*
 * Shows the list from the activity-scoped CleanPhotoViewModel in a three-column photo grid with
 * select-all, delete and clean actions. The layout is inflated in onCreateView, the actions,
 * adapter and spacing are wired in onViewCreated, and the view model is observed in
 * onActivityCreated, so the adapter already exists when the first list arrives. Selection state
 * lives in the adapter, and updateSelectIcon reads it after each change to pick the select-all
 * icon.
 */
package com.vellaria.cleaner.booster.ui.cleanphoto;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.databinding.FragmentGridPhotoBinding;
import com.vellaria.cleaner.booster.base.BackHandler;
import com.vellaria.cleaner.booster.model.MediaInfoModel;
import com.vellaria.cleaner.booster.ui.clean.CleanActivity;
import com.vellaria.cleaner.booster.ui.cleanphoto.adapter.PhotoGridAdapter;
import com.vellaria.cleaner.booster.ui.cleanphoto.adapter.PhotoGridListener;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.util.DisplayUtils;

import java.util.List;

import javax.inject.Inject;

public class GridPhotoFragment extends BaseFragment implements BackHandler {



    /**
     * Must be set before onActivityCreated runs, since it is handed to ViewModelProviders there.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;


    public static GridPhotoFragment newInstance() {
        return new GridPhotoFragment();
    }


    private FragmentGridPhotoBinding binding;
    private PhotoGridAdapter adapter;
    private CleanPhotoViewModel viewModel;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_grid_photo, container, false);

        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout calls these through data binding, so they are set before any user input can
        // reach them.
        binding.setActions(new GridPhotoActions() {
            @Override
            public void toggleSelectAll() {
                // With an empty grid nothing is toggled, but the icon is still refreshed.
                if (adapter.getItemCount() > 0) {
                    if (adapter.isAllSelected()) {
                        adapter.deselectAll();
                    } else {
                        adapter.selectAll();
                    }
                }
                updateSelectIcon();
            }

            @Override
            public void deleteSelected() {
                List<MediaInfoModel> selectedModels = adapter.getSelectedItems();
                // An empty selection only shows a toast and never opens the delete dialog.
                if (selectedModels.isEmpty()) {
                    Toast.makeText(getContext(), R.string.at_least_one_photo, Toast.LENGTH_SHORT).show();
                    return;
                }

                DeletePhotosDialogFragment.show(getFragmentManager(), selectedModels);
            }


            @Override
            public void onCleanClicked() {
                CleanActivity.start(getContext());
                finishHostActivity();
            }
        });

        adapter = new PhotoGridAdapter(new PhotoGridListener() {
            @Override
            public void onItemClicked(Object item) {
                MediaInfoModel mediaInfoModel = (MediaInfoModel) item;
                handleItemClick(mediaInfoModel);
            }

            @Override
            public void onSelectionChanged() {
                updateSelectIcon();
            }

            @Override
            public void onPhotoClicked(MediaInfoModel model, View v) {
                // indexOf returns the first equal element, so the browser opens at that item's
                // position in the adapter's own list.
                List<MediaInfoModel> data = adapter.getData();
                int pos = data.indexOf(model);

                PhotoBrowerActivity.start(getActivity(), v, data, pos);


            }

            public void handleItemClick(MediaInfoModel model) {}
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // Converted from 4 dp to pixels once, when the decoration is created.
            int spacing = DisplayUtils.dpToPx(getContext(), 4);
            // three columns: the outer columns get a double margin on their screen edge
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // getChildAdapterPosition can return -1 for a view with no adapter position, and
                // -1 % 3 is -1 in Java, so no case matches and outRect keeps whatever values it
                // already had.
                int itemPosition = parent.getChildAdapterPosition(view);

                // For example, with spacing s, item 3 (3 % 3 = 0) gets left 2s and right s, item 4
                // gets s on all sides, and item 5 gets left s and right 2s.
                switch (itemPosition % 3){
                    case 0:
                        outRect.set(2 * spacing, spacing, spacing, spacing);
                        break;
                    case 1:
                        outRect.set(spacing, spacing, spacing, spacing);
                        break;

                    case 2:
                        outRect.set(spacing, spacing, 2 * spacing, spacing);
                        break;
                }
            }
        } );

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the host activity rather than the fragment, so the same view model instance is
        // returned for that activity and outlives this fragment's view.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                .get(CleanPhotoViewModel.class);

        // Observing with the fragment as lifecycle owner stops updates once the fragment is
        // destroyed.
        viewModel.getScreenshotsLiveData().observe(this, photos -> updatePhotos(photos));
    }




    private void updatePhotos(List<MediaInfoModel> photos) {
        // Any delivery, even null or empty, ends the loading state.
        binding.loadingView.setVisibility(View.GONE);

        if (photos == null || photos.isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }

        adapter.setData(photos);
    }


    /**
     * Three states: checked when all are selected, plain when none are, and check_other for a
     * partial selection; the all-selected test is made first.
     */
    private void updateSelectIcon() {
        if (adapter.isAllSelected()) {
            binding.selectAllIcon.setImageResource(R.drawable.checked);
        } else if (adapter.isNoneSelected()) {
            binding.selectAllIcon.setImageResource(R.drawable.check);
        } else {
            binding.selectAllIcon.setImageResource(R.drawable.check_other);
        }
    }






    /**
     * Implemented inline in onViewCreated and passed to the binding.
     */
    public interface GridPhotoActions {

        void toggleSelectAll();

        void deleteSelected();

        void onCleanClicked();
    }
}
