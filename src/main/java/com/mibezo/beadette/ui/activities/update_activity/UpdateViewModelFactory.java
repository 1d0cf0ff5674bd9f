/*
 * Builds UpdateViewModel from the callbacks and context given at construction. create ignores the
 * requested class and casts its result, so it serves requests for UpdateViewModel only.
 */
package com.mibezo.beadette.ui.activities.update_activity;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class UpdateViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private UpdateCallbacks updateCallbacks;
    private Context context;

    public UpdateViewModelFactory(UpdateCallbacks updateCallbacks, Context context) {
        this.updateCallbacks = updateCallbacks;
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new UpdateViewModel(updateCallbacks, context);
    }
}
