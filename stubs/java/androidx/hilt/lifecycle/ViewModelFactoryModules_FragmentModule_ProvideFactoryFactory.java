// Stand-in for the factory class that Dagger generates for hilt-lifecycle-viewmodel's fragment
// module (not served): the one static method the checked-in components call.
package androidx.hilt.lifecycle;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

public final class ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory {

    private ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory() {
    }

    public static ViewModelProvider.Factory provideFactory(Fragment fragment, Application application,
            Map<String, ?> viewModelFactories) {
        return ViewModelFactoryModules.provideFactory(fragment, fragment.getArguments(), application, viewModelFactories);
    }
}
