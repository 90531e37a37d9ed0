/*
 * Shows a bottom sheet of six file-type rows, marks the current type and reports the row the user
 * taps. show puts the current type and listener on a new fragment before showing it. onStart pins
 * the window to the bottom at full screen width over a transparent background. onViewCreated wires
 * all six rows to one shared click listener. A tap turns the row into a CleanFragment type
 * constant, passes it to the listener and closes the dialog.
 */
package com.vellaria.cleaner.booster.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.clean.CleanFragment;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.databinding.BottomDialogBinding;

public class TypePickerDialog extends AppCompatDialogFragment {

    private final int[] typeOrder = new int[]{0, 2, 1, 3, 4, 5};

    /**
     * Used directly as the row index in updateChecks, so only 0 to 5 marks a row.
     */
    private int fileType = 0;

    private OnTypeSelectedListener listener;


    private BottomDialogBinding binding;

    public static void show(
            FragmentManager fragmentManager, int fileType,
            OnTypeSelectedListener listener) {

        TypePickerDialog fragment = new TypePickerDialog();
        fragment.fileType = fileType;
        fragment.listener = listener;
        // Any exception from show is printed and ignored, leaving no sheet on screen.
        try {
            fragment.show(fragmentManager, "bottom");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets exactly one icon to checked when checkedIndex is 0 to 5; any other value, such as -1 or
     * 6, leaves all six unchecked.
     */
    private void updateChecks(int checkedIndex) {
        ImageView[] checks = new ImageView[]{
                binding.imgTag1, binding.imgTag2, binding.imgTag3, binding.imgTag4, binding.imgTag5, binding.imgTag6};


        for (int i = 0; i < 6; i++) {
            checks[i].setImageResource(checkedIndex == i ? R.drawable.checked : R.drawable.check);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_bottom, container, false);

        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the caller's listener once the fragment is destroyed.
        listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window size and gravity are set here rather than in onCreateView because the dialog's
        // window is laid out by the time onStart runs.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawableResource(R.color.transparent);

            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = DensityUtil.getScreenWidth(getContext());
            window.setAttributes(wlp);
        }



    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(true);


        binding.itemType1.setOnClickListener(itemClickListener);
        binding.itemType2.setOnClickListener(itemClickListener);
        binding.itemType3.setOnClickListener(itemClickListener);
        binding.itemType4.setOnClickListener(itemClickListener);
        binding.itemType5.setOnClickListener(itemClickListener);
        binding.itemType6.setOnClickListener(itemClickListener);


        updateChecks(fileType);

    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The first row, and any id without a case below, falls back to TYPE_ALL.
            int type = CleanFragment.TYPE_ALL;
            switch (v.getId()) {
                case R.id.item_type2:
                    type = CleanFragment.TYPE_IMAGE;
                    break;
                case R.id.item_type3:
                    type = CleanFragment.TYPE_VIDEO;
                    break;
                case R.id.item_type4:
                    type = CleanFragment.TYPE_AUDIO;
                    break;
                case R.id.item_type5:
                    type = CleanFragment.TYPE_DOCUMENT;
                    break;
                case R.id.item_type6:
                    type = CleanFragment.TYPE_OTHER;
                    break;
            }
            if (listener != null) {
                listener.onTypeSelected(type);
            }
            // Closes the dialog after every tap, even when no listener is set.
            dismissAllowingStateLoss();
        }
    };



    public interface OnTypeSelectedListener {
        void onTypeSelected(int type);
    }
}
