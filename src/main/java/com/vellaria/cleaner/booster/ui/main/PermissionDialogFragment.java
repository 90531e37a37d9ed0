/*
 * Shows a full-width, bottom-aligned dialog with up to two permission rows and reports taps
 * through a PermitCallback. The rows shown depend on the permit value given to create() or
 * showDialog(). onViewCreated wires the row clicks and the binding's skip and cancel listener, and
 * sets row visibility. It then calls refreshPermissions(), which reads the current grant state,
 * recolors the rows and closes the dialog once the requested access is present. callback and
 * permit are set only on the instance in code and are not saved in arguments, so an instance
 * rebuilt by the system has a null callback and PERMIT_NONE.
 */
package com.vellaria.cleaner.booster.ui.main;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.util.FragmentBoundValue;
import com.vellaria.cleaner.booster.util.PermissionUtils;
import com.vellaria.cleaner.databinding.DialogPermissionRequireBinding;

public class PermissionDialogFragment extends androidx.fragment.app.DialogFragment {

    /**
     * Implemented in onViewCreated and handed to the layout binding: onSkipped reports -1 and
     * onCancelled reports STATE_DENIED through the callback.
     */
    public interface PermissionListener{

        void onSkipped();
        void onCancelled();

    }



    public static final int STATE_DENIED = 0;

    public static final int STATE_GRANTED = 1;

    public static final int STATE_PARTIAL = 2;

    /**
     * Permit values are compared with == throughout, never as bit flags, so PERMIT_ALL is a value
     * of its own rather than STORAGE and USAGE combined; PERMIT_NONE shows neither row.
     */
    public static final int PERMIT_NONE = 0;

    public static final int PERMIT_STORAGE = 1;

    public static final int PERMIT_USAGE = 2;

    public static final int PERMIT_ALL = 4;

    /**
     * Receives every result int; cleared in onDestroy, and every caller checks it for null, so
     * nothing is reported after destruction.
     */
    private PermitCallback callback;

    private int permit = PERMIT_NONE;

    public interface PermitCallback {
        void onResult(int state);

    }

    /**
     * Only builds and configures the fragment; the caller must show it.
     */
    public static PermissionDialogFragment create(int filePermit,PermitCallback callback){
        PermissionDialogFragment frag = new PermissionDialogFragment();
        frag.callback = callback;
        frag.permit = filePermit;
        return frag;
    }


    private FragmentBoundValue<DialogPermissionRequireBinding> bindingHolder;

    /**
     * An exception thrown by show() is printed and reported to Crashlytics instead of rethrown,
     * and the fragment is returned either way, possibly never shown.
     */
    public static PermissionDialogFragment showDialog(FragmentManager manager, int filePermit, PermitCallback callback) {
        PermissionDialogFragment frag = new PermissionDialogFragment();
        try {
            frag.callback = callback;
            frag.permit = filePermit;
            frag.show(manager,"");
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return frag;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final DialogPermissionRequireBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_permission_require, container, false);
        this.bindingHolder = new FragmentBoundValue<>(this, binding);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindingHolder.getValue().setListener(new PermissionListener() {

            @Override
            public void onSkipped() {
                if(callback!=null){
                    callback.onResult(-1);
                }
            }

            @Override
            public void onCancelled() {
                if(callback!=null){
                    callback.onResult(STATE_DENIED);
                }
            }
        });

        // The second option is only offered from Android 11 on
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.R){
            // Row 2 shows only for PERMIT_ALL or PERMIT_USAGE. For example, PERMIT_STORAGE on
            // Android 11 hides row 2 and keeps row 1 visible.
            bindingHolder.getValue().rlPermit2.setVisibility(permit == PERMIT_ALL || permit == PERMIT_USAGE ? View.VISIBLE : View.GONE);
        }else{
            bindingHolder.getValue().rlPermit2.setVisibility(View.GONE);
        }
        // Each check icon copies its row's visibility, so this must run after that row's
        // visibility has been set.
        bindingHolder.getValue().ivPermitSel2.setVisibility(bindingHolder.getValue().rlPermit2.getVisibility());


        bindingHolder.getValue().rlPermit1.setVisibility(permit == PERMIT_ALL || permit == PERMIT_STORAGE ? View.VISIBLE : View.GONE);
        bindingHolder.getValue().ivPermitSel1.setVisibility(bindingHolder.getValue().rlPermit1.getVisibility());

        // Row 1 reports PERMIT_STORAGE and row 2 reports PERMIT_USAGE; the dialog itself requests
        // nothing, and granting is left to the receiver.
        bindingHolder.getValue().rlPermit1.setOnClickListener(view1 -> onStorageClick(view1));
        bindingHolder.getValue().rlPermit2.setOnClickListener(view1 -> onUsageClick(view1));

        // Runs here once the rows exist; the method is public, so it can be called again to
        // re-read the grant state.
        refreshPermissions();

    }




    private void onStorageClick(View view) {
        if(callback!=null){
            callback.onResult(PERMIT_STORAGE);
        }
    }

    private void onUsageClick(View view) {
        if(callback!=null){
            callback.onResult(PERMIT_USAGE);
        }
    }


    /**
     * Re-reads both grants on every call and gives each row either the blue border with the
     * selected icon or the gray border with the unselected icon. Any exception, including a null
     * bindingHolder when called before onCreateView, is printed and swallowed, and the rows keep
     * their previous look.
     */
    public void refreshPermissions() {
        try{

            boolean allFilesGranted = PermissionUtils.hasAllFilesAccess(getContext());


            if(allFilesGranted){
                bindingHolder.getValue().rlPermit2.setBackgroundResource(R.drawable.dialog_stroke_blue);
                bindingHolder.getValue().ivPermitSel2.setBackgroundResource(R.mipmap.ic_permit_sel);
            }else{
                bindingHolder.getValue().rlPermit2.setBackgroundResource(R.drawable.dialog_stroke_gray);
                bindingHolder.getValue().ivPermitSel2.setBackgroundResource(R.mipmap.ic_permit_unsel);
            }


            boolean usageGranted = PermissionUtils.hasUsageStatsPermission(getContext());

            if(usageGranted){
                bindingHolder.getValue().rlPermit1.setBackgroundResource(R.drawable.dialog_stroke_blue);
                bindingHolder.getValue().ivPermitSel1.setBackgroundResource(R.mipmap.ic_permit_sel);
            }else{
                bindingHolder.getValue().rlPermit1.setBackgroundResource(R.drawable.dialog_stroke_gray);
                bindingHolder.getValue().ivPermitSel1.setBackgroundResource(R.mipmap.ic_permit_unsel);
            }

            // Close once everything that was asked for is granted
            if(( permit == PERMIT_USAGE && allFilesGranted) || (permit== PERMIT_STORAGE && usageGranted) ||(allFilesGranted && usageGranted)){
                // When both grants are present, this runs for any permit value.
                // dismissAllowingStateLoss lets the dialog close even after the host's state has
                // been saved, where dismiss() would throw.
                dismissAllowingStateLoss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Makes the window transparent, padding-free and match_parent in both directions with bottom
     * gravity, so the inflated layout alone defines what is visible. Failures are printed and
     * reported, not thrown.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        try {
            Window window = dialog.getWindow();
            if(window!=null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                wl.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(wl);
                window.setGravity(Gravity.BOTTOM);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }



}
