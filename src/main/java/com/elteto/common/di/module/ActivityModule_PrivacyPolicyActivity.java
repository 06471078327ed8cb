/*
 * Adds PrivacyPolicyActivity to Dagger's Android injection. The @Binds @IntoMap method stores
 * PrivacyPolicyActivitySubcomponent's Builder in the injector-factory map under the
 * PrivacyPolicyActivity class key, and that key is used to find the builder when the activity is
 * injected.
 */
package com.elteto.common.di.module;

import com.elteto.ui.settings.PrivacyPolicyActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityModule_PrivacyPolicyActivity.PrivacyPolicyActivitySubcomponent.class)
public abstract class ActivityModule_PrivacyPolicyActivity {

    /**
     * The private constructor prevents instances; the module only declares abstract bindings.
     */
    private ActivityModule_PrivacyPolicyActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(PrivacyPolicyActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrivacyPolicyActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface PrivacyPolicyActivitySubcomponent extends AndroidInjector<PrivacyPolicyActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PrivacyPolicyActivity> {}
    }
}
