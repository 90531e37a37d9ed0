/*
 * Confirmation dialog that previews the chosen photos and, on confirm, deletes them through the
 * activity-scoped CleanPhotoViewModel. showDialog writes the list, the optional callback and the
 * result mode straight into fields. onActivityCreated fetches the shared view model, and
 * onViewCreated binds the buttons and the preview list. After deleting, the dialog opens the
 * result screen with the freed size or shows a toast, then notifies the callback and dismisses.
 */
package com.vellaria.cleaner.booster.ui.cleanphoto;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.model.MediaInfoModel;
import com.vellaria.cleaner.booster.ui.common.BaseBindingAdapter;
import com.vellaria.cleaner.booster.ui.common.BaseDialogFragment;
import com.vellaria.cleaner.booster.ui.common.OptimzeResultActivity;
import com.vellaria.cleaner.databinding.DialogDeletePhotoBinding;
import com.vellaria.cleaner.databinding.ItemPhotoImageBinding;

import javax.inject.Inject;

import java.util.List;

public class PhotoDeleteDialog extends BaseDialogFragment implements Injectable {

    private DialogDeletePhotoBinding binding;
    private CleanPhotoViewModel viewModel;
    /**
     * Set only by showDialog and never saved in arguments, so a dialog that the fragment manager
     * recreates finds it null and dismisses itself in onViewCreated.
     */
    private List<MediaInfoModel> photos;
    private DeleteResultCallback callback;
    /**
     * When true, the result screen opens after deletion; when false, only a short toast appears.
     */
    private boolean showResult = true;


    public interface DeleteDialogListener {
        void onConfirm();

        void onCancel();
    }

    private static class PhotoDeleteAdapter extends BaseBindingAdapter<MediaInfoModel, ItemPhotoImageBinding> {

        @Override
        protected void bindItem(ItemPhotoImageBinding binding, MediaInfoModel item) {
            // Glide loads each preview directly from the file path.
            Glide.with(binding.getRoot()).load(item.path).into(binding.imgPhoto);
        }

        @NonNull
        @Override
        protected ItemPhotoImageBinding createBinding(ViewGroup parent) {
            return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_photo_image, parent, false);
        }

        @Override
        protected boolean areItemsTheSame(MediaInfoModel oldItem, MediaInfoModel newItem) {
            return false;
        }

        @Override
        protected boolean areContentsTheSame(MediaInfoModel oldItem, MediaInfoModel newItem) {
            return false;
        }
    }

    interface DeleteResultCallback{
        void onDeleted(List<MediaInfoModel> medias);
    }

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Sums the byte sizes of the deleted photos and passes the formatted total to the result
     * screen; sizes of 1,500,000 and 500,000 give 2,000,000.
     */
    private void showCleanResult() {
        if (photos == null) {
            return;
        }

        if (!showResult) {
            Toast.makeText(getContext(), getText(R.string.photo_cleaned), Toast.LENGTH_SHORT).show();
            return;
        }

        long totalSize = 0;
        for (MediaInfoModel model : photos) {
            totalSize += model.size;
        }
        String desc= Formatter.formatFileSize(getContext(), totalSize);
        OptimzeResultActivity.start(getContext(), 7, getString(R.string.photo_cleaner),
                getString(R.string.clean_optimized_desc), desc);
    }

    public static void showDialog(FragmentManager fragmentManager, List<MediaInfoModel> photos) {
        showDialog(fragmentManager, photos, true, null);
    }

    /**
     * A null or empty list returns without showing anything. An exception from show is caught and
     * printed, so the caller gets neither a dialog nor an error.
     */
    public static void showDialog(FragmentManager fragmentManager, List<MediaInfoModel> photos, boolean showResult, DeleteResultCallback callback) {
        if (photos == null || photos.isEmpty()) {
            return;
        }
        PhotoDeleteDialog dialog = new PhotoDeleteDialog();
        dialog.photos = photos;
        dialog.callback = callback;
        dialog.showResult = showResult;
        try {
            dialog.show(fragmentManager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to the activity, so this is the same instance the photo grid
        // uses when both run in one activity.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(CleanPhotoViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_delete_photo, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (photos == null) {
            dismissAllowingStateLoss();
            return;
        }
        binding.setCallback(new DeleteDialogListener() {
            @Override
            public void onConfirm() {
                // Deletion runs synchronously before the result and the callback, and the callback
                // receives the same list.
                viewModel.deletePhotos(getContext(), photos);
                showCleanResult();
                if(callback != null){
                    callback.onDeleted(photos);
                }
                dismissAllowingStateLoss();
            }

            @Override
            public void onCancel() {
                dismissAllowingStateLoss();
            }
        });

        BaseBindingAdapter<MediaInfoModel, ItemPhotoImageBinding> adapter = new PhotoDeleteAdapter();
        adapter.replaceItems(photos);
        binding.recyclerView.setAdapter(adapter);
        // The photo count is passed as a string into the title's format resource.
        binding.tvTitle.setText(getString(R.string.format_delete_photos, "" + photos.size()));
    }
}
