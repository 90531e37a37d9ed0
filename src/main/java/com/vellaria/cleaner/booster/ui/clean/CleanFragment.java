/*
 * Shows a list of large files, lets the user narrow it by type, select items and delete them after
 * confirmation. allFiles holds the full set, taken from newInstance or, when that is empty, loaded
 * through CleanStatsLoader. applyFilter rebuilds shownFiles from allFiles, and the adapter and all
 * selection logic work on shownFiles only. Selection lives in each model's selected flag, so the
 * row toggles, the check-all button and the size on the clean button all read and write the same
 * objects. Cleaning runs collectSelected, confirmDelete, deleteFiles and removeDeleted in turn;
 * removeDeleted deletes by path, drops the models from both lists and opens the result screen with
 * the freed size.
 */
package com.vellaria.cleaner.booster.ui.clean;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.loader.app.LoaderManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.model.LargeFileModel;
import com.vellaria.cleaner.booster.model.MediaInfoModel;
import com.vellaria.cleaner.booster.dialog.DeleteConfirmDialog;
import com.vellaria.cleaner.booster.dialog.TypePickerDialog;
import com.vellaria.cleaner.booster.scan.CleanStatsLoader;
import com.vellaria.cleaner.booster.ui.common.OptimzeResultActivity;
import com.vellaria.cleaner.booster.ui.common.OnBackPressedHandler;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.util.FileSizeFormatter;
import com.vellaria.cleaner.booster.util.FileTypeUtil;
import com.vellaria.cleaner.databinding.FragmentLargeFilesBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CleanFragment extends BaseFragment implements Injectable, OnBackPressedHandler {

    private FragmentLargeFilesBinding binding;


    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Full list of existing files; setFiles replaces it wholesale and removeDeleted shrinks it.
     */
    private List<LargeFileModel> allFiles = new ArrayList<>();
    /**
     * What the adapter displays; applyFilter clears it and showFiles appends to it, so the two
     * must run in that order or entries are duplicated.
     */
    private List<LargeFileModel> shownFiles = new ArrayList<>();
    /**
     * Check-all state; applyFilter resets it to false, so the first tap after a filter change
     * selects everything shown.
     */
    private boolean allSelected = false;
    private FileAdapter adapter;

    /**
     * Filter codes exchanged with TypePickerDialog; applyFilter maps each one to a predicate on
     * the file extension and a label.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    public static final int TYPE_DOCUMENT = 4;
    public static final int TYPE_OTHER = 5;

    /**
     * Current filter, given to the picker when it opens and read by applyFilter after a choice.
     */
    private int filterType = TYPE_ALL;


    private void onCleanClicked(View v) {
        collectSelected();
    }

    private void onFilterClicked(View v) {
        showFilterDialog();
    }

    /**
     * Creates the fragment with the given files, keeping only those that still exist on disk.
     */
    public static CleanFragment newInstance(List<LargeFileModel> files){
        CleanFragment fragment = new CleanFragment();
        if (files != null){
            // Without a scheduler this chain runs synchronously, so allFiles is already set when
            // the fragment is returned. Files missing from disk are dropped, and a null list
            // leaves allFiles empty, so initViews loads from storage instead.
            Observable.fromIterable(files)
                    .filter(item -> new File(item.getPath()).exists())
                    .toList()
                    .subscribe(list -> fragment.allFiles = list);

        }

        return fragment;
    }

    private void showFilterDialog() {

        TypePickerDialog.show(getParentFragmentManager(), filterType, new TypePickerDialog.OnTypeSelectedListener() {
            @Override
            public void onTypeSelected(int type) {
                // Stored before applyFilter, which switches on this field.
                filterType = type;
                applyFilter();
            }
        });
    }


    private void loadLargeFiles() {

        // The manager is captured once so the completion callback destroys the loader on the same
        // manager.
        LoaderManager loaderManager = getLoaderManager();
        CleanStatsLoader.queryLargeFiles(getLoaderManager())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> filterExistingFiles(list), Throwable::printStackTrace, () -> {
                    // Loader id 0 is destroyed only on completion; an error just prints the stack
                    // trace.
                    loaderManager.destroyLoader(0);
                });
    }

    /**
     * Shows the total size of the selected files on the clean button
     */
    private void updateSelectedSize(){
        if (shownFiles == null){
            return;
        }

        // Sums only shown, selected models. For example, two selected files of 1024 and 2048 bytes
        // give 3072, which is formatted into the button text, while 0 restores the plain label.
        long selectedSize = 0;
        for (int i = 0; i < shownFiles.size(); i++) {
            LargeFileModel file = shownFiles.get(i);
            if (file.isSelected()){
                selectedSize += file.size();
            }
        }

        if (selectedSize == 0){
            binding.btnClean.setText(R.string.clean);
        }else {
            binding.btnClean.setText(getString(R.string.clean_junk_format, FileSizeFormatter.formatSize(selectedSize)));
        }
    }

    /**
     * Apply filter and show files
     */
    private void applyFilter(){

        // Cleared here because showFiles appends rather than replaces.
        shownFiles.clear();
        allSelected = false;
        binding.ivCheckAll.setImageResource(R.drawable.check);
        switch (filterType){
            case TYPE_IMAGE:{
                // Runs synchronously over allFiles. Matched items are deselected on the way, while
                // files outside the filter keep their flags.
                Observable.fromIterable(allFiles)
                        .filter(file -> {
                            final String ext = FileUtils.getFileExtension(file.path);
                            return FileTypeUtil.isImage(ext);
                        })
                        .doOnNext(item -> item.setSelected(false))
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(files -> showFiles(files));

                binding.tvFilterType.setText(R.string.big_file_type_image);
                break;
            }
            case TYPE_AUDIO:{
                Observable.fromIterable(allFiles)
                        .filter(file -> {
                            final String ext = FileUtils.getFileExtension(file.path);
                            return FileTypeUtil.isAudio(ext);
                        })
                        .doOnNext(item -> item.setSelected(false))
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(files -> showFiles(files));
                binding.tvFilterType.setText(R.string.big_file_type_audio);
                break;
            }
            case TYPE_VIDEO:{
                Observable.fromIterable(allFiles)
                        .filter(file -> {
                            final String ext = FileUtils.getFileExtension(file.path);
                            return FileTypeUtil.isVideo(ext);
                        })
                        .doOnNext(item -> item.setSelected(false))
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(files -> showFiles(files));
                binding.tvFilterType.setText(R.string.big_file_type_video);
                break;
            }
            // Document and other share one predicate, any extension that is not audio, image or
            // video. Only the label differs, so both show the same files.
            case TYPE_DOCUMENT:
            case TYPE_OTHER:{
                Observable.fromIterable(allFiles)
                        .filter(file -> {
                            final String ext = FileUtils.getFileExtension(file.path);
                            return !(FileTypeUtil.isAudio(ext) || FileTypeUtil.isImage(ext) || FileTypeUtil.isVideo(ext));
                        })
                        .doOnNext(item -> item.setSelected(false))
                        .toList()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(files -> showFiles(files));

                binding.tvFilterType.setText(filterType == TYPE_DOCUMENT ?
                        R.string.big_file_type_document : R.string.big_file_type_other);
                break;
            }
            case TYPE_ALL:{
                // Unlike the other cases, every file is deselected, and the list is passed on as
                // is.
                allSelected = false;
                for (int i = 0; i < allFiles.size(); i++) {
                    allFiles.get(i).setSelected(false);
                }
                showFiles(allFiles);

                binding.tvFilterType.setText(R.string.big_file_type_all);
                break;
            }
        }


    }

    /**
     * Show filtered files
     */
    private void showFiles(List<LargeFileModel> files){
        try {
            if (files!=null){
                // Appends to whatever applyFilter left, which is normally an empty list.
                shownFiles.addAll(files);
            }
            // The empty placeholder shows when nothing is listed. The button text is reset because
            // the preceding filter cleared the selections.
            binding.flEmpty.setVisibility((shownFiles == null || shownFiles.size() == 0) ? View.VISIBLE : View.INVISIBLE);
            binding.btnClean.setText(R.string.clean);

            if (adapter != null){
                adapter.notifyDataSetChanged();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Filter the file list to remove files that do not exist.
     */
    private void filterExistingFiles(List<?> list) {
        // A null result is ignored, leaving the current lists as they are.
        if (list == null){
            return;
        }
        // Items that are not LargeFileModel are dropped before the cast, then any whose path no
        // longer exists is dropped too.
        Observable.fromIterable(list)
                .compose(com.vellaria.cleaner.booster.rx.RxTransformers.computationToMain())
                .filter(item -> (item instanceof LargeFileModel))
                .map(item -> (LargeFileModel) item)
                .filter(item -> new File(item.getPath()).exists())
                .toList()
                .subscribe(files -> setFiles(files));
    }

    private void setFiles(List files) throws Exception{

        try {
            // allFiles takes the given list itself while shownFiles gets a copy of its contents,
            // so later removals must touch both lists.
            allFiles = files;
            shownFiles.clear();
            shownFiles.addAll(allFiles);

            // Any exception here, including one from an unset adapter, is printed and swallowed.
            adapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Collects the selected files and asks to confirm their deletion
     */
    @SuppressLint("CheckResult")
    private void collectSelected() {
        // Only the shown list is searched, so selected files hidden by the current filter are not
        // included.
        Observable.fromIterable(shownFiles)
                .filter(MediaInfoModel::isSelected)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list-> confirmDelete(list));
    }

    private void initViews() {

        try {
            Toolbar toolbar = binding.toolBar;
            toolbar.setTitle("");
            getHostActivity().setSupportActionBar(toolbar);
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch (Exception e){
            e.printStackTrace();
        }

        // A fresh copy of the files passed to newInstance; the adapter created below reads this
        // list.
        shownFiles = new ArrayList<>();
        shownFiles.addAll(allFiles);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FileAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.btnCheckAll.setOnClickListener(this::onSelectAllClicked);
        binding.btnClean.setOnClickListener(this::onCleanClicked);
        binding.rlFilter.setOnClickListener(this::onFilterClicked);

        // Storage is queried only when newInstance supplied no files that still exist.
        if (allFiles == null || allFiles.isEmpty()){
            loadLargeFiles();
        }
    }

    /**
     * Deletes the files at the given paths, removes them from the list and opens the result screen
     */
    private void removeDeleted(List files, List deletedPaths) throws Exception{
        try {
            // Files are deleted by path, but the models are what get removed from the lists.
            CleanStatsLoader.deleteFiles(getContext(), deletedPaths);
            if (shownFiles != null) {
                shownFiles.removeAll(files);
            }
            if (allFiles != null) {
                allFiles.removeAll(files);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }


            // The freed size is summed over all models handed in. For example, 5242880 and 2097152
            // bytes give 7340032, which FileSizeFormatter turns into the text shown on the result
            // screen.
            long size = 0;
            for (int i = 0; i < files.size(); i++) {
                size += ((LargeFileModel)files.get(i)).size();
            }
            String cleanedSize = FileSizeFormatter.formatSize(size);
            OptimzeResultActivity.start(getContext(), 14,
                    getString(R.string.big_files), getString(R.string.clean_optimized_desc), cleanedSize);
        }catch (Exception e){
            // An exception before the start call skips the result screen; it is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Collects the paths of the files to delete
     */
    private void deleteFiles(List<?> files) {
        // Maps each model to its path; the original list is passed on too, because removal from
        // the lists works on models.
        Observable.fromIterable(files)
                .map(file -> ((LargeFileModel)file).getPath())
                .toList()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> removeDeleted(files, list));
    }

    /**
     * Confirm the file to be deleted
     */
    private void confirmDelete(List list) throws Exception{
        // Deletion starts only from the dialog's callback, with the files that the callback
        // supplies.
        DeleteConfirmDialog.show(getChildFragmentManager(), list, files -> deleteFiles(files) );
    }

    /**
     * Toggles the selection of all shown files
     */
    private void onSelectAllClicked(View v) {

        // Nothing happens before initViews has built the adapter.
        if (shownFiles == null || adapter ==  null){
            return;
        }

        // Flips the shared flag and applies it to every shown model, so one tap selects all and
        // the next clears all.
        allSelected = !allSelected;
        for (int i = 0; i < shownFiles.size(); i++) {
            LargeFileModel photoInfo = shownFiles.get(i);
            photoInfo.setSelected(allSelected);
        }
        binding.ivCheckAll.setImageResource(allSelected? R.drawable.checked : R.drawable.check);
        updateSelectedSize();
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding must exist before initViews, which reads its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_large_files, container, false);
        initViews();
        return binding.getRoot();
    }



    private static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        TextView date;
        TextView size;
        ImageView tag;

        ItemHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon_image);
            title = itemView.findViewById(R.id.tv_title);
            date = itemView.findViewById(R.id.tv_date);
            size = itemView.findViewById(R.id.tv_size);
            tag = itemView.findViewById(R.id.img_tag);
        }
    }

    private class FileAdapter extends RecyclerView.Adapter<ItemHolder>{

        @Override
        public int getItemCount() {
            // Counts zero when the list is null.
            return shownFiles == null? 0 : shownFiles.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            LargeFileModel photoInfo = shownFiles.get(position);
            // Images and videos get a Glide thumbnail loaded from the path, with a placeholder for
            // their type; audio and other files get a fixed icon.
            if (FileTypeUtil.isImage(photoInfo.path) || FileTypeUtil.isVideo(photoInfo.path)){
                Glide.with(holder.itemView)
                        .load(photoInfo.path)
                        .apply(new RequestOptions().centerCrop()
                                .placeholder(FileTypeUtil.isImage(photoInfo.path) ? R.drawable.ic_file_photo : R.drawable.ic_file_video))
                        .into(holder.icon);

            }else if (FileTypeUtil.isAudio(photoInfo.path)){
                holder.icon.setImageResource(R.drawable.ic_file_audio);
            }else {
                holder.icon.setImageResource(R.drawable.ic_file_other);
            }

            holder.title.setText(photoInfo.getName());
            holder.date.setText(TimeUtils.millis2String(photoInfo.createData));
            FileSizeFormatter.SizeInfo sizeInfo = FileSizeFormatter.getSizeInfo(photoInfo.size);
            // Number and unit are joined with no space between them.
            holder.size.setText(String.format("%s%s",sizeInfo.size, sizeInfo.unit));
            holder.tag.setImageResource(photoInfo.isSelected()?  R.drawable.checked : R.drawable.check);

            // Set on every bind so the listener refers to the model now in this row.
            holder.itemView.setOnClickListener(v->onItemClicked(photoInfo, v));
        }

        private void onItemClicked(LargeFileModel item, View v){
            // Toggles one model, refreshes the size on the button, and rebinds all rows so the tag
            // icon updates.
            item.setSelected(!item.isSelected());
            updateSelectedSize();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(View.inflate(parent.getContext(), R.layout.item_large_file_holder, null));
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
