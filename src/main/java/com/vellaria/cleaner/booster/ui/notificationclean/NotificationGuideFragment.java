/*
 * Shows a guideline layout that removes itself when its guide area is tapped. newInstance attaches
 * an empty arguments bundle. NotificationCleanFragment places it in its tip container when the
 * summary row is selected.
 */
package com.vellaria.cleaner.booster.ui.notificationclean;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;

public class NotificationGuideFragment extends BaseFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is not attached here; the fragment machinery adds the returned view itself.
        return inflater.inflate(R.layout.fragment_notifcation_cleaner_guideline, container, false);
    }

    private void onGuideClick(View v) {
        // Removed through the manager that holds it: the parent's child manager when it is a tip
        // inside NotificationCleanFragment, the activity's manager when the activity shows it.
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only taps on the guide_layout view close the guide; taps elsewhere in the layout do
        // nothing.
        view.findViewById(R.id.guide_layout).setOnClickListener(this::onGuideClick);
    }

    public static NotificationGuideFragment newInstance() {
        Bundle args = new Bundle();

        NotificationGuideFragment fragment = new NotificationGuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
