// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha (not served): the two Hilt
// modules that the checked-in components name, each providing the default ViewModel factory.
package androidx.hilt.lifecycle;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

public final class ViewModelFactoryModules {

    private ViewModelFactoryModules() {
    }

    /**
     * No assisted ViewModel factories are generated for this app, so the map is always empty and
     * every ViewModel is made by the saved-state factory.
     */
    static ViewModelProvider.Factory provideFactory(SavedStateRegistryOwner owner, Bundle defaultArgs,
            Application application, Map<String, ?> viewModelFactories) {
        return new SavedStateViewModelFactory(application, owner, defaultArgs);
    }

    public abstract static class ActivityModule {
    }

    public abstract static class FragmentModule {
    }
}
