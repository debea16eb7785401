package app.databinding;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.MyAppcation;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The application's component, which InjectApplication builds. It has the levels of Hilt's
 * component tree: application, activity-retained, activity and fragment. This first stage holds
 * the tree only; the singletons, the view-model factories and the screens' injectors join it as
 * their classes come into the build.
 */
public final class DaggerAppComponent extends ApplicationComponentBase {
  private final ApplicationContextModule applicationContextModule;

  private DaggerAppComponent(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * MyAppcation has no injected members.
   */
  @Override
  public void inject(MyAppcation app) {
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public ApplicationComponentBase build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerAppComponent(applicationContextModule);
    }
  }

  private final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedCImpl();
    }
  }

  private final class ActivityRetainedCImpl extends ComponentBase implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    private final Object lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycle;
    }

    private final class ActivityCBuilder implements ActivityComponentBuilder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public ActivityComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(activity);
      }
    }

    private final class ActivityCImpl implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
      private final Activity activity;

      /**
       * One entry per view model that the code builds through a factory, keyed by its class name;
       * HiltViewModelFactory leaves any other view model to SavedStateViewModelFactory.
       */
      private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories;

      private ActivityCImpl(Activity activity) {
        this.activity = activity;
        this.viewModelFactories = Collections.emptyMap();
      }

      /**
       * The one default factory of the activity: its extras are the view models' default
       * arguments.
       */
      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        ComponentActivity owner = (ComponentActivity) activity;
        Bundle defaultArgs = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
        return Collections.<ViewModelProvider.Factory>singleton(new HiltViewModelFactory(owner, defaultArgs, new SavedStateViewModelFactory(application, owner, defaultArgs), viewModelFactories));
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      private final class FragmentCBuilder implements FragmentComponentBuilder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public FragmentComponent build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }
      }

      private final class FragmentCImpl implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
        private final Fragment fragment;

        private FragmentCImpl(Fragment fragment) {
          this.fragment = fragment;
        }

        /**
         * The one default factory of the fragment: its arguments are the view models' default
         * arguments.
         */
        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          Bundle defaultArgs = fragment.getArguments();
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
          return Collections.<ViewModelProvider.Factory>singleton(new HiltViewModelFactory(fragment, defaultArgs, new SavedStateViewModelFactory(application, fragment, defaultArgs), viewModelFactories));
        }
      }
    }
  }
}
