/*
 * Swipeable viewer over a photo list that shows a position counter and a file-size label, and can
 * delete the current photo. The list arrives through newInstance fields. It is saved under "data"
 * and read back in onViewCreated after recreation, and the host is finished if no list is
 * available. PhotoPagerAdapter holds the same list instance as this fragment. A confirmed deletion
 * removes the photos from that list, rebuilds the pages, refreshes the counter and finishes the
 * host once the list is empty.
 */
package com.vellaria.cleaner.booster.ui.cleanphoto;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.MediaInfoModel;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.view.PageTransformer;
import com.vellaria.cleaner.databinding.FragmentPhotoBrowserBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PhotoBrowserFragment extends BaseFragment {

    public static final String TAG = "PhotoBrowserFragment";

    private FragmentPhotoBrowserBinding binding;

    /**
     * The same instance is given to PhotoPagerAdapter, so removals here change what the adapter
     * counts.
     */
    private List<MediaInfoModel> photos;

    /**
     * Start page; it is used only in onViewCreated, and only if it falls inside the list.
     */
    private int index;

    private PhotoPagerAdapter adapter;

    /**
     * Bound as the layout's delete callback. It reads the pager's current item, and the size check
     * skips the dialog when that position is not in the list, for example when the list is empty.
     */
    private void deleteCurrentPhoto() {

        int index = binding.viewPager.getCurrentItem();

        if (index < photos.size()) {

            MediaInfoModel model = photos.get(index);

            PhotoDeleteDialog.showDialog(getFragmentManager(), Arrays.asList(model), false, this::removeDeletedPhotos);
        }
    }

    /**
     * removeAll matches by MediaInfoModel.equals and returns false if nothing matched, in which
     * case nothing is refreshed. Example: deleting item 2 of 5 leaves 4; the pager stays at 2,
     * which now holds the next photo, and the counter shows "3 / 4".
     */
    private void removeDeletedPhotos(List<MediaInfoModel> removed) {

        if (removed != null && !removed.isEmpty()) {

            if (photos.removeAll(removed)) {

                adapter.setPhotos(photos);

                updateCounter(binding.viewPager.getCurrentItem());

                if (photos.isEmpty()) {
                    finishActivity();
                }
            }
        }
    }

    /**
     * Values go into fields, not arguments. Across recreation the list is carried by
     * onSaveInstanceState and onViewCreated under "data".
     */
    public static PhotoBrowserFragment newInstance(List<MediaInfoModel> models, int index) {

        PhotoBrowserFragment fragment = new PhotoBrowserFragment();
        fragment.photos = models;
        fragment.index = index;
        return fragment;
    }


    /**
     * getSupportActionBar may be null; the exception is printed so the viewer still opens without
     * an up button.
     */
    private void setupToolbar() {

        try {
            binding.toolbar.setTitle("");
            getHostActivity().setSupportActionBar(binding.toolbar);
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a 1-based position and the photo's formatted size; for example, index 0 of 3 shows "1
     * / 3". An index at or past the end leaves both labels unchanged.
     */
    private void updateCounter(int index) {

        if (index >= photos.size()) {
            return;
        }

        binding.tvIndex.setText(String.format(Locale.getDefault(), "%d / %d", index + 1, photos.size()));

        MediaInfoModel model = photos.get(index);

        binding.tvPhotoSize.setText(Formatter.formatFileSize(getContext(), model.size));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo_browser, container, false);

        return binding.getRoot();
    }

    /**
     * The list is written with putParcelableArrayList, so MediaInfoModel has to be Parcelable.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Copied into an ArrayList because the Bundle stores that type. It is read back under the
        // same key in onViewCreated.
        outState.putParcelableArrayList("data", new ArrayList<>(photos));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // After recreation the fragment is rebuilt by the framework without newInstance, so photos
        // is null and the saved copy is used instead.
        if (photos == null && savedInstanceState != null) {
            photos = savedInstanceState.getParcelableArrayList("data");
        }

        // Neither newInstance nor saved state supplied a list, so there is nothing to show.
        if (photos == null) {
            finishActivity();
            return;
        }

        setupToolbar();

        binding.setCallback(this::deleteCurrentPhoto);

        // The adapter gets the fragment's own list object, not a copy.
        adapter = new PhotoPagerAdapter(photos);

        binding.viewPager.setAdapter(adapter);

        // The first argument asks ViewPager to draw pages in reverse order.
        binding.viewPager.setPageTransformer(true, new PageTransformer());

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Keeps the counter and size label in step with swipes.
                updateCounter(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The index is applied only if it lies in 0..size-1; with 3 photos and index 3 the pager
        // stays on page 0. For index 0 the page does not change, so onPageSelected never fires,
        // and the explicit updateCounter call that follows fills the labels.
        if (index <= photos.size() - 1 && index >= 0) {

            binding.viewPager.setCurrentItem(index, false);
        }

        // make sure the counter show correct data
        updateCounter(index);

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Fallback load of the saved list; the framework calls this after onViewCreated.
        if (savedInstanceState != null && photos == null) {
            photos = savedInstanceState.getParcelableArrayList("data");
        }
    }

    /**
     * Each page is a new image view created per position and filled by Glide from the photo's
     * path. The view is used as the page key.
     */
    private static class PhotoPagerAdapter extends PagerAdapter {

        private List<MediaInfoModel> photos;

        PhotoPagerAdapter(List<MediaInfoModel> photos) {
            this.photos = photos;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A null list gives zero pages.
            return photos == null ? 0 : photos.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {

            AppCompatImageView imageView = new AppCompatImageView(container.getContext());
            // CENTER_CROP fills the page, cropping whatever does not fit.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            Glide.with(container).load(photos.get(position).path).into(imageView);

            return imageView;

        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes every page be rebuilt on notifyDataSetChanged, so
            // after a removal the pages show the shifted photos.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the key, so identity comparison is
            // enough.
            return view == object;
        }

        public void setPhotos(List<MediaInfoModel> photos) {
            this.photos = photos;
            notifyDataSetChanged();
        }
    }

    public interface PhotoEmptyListener {
        void onEmpty();
    }
}
