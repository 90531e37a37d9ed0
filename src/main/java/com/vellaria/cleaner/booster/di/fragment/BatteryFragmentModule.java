/*
 * Hand-wires an injector for BatteryAnalyzeFragment under the support-library FragmentKey; its
 * subcomponent installs no modules, so the fragment only receives bindings from the component this
 * module is installed in.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.battery.BatteryAnalyzeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BatteryFragmentModule.BatteryFragmentSubcomponent.class)
public abstract class BatteryFragmentModule {
    private BatteryFragmentModule() {
    }

    /**
     * BatteryAnalyzeModule contributes the same fragment key, so only one of the two may reach a
     * given component's fragment injector map.
     */
    @Binds
    @IntoMap
    @FragmentKey(BatteryAnalyzeFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(BatteryFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface BatteryFragmentSubcomponent extends AndroidInjector<BatteryAnalyzeFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BatteryAnalyzeFragment> {
        }

    }
}
