/*
 * Supplies NewItemViewModel to ViewModelProvider with the callbacks and context this factory was
 * built with, since the view model has no no-argument constructor.
 */
package com.mibezo.beadette.ui.activities.new_item_activity;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class NewItemViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private NewItemCallbacks newItemCallbacks;
    private Context context;

    NewItemViewModelFactory(NewItemCallbacks newItemCallbacks, Context context) {
        this.newItemCallbacks = newItemCallbacks;
        this.context = context;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Ignores modelClass: the unchecked cast returns a NewItemViewModel whatever class is
        // requested.
        return (T) new NewItemViewModel(newItemCallbacks, context);
    }
}
