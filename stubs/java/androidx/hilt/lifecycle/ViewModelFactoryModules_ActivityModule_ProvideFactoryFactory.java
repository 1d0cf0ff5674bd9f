// Stand-in for the factory class that Dagger generates for hilt-lifecycle-viewmodel's activity
// module (not served): the one static method the checked-in components call.
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

public final class ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory {

    private ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory() {
    }

    public static ViewModelProvider.Factory provideFactory(Activity activity, Application application,
            Map<String, ?> viewModelFactories) {
        return ViewModelFactoryModules.provideFactory((ComponentActivity) activity,
                activity.getIntent() != null ? activity.getIntent().getExtras() : null, application, viewModelFactories);
    }
}
