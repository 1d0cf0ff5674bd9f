/*
 * Implements the component tree from BeadetteApplication_HiltComponents as nested classes. The
 * root keeps the ApplicationContextModule that its Builder received. Every child component and
 * builder is an inner, non-static class, so code deep in the tree, such as the view-model factory
 * methods, reads the root's applicationContextModule directly. Creation follows the tree:
 * builder().applicationContextModule(m).build(), then retainedComponentBuilder().build(), then
 * activityComponentBuilder().activity(a).build(), and from there fragment or view builders. Each
 * builder with an input rejects null in its setter and fails in build if the setter was never
 * called.
 */
package com.mibezo.beadette.ui.application;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModelProvider;

import com.mibezo.beadette.ui.activities.new_item_activity.NewItemActivity;
import com.mibezo.beadette.ui.activities.update_activity.UpdateActivity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Set;

public final class DaggerBeadetteApplication_HiltComponents_ApplicationC extends BeadetteApplication_HiltComponents.ApplicationC {
  /**
   * Sole state of the root; inner components read it to obtain the Application passed to
   * view-model factories.
   */
  private final ApplicationContextModule applicationContextModule;

  private DaggerBeadetteApplication_HiltComponents_ApplicationC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
  }

  /**
   * Call applicationContextModule before build; build without it throws from the builder
   * requirement check.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a new builder, and so a new retained component, on every call; nothing is cached
    // here.
    return new ActivityRetainedCBuilder();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  /**
   * Empty body: calling it sets nothing on the application.
   */
  @Override
  public void injectBeadetteApplication(BeadetteApplication beadetteApplication) {
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Null fails here, so the check in build only trips when this setter was never called.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public BeadetteApplication_HiltComponents.ApplicationC build(
        ) {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerBeadetteApplication_HiltComponents_ApplicationC(applicationContextModule);
    }
  }

  private final class ActivityRetainedCBuilder implements BeadetteApplication_HiltComponents.ActivityRetainedC.Builder {
    /**
     * Takes no inputs, so unlike the other builders it has no requirement check.
     */
    @Override
    public BeadetteApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  private final class ServiceCBuilder implements BeadetteApplication_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BeadetteApplication_HiltComponents.ServiceC build(
        ) {
      // The service must be given, but ServiceCImpl keeps nothing from it.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  /**
   * Keeps no fields; each activityComponentBuilder call starts a fresh builder for one activity.
   */
  private final class ActivityRetainedCImpl extends BeadetteApplication_HiltComponents.ActivityRetainedC {
    private ActivityRetainedCImpl() {
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    private final class ActivityCBuilder implements BeadetteApplication_HiltComponents.ActivityC.Builder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public BeadetteApplication_HiltComponents.ActivityC build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(activity);
      }
    }

    private final class ActivityCImpl extends BeadetteApplication_HiltComponents.ActivityC {
      /**
       * Passed to every activity view-model factory this component creates.
       */
      private final Activity activity;

      private ActivityCImpl(Activity activityParam) {
        this.activity = activityParam;

      }

      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        // A one-element set whose factory is built anew on each call, with no caching in this
        // class.
        return Collections.singleton(getProvideFactory());
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      /**
       * Both inject methods have empty bodies, so injecting either activity sets nothing on it.
       */
      @Override
      public void injectNewItemActivity(NewItemActivity newItemActivity) {
      }

      @Override
      public void injectUpdateActivity(UpdateActivity updateActivity) {
      }

      private ViewModelProvider.Factory getProvideFactory() {
        // Combines the activity, the Application from the root's context module and an empty map,
        // so the factory is given no view-model entries.
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), Collections.emptyMap());
      }

      private final class ViewCBuilder implements BeadetteApplication_HiltComponents.ViewC.Builder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public BeadetteApplication_HiltComponents.ViewC build(
            ) {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      /**
       * Takes the view only to pass the builder check; holds no state.
       */
      private final class ViewCImpl extends BeadetteApplication_HiltComponents.ViewC {
        private ViewCImpl(View viewParam) {

        }
      }

      private final class FragmentCBuilder implements BeadetteApplication_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public BeadetteApplication_HiltComponents.FragmentC build(
            ) {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }
      }

      private final class FragmentCImpl extends BeadetteApplication_HiltComponents.FragmentC {
        /**
         * Kept for the fragment view-model factory, as the activity is kept in ActivityCImpl.
         */
        private final Fragment fragment;

        private FragmentCImpl(Fragment fragmentParam) {
          this.fragment = fragmentParam;

        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }

        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          return Collections.singleton(getProvideFactory3());
        }

        private ViewModelProvider.Factory getProvideFactory3() {
          // Same inputs as the activity factory, with the fragment in place of the activity.
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), Collections.emptyMap());
        }

        /**
         * Inner to FragmentCImpl, so what it builds can reach this fragment and, further out, the
         * activity and the root.
         */
        private final class ViewWithFragmentCBuilder implements BeadetteApplication_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public BeadetteApplication_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }
        }

        /**
         * Like ViewCImpl, keeps nothing from the view it was built with.
         */
        private final class ViewWithFragmentCImpl extends BeadetteApplication_HiltComponents.ViewWithFragmentC {
          private ViewWithFragmentCImpl(View viewParam) {

          }
        }
      }
    }
  }

  /**
   * Service component with no bindings; holds nothing from the service given to its builder.
   */
  private final class ServiceCImpl extends BeadetteApplication_HiltComponents.ServiceC {
    private ServiceCImpl(Service serviceParam) {

    }
  }
}
