/*
 * An activity that sets the shared container layout as its content when created and adds nothing
 * else on top of BaseActivity.
 */
package com.vellaria.cleaner.booster.ui.downloadclean;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.common.BaseActivity;

public class DownloaderManagerActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

    }




}
