/*
 * Shows the photos chosen for deletion in a list whose images Glide loads, under a title giving
 * their count. Confirm asks the activity-scoped CleanPhotoViewModel to delete them, then shows
 * either a short toast or OptimzeResultActivity with the summed size, passes the same list to the
 * optional callback, and dismisses. The list, callback and result flag are set on the instance by
 * showDialogWithCallback rather than through arguments. The view model is fetched in
 * onActivityCreated, which runs after onViewCreated has installed the confirm handler.
 */
package com.vellaria.cleaner.booster.ui.cleanphoto;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.databinding.FragmentDeletePhotoBinding;
import com.vellaria.cleaner.databinding.ItemPhotoImageBinding;
import com.vellaria.cleaner.booster.base.BackHandler;
import com.vellaria.cleaner.booster.model.MediaInfoModel;
import com.vellaria.cleaner.booster.ui.common.BaseDialogFragment;
import com.vellaria.cleaner.booster.ui.common.BindingAdapter;
import com.vellaria.cleaner.booster.ui.common.OptimzeResultActivity;

import java.util.List;

import javax.inject.Inject;

public class DeletePhotosDialogFragment extends BaseDialogFragment implements BackHandler {
    private FragmentDeletePhotoBinding binding;
    /**
     * Feeds the list, the title count, the size total and the callback; it lives only in this
     * field and is never saved to the bundle.
     */
    private List<MediaInfoModel> photos;
    private CleanPhotoViewModel viewModel;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private DeleteCallback callback;
    /**
     * True opens the result screen with the freed size; false shows only a toast.
     */
    private boolean showResultDialog = true;

    public static void showDialog(FragmentManager fm, List<MediaInfoModel> photos) {
        showDialogWithCallback(fm, photos, true, null);
    }

    public static void showDialogWithCallback(FragmentManager fm, List<MediaInfoModel> photos, boolean showResult, DeleteCallback callback) {
        // A null or empty list shows nothing, and the callback is never invoked.
        if (photos == null || photos.isEmpty())
            return;
        DeletePhotosDialogFragment fragment = new DeletePhotosDialogFragment();
        fragment.photos = photos;
        fragment.callback = callback;
        fragment.showResultDialog = showResult;
        // show commits a transaction and can throw, for example after the host has saved its
        // state; the exception is printed and no dialog appears.
        try {
            fragment.show(fm, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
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
        // Photos is null when the fragment was rebuilt from saved state instead of by
        // showDialogWithCallback, so the dialog closes at once.
        if (photos == null) {
            dismissAllowingStateLoss();
            return;
        }
        binding.setListener(new DeleteDialogListener() {
            @Override
            public void onCancel() {
                dismissAllowingStateLoss();
            }

            @Override
            public void onConfirm() {
                // The callback later receives the same list that was handed to deletePhotos, and
                // the result screen totals that list too.
                viewModel.deletePhotos(getContext(), photos);
                showResultToast();
                if (callback != null)
                    callback.onDeleteCallback(photos);
                dismissAllowingStateLoss();
            }
        });
        PhotoAdapter adapter = new PhotoAdapter();
        adapter.setItems(photos);
        binding.recyclerView.setAdapter(adapter);
        // The count goes in as a String, e.g. three photos supply "3" to the format resource.
        binding.titleText.setText(getString(R.string.format_delete_photos, photos.size() + ""));
    }

    private void showResultToast() {
        if (photos == null)
            return;
        if (!showResultDialog){
            Toast.makeText(getContext(), getText(R.string.photo_cleaned), Toast.LENGTH_SHORT).show();
            return;
        }
        // Summed as a long; photos of 1,500,000 and 2,500,000 bytes give 4,000,000, which
        // formatFileSize turns into a readable size for the current locale.
        long size = 0L;
        for (MediaInfoModel photo : photos){
            size += photo.size;
        }
        String sizeText = Formatter.formatFileSize(getContext(), size);
        OptimzeResultActivity.start(getContext(), getString(R.string.photo_cleaner), getString(R.string.clean_optimized_desc), sizeText);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the host activity, so other fragments of that activity using this factory
        // share the instance; viewModelFactory must already be injected here.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory)
                .get(CleanPhotoViewModel.class);
    }

    /**
     * Implemented inline in onViewCreated and handed to the binding so the layout's buttons call
     * it.
     */
    public interface DeleteDialogListener{
        void onCancel();
        void onConfirm();
    }

    /**
     * Adapts BindingAdapter's untyped hooks to MediaInfoModel by casting each item and binding to
     * ItemPhotoImageBinding.
     */
    private static class PhotoAdapter extends BindingAdapter{

        @Override
        protected void bindItem(ViewDataBinding binding, Object model) {
            bindPhoto((ItemPhotoImageBinding) binding, (MediaInfoModel) model);
        }

        @Override
        protected boolean areItemsTheSame(Object oldItem, Object newItem) {
            return isSameContent((MediaInfoModel) oldItem, (MediaInfoModel) newItem);
        }

        @NonNull
        @Override
        protected ViewDataBinding createBinding(ViewGroup parent) {
            return inflateBinding(parent);
        }

        @Override
        protected boolean areContentsTheSame(Object oldItem, Object newItem) {
            return isSameItem((MediaInfoModel) oldItem, (MediaInfoModel) newItem);
        }

        @NonNull
        protected ItemPhotoImageBinding inflateBinding(ViewGroup parent) {
            return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_photo_image, parent, false);
        }

        protected void bindPhoto(ItemPhotoImageBinding binding, MediaInfoModel model) {
            // Glide is tied to the item's root view, so the load follows that view's lifecycle.
            Glide.with(binding.getRoot()).load(model.path).into(binding.imageView);
        }

        protected boolean isSameItem(MediaInfoModel oldItem, MediaInfoModel newItem) {
            return false;
        }

        protected boolean isSameContent(MediaInfoModel oldItem, MediaInfoModel newItem) {
            return false;
        }
    }

    /**
     * Package-private; receives the list after its deletion has been requested.
     */
    interface DeleteCallback{
        void onDeleteCallback(List<MediaInfoModel> photos);
    }
}
