/*
 * Asks the user to confirm deleting a list of large files, showing how many there are and their
 * combined size, and hands the same list back on confirm. show stores the list and listener on a
 * new fragment. onCreateView inflates the layout and strips the window title and background.
 * onViewCreated fills in the texts and wires both buttons. Both buttons close the dialog, but only
 * Delete calls the listener; the dialog itself deletes nothing.
 */
package com.vellaria.cleaner.booster.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.LargeFileModel;
import com.vellaria.cleaner.booster.ui.common.BaseDialogFragment;
import com.vellaria.cleaner.booster.util.FileSizeFormatter;
import com.vellaria.cleaner.databinding.DialogFileDeleteInfoBinding;

import java.util.List;

/**
 * Dialog that shows how many files are selected and their total size, and asks to confirm the deletion.
 */
public class DeleteConfirmDialog extends BaseDialogFragment {


    private DialogFileDeleteInfoBinding binding;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public interface OnDeleteConfirmListener {
        void onConfirm(List<LargeFileModel> files);
    }

    private OnDeleteConfirmListener listener;

    private List<LargeFileModel> files;


    /**
     * Adds up each file's size() and formats the sum once, so three files of 1, 2 and 3 MB show as
     * one 6 MB total. An empty list gives 0.
     */
    private void updateTotalSize() {
        long totalSize = 0;
        for (int i = 0; i < files.size(); i++) {
            totalSize += files.get(i).size();
        }
        FileSizeFormatter.SizeInfo sizeInfo = FileSizeFormatter.getSizeInfo(totalSize);
        binding.tvSize.setText(getString(R.string.format_total_size, sizeInfo.getDisplayString()));
    }

    private void onCancelClicked(View view) {
        this.dismissAllowingStateLoss();
    }

    /**
     * The listener gets the exact list passed to show, and it runs before the dialog is dismissed.
     */
    private void onConfirmClicked(View view) {
        if (listener != null) {
            listener.onConfirm(files);
        }
        this.dismissAllowingStateLoss();
    }


    public static void show(
            FragmentManager fragmentManager,
            List<LargeFileModel> files,
            OnDeleteConfirmListener listener) {

        // A null list shows no dialog at all, so onViewCreated normally sees a non-null list.
        if (files == null) {
            return;
        }

        DeleteConfirmDialog fragment = new DeleteConfirmDialog();

        fragment.files = files;
        fragment.listener = listener;


        // Any exception from show is printed and swallowed, so the caller just gets no dialog.
        try {
            fragment.show(fragmentManager, "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_file_delete_info, container, false);


        try {
            if (getDialog() != null && getDialog().getWindow() != null) {
                getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
                getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the caller's listener so the destroyed fragment no longer holds it.
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fragment the framework re-creates has no list, because it is only set through show, so
        // it closes itself.
        if (files == null) {
            dismissAllowingStateLoss();
            return;
        }

        binding.tvTitle.setText(R.string.confirm_to_delete);

        // Exactly one file uses the singular string; zero or several use the count format.
        binding.tvSelected.setText(files.size() == 1 ? getString(R.string.format_selected_one) : getString(R.string.format_selected_files, files.size()));
        updateTotalSize();


        binding.btnCancel.setOnClickListener(v -> {
            onCancelClicked(v);
        });
        binding.btnDelete.setOnClickListener(v -> {
            onConfirmClicked(v);
        });

    }
}
