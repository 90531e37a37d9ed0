/*
 * Fragment base with helpers to finish the host activity and to get the host as an
 * AppCompatActivity.
 */
package com.vellaria.cleaner.booster.ui.common;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    protected final void finishActivity(){
        // getActivity is null while detached, which makes this throw NullPointerException.
        this.getActivity().finish();
    }

    public AppCompatActivity getHostActivity(){
        return (AppCompatActivity)getActivity();
    }

}
