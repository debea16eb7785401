/*
 * Builds the object graph for the app. Builder.build needs an ApplicationContextModule, and
 * initialize then wires lazy singleton providers in dependency order: interceptors first, then the
 * credential client and AuthApi, then the token-refresh chain, the bearer clients, the Retrofit
 * APIs, the database, and last the repositories. Each retained component owns one
 * MutableContextWrapper. Every activity component made under it points that wrapper at its own
 * activity and builds the 37-entry map of view-model factory providers. Fragment components are
 * inner to an activity component, so they reuse its map and its activity. Most inject methods are
 * empty; only a few hand a screen an adapter or a chrome client.
 */
package app.databinding;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.MainActivity;
import com.hm.river.platform.MyAppcation;
import com.hm.river.platform.adapter.AbnormalAdapter;
import com.hm.river.platform.adapter.AreaDataAdapter;
import com.hm.river.platform.db.AppDatabase;
import com.hm.river.platform.ui.activity.AboutUsActivity;
import com.hm.river.platform.ui.activity.BindPhoneActivity;
import com.hm.river.platform.ui.activity.BoardTaskTipActivity;
import com.hm.river.platform.ui.activity.BootActivity;
import com.hm.river.platform.ui.activity.EditBroadActivity;
import com.hm.river.platform.ui.activity.FeedBackActivity;
import com.hm.river.platform.ui.activity.ForgetPwdActivity;
import com.hm.river.platform.ui.activity.LoginActivity;
import com.hm.river.platform.ui.activity.ModifyInfoActivity;
import com.hm.river.platform.ui.activity.ModifyPwdActivity;
import com.hm.river.platform.ui.activity.PatrolTipActivity;
import com.hm.river.platform.ui.activity.ProblemConSolvedActivity;
import com.hm.river.platform.ui.activity.ProblemSoBatchActivity;
import com.hm.river.platform.ui.activity.ProblemSoDetailActivity;
import com.hm.river.platform.ui.activity.ProblemSoDetailNoMapActivity;
import com.hm.river.platform.ui.activity.ProblemSolvedActivity;
import com.hm.river.platform.ui.activity.RiverPatrolActivity;
import com.hm.river.platform.ui.activity.RiverPatrolLogActivity;
import com.hm.river.platform.ui.activity.RiverPatrolRecordActivity;
import com.hm.river.platform.ui.activity.SelectSenderActivity;
import com.hm.river.platform.ui.activity.SelectionChannelActivity;
import com.hm.river.platform.ui.activity.StartToPatrolActivity;
import com.hm.river.platform.ui.activity.UpGradeActivity;
import com.hm.river.platform.ui.browses.OpenUrlActivity;
import com.hm.river.platform.ui.demo.AMapTestActivity;
import com.hm.river.platform.ui.demo.DemoActivity;
import com.hm.river.platform.ui.dialog.PwdExpireDialogActivity;
import com.hm.river.platform.ui.dialog.UpLogActivity;

import app.area.AreaDataFragment;
import app.area.AreaRiverSelectFragment;
import app.area.SelectAreaFragment;
import app.di.ApiFactory;
import app.di.DatabaseFactory;
import app.di.DefaultClientFactory;
import app.di.FalconApiFactory;
import app.di.FullClientFactory;
import app.di.OkHttpClientFactory;
import app.di.ServiceAFactory;
import app.di.ServiceBFactory;
import app.di.ServiceDFactory;
import app.di.ServiceFFactory;
import app.di.TiandituApiFactory;
import app.di.TokenClientFactory;
import app.falcon.ui.FalconVMFactory_Factory;
import app.falcon.ui.TrackQueryHelper;
import app.inject.activity.RiverPatrolLogInjections;
import app.net.interceptor.AccessTokenInterceptor;
import app.net.interceptor.BearerHeaderInterceptor;
import app.net.interceptor.DynamicUrlInterceptor;
import app.net.interceptor.IdempotentInterceptor;
import app.net.interceptor.TokenRefreshInterceptor;
import app.net.service.AppMsgRepo;
import app.net.service.AppMsgSummaryRepo;
import app.net.service.AppUpdateManager;
import app.net.service.AreaRiverService;
import app.net.service.AreaService;
import app.net.service.AuthRepo;
import app.net.service.BoardListRepo;
import app.net.service.BoardService;
import app.net.service.BootRepo;
import app.net.service.BreadTaskService;
import app.net.service.BroadSearchRepo;
import app.net.service.ChannelRepo;
import app.net.service.CrashReportService;
import app.net.service.ExportRepo;
import app.net.service.FeedbackRepo;
import app.net.service.FileUpRepo;
import app.net.service.LocationAddressService;
import app.net.service.LocationRepo;
import app.net.service.MapBoxLocationRepo;
import app.net.service.PasswordRepo;
import app.net.service.ProblemDetailRepo;
import app.net.service.RiverLogRepo2;
import app.net.service.RiverLogRepo;
import app.net.service.SeatRepo;
import app.net.service.SupervisionRepo;
import app.net.service.TokenRefresher;
import app.net.service.UserAvatarRepo;
import app.net.service.UserRepo;
import app.net.service.UserService;
import app.net.service.WeatherService;
import app.patrol.start.StartPatrolFragment;
import app.river.locmap.ui.LocMapFragment2;
import app.river.locmap.ui.LocMapFragment;
import app.river.locmap.ui.MineFragment;
import app.river.locmap.ui.WebChromeClientSetter;
import app.river.locmap.ui.WebViewFragment;
import app.viewmodel.factory.AreaDataVMFactoryProvider;
import app.viewmodel.factory.AreaRiverDataVMFactoryProvider;
import app.viewmodel.factory.LocMapVMFactoryProvider;
import app.viewmodel.factory.MineFragVMFactoryProvider;
import app.viewmodel.factory.PictureVMFactoryProvider;
import app.viewmodel.factory.ProblemListFragVMFactoryProvider;
import app.viewmodel.factory.StarPatrolFragVMFactoryProvider;
import app.viewmodel.factory.StarPatrolMapBoxFragVMFactoryProvider;
import app.viewmodels.factory.AppMsgVMFactory;
import app.viewmodels.factory.BillboardTaskVMProvider;
import app.viewmodels.factory.BindPhoneVMProvider;
import app.viewmodels.factory.BootVMProvider;
import app.viewmodels.factory.BroadDetailVMProvider;
import app.viewmodels.factory.CheckPwdExpireProvider;
import app.viewmodels.factory.CheckUpAppProvider;
import app.viewmodels.factory.FeedBackVMProvider;
import app.viewmodels.factory.FindBillboardVMFactory_Factory;
import app.viewmodels.factory.ForgetPwdVM_Factory;
import app.viewmodels.factory.LoginVM_Factory;
import app.viewmodels.factory.MainVM_Factory;
import app.viewmodels.factory.ModifyPwdVM_Factory;
import app.viewmodels.factory.OpenUrlVM_Factory;
import app.viewmodels.factory.PeopleInfoVMProvider;
import app.viewmodels.factory.ProblemBatchSolvedVMProvider;
import app.viewmodels.factory.ProblemDetailVMProvider;
import app.viewmodels.factory.ProblemSolvedConVMProvider;
import app.viewmodels.factory.ProblemSolvedVMProvider;
import app.viewmodels.factory.RiverLocalLogVMProvider;
import app.viewmodels.factory.RiverLogVMProvider;
import app.viewmodels.factory.RiverPatrolRecordVMFactory_Factory;
import app.viewmodels.factory.RiverPatrolVM_Factory;
import app.viewmodels.factory.SeleChannelVM_Factory;
import app.viewmodels.factory.SelectSenderVM_Factory;
import app.viewmodels.factory.StarPatrolVM_Factory;
import app.viewmodels.factory.StartToPatrolVM_Factory;
import app.viewmodels.factory.UpGradeVMProvider;
import app.web.bridge.ActivityInjectorHelper;
import app.web.bridge.FullscreenChromeClient;

import d.g.a.b.net.api.AuthApi;
import d.g.a.b.net.api.BusinessApi;
import d.g.a.b.net.api.ServiceMarker;
import d.g.a.b.net.api.TianTuClientRetrofitMethod;
import d.g.a.b.net.api.UserApi;
import d.g.a.b.net.api.WordExportApi;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The application's component, which InjectApplication builds. It has the levels of Hilt's
 * component tree: this application level holds the singletons (interceptors, OkHttp clients, the
 * Retrofit APIs of NetworkModule, the database of DatabaseModule and the repositories); each
 * activity level holds the view-model factories, keyed by view-model class name, and hands them,
 * as its fragments do, to a HiltViewModelFactory; each activity and fragment level injects its
 * screen.
 */
public final class DaggerAppComponent extends ApplicationComponentBase {
  /**
   * Kept so both view-model factory getters can get the Application from it on each call.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Not wrapped in singleton: the module returns the application context each time, so there is
   * nothing to cache.
   */
  private Provider<Context> provideContextProvider;

  /**
   * The three interceptors below have no-arg constructors, so they are built straight from their
   * constructor references.
   */
  private Provider<AccessTokenInterceptor> accessTokenInterceptorProvider;

  private Provider<DynamicUrlInterceptor> dynamicUrlInterceptorProvider;

  private Provider<BearerHeaderInterceptor> bearerHeaderInterceptorProvider;

  /**
   * Holds the access-token and dynamic-URL interceptors only, with no token-refresh interceptor.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * AuthApi. Both TokenRefreshInterceptor and TokenRefresher are built on it.
   */
  private Provider<AuthApi> provideServiceAProvider;

  private Provider<TokenRefreshInterceptor> tokenRefreshInterceptorProvider;

  private Provider<ApiFactory> apiFactoryProvider;

  private Provider<IdempotentInterceptor> idempotentInterceptorProvider;

  /**
   * Three OkHttp clients of the same type are told apart only by field name. Swapping one provider
   * for another in initialize still compiles but changes which interceptors a given API's requests
   * pass through.
   */
  private Provider<OkHttpClient> createFullClientProvider;

  private Provider<OkHttpClient> createTokenClientProvider;

  private Provider<OkHttpClient> createDefaultClientProvider;

  /**
   * The five Retrofit API providers: B and F run on the full client, D on the token client, and
   * the Falcon and Tianditu APIs on the default client.
   */
  private Provider<BusinessApi> provideServiceBProvider;

  private Provider<WordExportApi> provideServiceDProvider;

  private Provider<UserApi> provideServiceFProvider;

  private Provider<ServiceMarker> provideFalconApiProvider;

  private Provider<TianTuClientRetrofitMethod> provideTiandituApiProvider;

  private Provider<AppDatabase> provideDatabaseProvider;

  private Provider<AppMsgRepo> appMsgRepoProvider;

  private Provider<AppMsgSummaryRepo> appMsgSummaryRepoProvider;

  private Provider<AppUpdateManager> appUpdateManagerProvider;

  private Provider<AreaRiverService> areaRiverServiceProvider;

  private Provider<AreaService> areaServiceProvider;

  private Provider<AuthRepo> authRepoProvider;

  private Provider<BoardListRepo> boardListRepoProvider;

  private Provider<BoardService> boardServiceProvider;

  private Provider<BootRepo> bootRepoProvider;

  private Provider<BreadTaskService> breadTaskServiceProvider;

  private Provider<BroadSearchRepo> broadSearchRepoProvider;

  private Provider<ChannelRepo> channelRepoProvider;

  private Provider<CrashReportService> crashReportServiceProvider;

  private Provider<ExportRepo> exportRepoProvider;

  private Provider<FeedbackRepo> feedbackRepoProvider;

  private Provider<FileUpRepo> fileUpRepoProvider;

  private Provider<LocationAddressService> locationAddressServiceProvider;

  private Provider<LocationRepo> locationRepoProvider;

  private Provider<MapBoxLocationRepo> mapBoxLocationRepoProvider;

  private Provider<PasswordRepo> passwordRepoProvider;

  private Provider<ProblemDetailRepo> problemDetailRepoProvider;


  /**
   * Repository and service providers. Each becomes one shared instance for the whole app on first
   * get().
   */
  private Provider<RiverLogRepo> riverLogRepoProvider;

  private Provider<RiverLogRepo2> riverLogRepo2Provider;

  private Provider<SeatRepo> seatRepoProvider;

  private Provider<SupervisionRepo> supervisionRepoProvider;

  private Provider<TokenRefresher> tokenRefresherProvider;

  private Provider<UserAvatarRepo> userAvatarRepoProvider;

  private Provider<UserRepo> userRepoProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<WeatherService> weatherServiceProvider;

  private Provider<TrackQueryHelper> trackQueryHelperProvider;

  /**
   * Private, so the only path in is builder().applicationContextModule(...).build().
   */
  private DaggerAppComponent(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A provider that makes its value on the first get() and returns that one afterwards.
   */
  private static <T> Provider<T> singleton(Provider<T> delegate) {
    // DoubleCheck locks around the first creation, so two threads calling get() at once still
    // share one instance. A delegate that is already a DoubleCheck is returned as it is.
    return DoubleCheck.provider(delegate);
  }

  /**
   * Nothing is made here: every singleton is made on first use, so the network classes, which
   * read the running MyAppcation, are first touched after MyAppcation.onCreate has published it.
   */
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // Every assignment below only stores a lambda, so the order of assignment matters only where a
    // lambda reads a field. Each field must be assigned before any get() can reach it, and
    // initialize finishes before the component is returned.
    this.provideContextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModuleParam);
    this.accessTokenInterceptorProvider = singleton(AccessTokenInterceptor::new);
    this.dynamicUrlInterceptorProvider = singleton(DynamicUrlInterceptor::new);
    this.bearerHeaderInterceptorProvider = singleton(BearerHeaderInterceptor::new);
    // The client with the client credentials, for the token endpoints of AuthApi.
    this.provideOkHttpClientProvider = singleton(() -> OkHttpClientFactory.provideOkHttpClient(accessTokenInterceptorProvider.get(), dynamicUrlInterceptorProvider.get()));
    // AuthApi uses the credential client and not a client with TokenRefreshInterceptor. That
    // interceptor needs AuthApi, so using it here would make the two providers ask for each other
    // without end.
    this.provideServiceAProvider = singleton(() -> ServiceAFactory.provideServiceA(provideOkHttpClientProvider.get()));
    // Refreshing a token goes through AuthApi, which is why this interceptor can only be built
    // after provideServiceAProvider.
    this.tokenRefreshInterceptorProvider = singleton(() -> new TokenRefreshInterceptor(provideServiceAProvider.get()));
    // ApiFactory gets the same refresh and header interceptor instances that the bearer clients
    // use, so every request shares one token state.
    this.apiFactoryProvider = singleton(() -> new ApiFactory(tokenRefreshInterceptorProvider.get(), bearerHeaderInterceptorProvider.get()));
    // Depends on ApiFactory, which must therefore exist before the full client that carries this
    // interceptor.
    this.idempotentInterceptorProvider = singleton(() -> new IdempotentInterceptor(apiFactoryProvider.get()));
    // The bearer-token clients: the full one for the business and user APIs, the one with long
    // timeouts for the word export.
    this.createFullClientProvider = singleton(() -> FullClientFactory.createFullClient(tokenRefreshInterceptorProvider.get(), bearerHeaderInterceptorProvider.get(), dynamicUrlInterceptorProvider.get(), idempotentInterceptorProvider.get()));
    // Has the refresh and header interceptors but not the dynamic-URL or idempotent ones that the
    // full client adds.
    this.createTokenClientProvider = singleton(() -> TokenClientFactory.createTokenClient(tokenRefreshInterceptorProvider.get(), bearerHeaderInterceptorProvider.get()));
    // Carries none of this component's interceptors, so requests on this client bear no token and
    // no dynamic URL rewriting.
    this.createDefaultClientProvider = singleton(DefaultClientFactory::createDefaultClient);
    this.provideServiceBProvider = singleton(() -> ServiceBFactory.provideServiceB(createFullClientProvider.get()));
    this.provideServiceDProvider = singleton(() -> ServiceDFactory.provideServiceD(createTokenClientProvider.get()));
    // UserApi shares the full client and its interceptors with BusinessApi.
    this.provideServiceFProvider = singleton(() -> ServiceFFactory.provideServiceF(createFullClientProvider.get()));
    this.provideFalconApiProvider = singleton(() -> FalconApiFactory.provideFalconApi(createDefaultClientProvider.get()));
    this.provideTiandituApiProvider = singleton(() -> TiandituApiFactory.provideTiandituApi(createDefaultClientProvider.get()));
    // Built with the application context from the module, so the single database never holds an
    // activity.
    this.provideDatabaseProvider = singleton(() -> DatabaseFactory.provideDatabase(provideContextProvider.get()));
    // Most repositories below need only BusinessApi. The ones that differ are noted where they are
    // built.
    this.appMsgRepoProvider = singleton(() -> new AppMsgRepo(provideServiceBProvider.get()));
    this.appMsgSummaryRepoProvider = singleton(() -> new AppMsgSummaryRepo(provideServiceBProvider.get()));
    this.appUpdateManagerProvider = singleton(() -> new AppUpdateManager(provideServiceBProvider.get()));
    this.areaRiverServiceProvider = singleton(() -> new AreaRiverService(provideServiceBProvider.get()));
    this.areaServiceProvider = singleton(() -> new AreaService(provideServiceBProvider.get()));
    // The only repository built on AuthApi, next to TokenRefresher further down.
    this.authRepoProvider = singleton(() -> new AuthRepo(provideServiceAProvider.get()));
    this.boardListRepoProvider = singleton(() -> new BoardListRepo(provideServiceBProvider.get()));
    this.boardServiceProvider = singleton(() -> new BoardService(provideServiceBProvider.get()));
    // Needs both BusinessApi and the database, as ChannelRepo and RiverLogRepo do.
    this.bootRepoProvider = singleton(() -> new BootRepo(provideServiceBProvider.get(), provideDatabaseProvider.get()));
    this.breadTaskServiceProvider = singleton(() -> new BreadTaskService(provideServiceBProvider.get()));
    this.broadSearchRepoProvider = singleton(() -> new BroadSearchRepo(provideServiceBProvider.get()));
    this.channelRepoProvider = singleton(() -> new ChannelRepo(provideServiceBProvider.get(), provideDatabaseProvider.get()));
    this.crashReportServiceProvider = singleton(() -> new CrashReportService(provideServiceBProvider.get()));
    // Word export goes through WordExportApi and its long-timeout client, while the other calls of
    // this repository use BusinessApi.
    this.exportRepoProvider = singleton(() -> new ExportRepo(provideServiceDProvider.get(), provideServiceBProvider.get()));
    this.feedbackRepoProvider = singleton(() -> new FeedbackRepo(provideServiceBProvider.get()));
    this.fileUpRepoProvider = singleton(() -> new FileUpRepo(provideServiceBProvider.get()));
    // Combines the Tianditu API, which runs on the default client, with BusinessApi.
    this.locationAddressServiceProvider = singleton(() -> new LocationAddressService(provideTiandituApiProvider.get(), provideServiceBProvider.get()));
    // Takes no dependencies, yet is still shared as one instance.
    this.locationRepoProvider = singleton(LocationRepo::new);
    // Gets the application context, not an activity.
    this.mapBoxLocationRepoProvider = singleton(() -> new MapBoxLocationRepo(provideServiceBProvider.get(), provideContextProvider.get()));
    // PasswordRepo, UserAvatarRepo, UserRepo and UserService are the consumers of UserApi.
    this.passwordRepoProvider = singleton(() -> new PasswordRepo(provideServiceFProvider.get()));
    this.problemDetailRepoProvider = singleton(() -> new ProblemDetailRepo(provideServiceBProvider.get()));
    this.riverLogRepoProvider = singleton(() -> new RiverLogRepo(provideServiceBProvider.get(), provideDatabaseProvider.get()));
    this.riverLogRepo2Provider = singleton(() -> new RiverLogRepo2(provideServiceBProvider.get()));
    this.seatRepoProvider = singleton(() -> new SeatRepo(provideServiceBProvider.get()));
    this.supervisionRepoProvider = singleton(() -> new SupervisionRepo(provideServiceBProvider.get()));
    // A second consumer of AuthApi, separate from TokenRefreshInterceptor. Both share the one
    // AuthApi instance.
    this.tokenRefresherProvider = singleton(() -> new TokenRefresher(provideServiceAProvider.get()));
    this.userAvatarRepoProvider = singleton(() -> new UserAvatarRepo(provideServiceFProvider.get()));
    this.userRepoProvider = singleton(() -> new UserRepo(provideServiceFProvider.get()));
    this.userServiceProvider = singleton(() -> new UserService(provideServiceFProvider.get()));
    this.weatherServiceProvider = singleton(() -> new WeatherService(provideServiceBProvider.get()));
    // Depends on the Falcon API and so on the default client, without token headers.
    this.trackQueryHelperProvider = singleton(() -> new TrackQueryHelper(provideFalconApiProvider.get()));
  }

  /**
   * MyAppcation has no injected members.
   */
  @Override
  public void inject(MyAppcation app) {
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call makes a new retained component, with its own lifecycle and its own context
    // wrapper.
    return new ActivityRetainedCBuilder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null module fails here with NullPointerException, not later in build.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public ApplicationComponentBase build() {
      // Throws IllegalStateException when applicationContextModule was never called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerAppComponent(applicationContextModule);
    }
  }

  private final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    @Override
    public ActivityRetainedComponent build() {
      // Being an inner class, the retained component reaches every singleton provider of this
      // application component.
      return new ActivityRetainedCImpl();
    }
  }

  private final class ActivityRetainedCImpl extends ComponentBase implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * Stored as Object and cast in getActivityRetainedLifecycle.
     */
    private final Object lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
    /** The view models' Context: kept with them over a recreation, it stands for the activity of the moment. */
    private final MutableContextWrapper currentActivity = new MutableContextWrapper(null);

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder for each activity. All of them share this retained component's
      // currentActivity.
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
        // A null activity fails at once with NullPointerException.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public ActivityComponent build() {
        // Throws IllegalStateException when activity() was not called before build.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        // Each call gives a new activity component, whose constructor repoints the shared wrapper.
        return new ActivityCImpl(activity);
      }
    }

    private final class ActivityCImpl extends InjectorRegistry {
      private final Activity activity;

      /**
       * One entry per view model that the code builds through a factory, keyed by its class name;
       * HiltViewModelFactory leaves any other view model to SavedStateViewModelFactory.
       */
      private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories;

      /**
       * The factory providers have different concrete types, so each is cast through the raw
       * Provider type to fit the map's wildcard value type. The warnings those casts raise are
       * suppressed here.
       */
      @SuppressWarnings({"unchecked", "rawtypes"})
      private ActivityCImpl(Activity activity) {
        this.activity = activity;
        // The view models get the hosting activity as their Context: they start activities and
        // show dialogs with it (OpenUrlVM, JsBridge). A recreated activity takes the place of the
        // destroyed one, so a retained view model never holds that.
        currentActivity.setBaseContext(activity);
        // The same wrapper object goes to every factory provider. A view model that kept this
        // Context therefore sees the new activity after a recreation has called setBaseContext
        // again.
        Provider<Context> context = InstanceFactory.<Context>create(currentActivity);
        // The capacity 37 equals the number of put calls. Keys must be exact class names: a key
        // that matches no class leaves that view model to SavedStateViewModelFactory, and putting
        // a key twice leaves only the later provider. Providers that are given the singleton
        // providers rather than their values build nothing until a view model is first asked for.
        this.viewModelFactories = MapBuilder.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>newMapBuilder(37)
            .put("com.hm.river.platform.viewmodels.activity.AppMsgVM", (Provider) (Provider<AppMsgVMFactory>) AppMsgVMFactory::new)
            .put("com.hm.river.platform.viewmodels.activity.BillboardTaskVM", (Provider) new BillboardTaskVMProvider(context, breadTaskServiceProvider))
            .put("com.hm.river.platform.viewmodels.activity.BindPhoneVM", (Provider) new BindPhoneVMProvider(context, userServiceProvider))
            .put("com.hm.river.platform.viewmodels.activity.BootVM", (Provider) new BootVMProvider(context, bootRepoProvider, riverLogRepoProvider, appMsgRepoProvider))
            .put("com.hm.river.platform.viewmodels.activity.BroadDetailVM", (Provider) new BroadDetailVMProvider(context, boardServiceProvider))
            .put("com.hm.river.platform.viewmodels.activity.CheckPwdExpire", (Provider) new CheckPwdExpireProvider(context, userRepoProvider))
            .put("com.hm.river.platform.viewmodels.activity.CheckUpApp", (Provider) new CheckUpAppProvider(appUpdateManagerProvider, context))
            .put("com.hm.river.platform.viewmodels.activity.FeedBackVM", (Provider) new FeedBackVMProvider(context, feedbackRepoProvider, exportRepoProvider))
            .put("com.hm.river.platform.viewmodels.activity.FindBillboardVM", (Provider) new FindBillboardVMFactory_Factory(context, broadSearchRepoProvider, boardServiceProvider, fileUpRepoProvider, locationRepoProvider, provideDatabaseProvider, mapBoxLocationRepoProvider, locationAddressServiceProvider))
            .put("com.hm.river.platform.viewmodels.activity.ForgetPwdVM", (Provider) new ForgetPwdVM_Factory(context, passwordRepoProvider))
            .put("com.hm.river.platform.viewmodels.activity.LoginVM", (Provider) new LoginVM_Factory(context, authRepoProvider, userRepoProvider))
            .put("com.hm.river.platform.viewmodels.activity.MainVM", (Provider) new MainVM_Factory(appMsgSummaryRepoProvider, crashReportServiceProvider))
            .put("com.hm.river.platform.viewmodels.activity.ModifyPwdVM", (Provider) new ModifyPwdVM_Factory(context, passwordRepoProvider))
            .put("com.hm.river.platform.viewmodels.activity.OpenUrlVM", (Provider) new OpenUrlVM_Factory(context, tokenRefresherProvider, fileUpRepoProvider, exportRepoProvider, riverLogRepo2Provider, userRepoProvider))
            .put("com.hm.river.platform.viewmodels.activity.PeopleInfoVM", (Provider) new PeopleInfoVMProvider(context, userAvatarRepoProvider, fileUpRepoProvider))
            .put("com.hm.river.platform.viewmodels.activity.ProblemBatchSolvedVM", (Provider) new ProblemBatchSolvedVMProvider(context, seatRepoProvider))
            .put("com.hm.river.platform.viewmodels.activity.ProblemDetailVM", (Provider) new ProblemDetailVMProvider(context, problemDetailRepoProvider))
            .put("com.hm.river.platform.viewmodels.activity.ProblemSolvedConVM", (Provider) new ProblemSolvedConVMProvider(context, supervisionRepoProvider))
            .put("com.hm.river.platform.viewmodels.activity.ProblemSolvedVM", (Provider) new ProblemSolvedVMProvider(context, seatRepoProvider, problemDetailRepoProvider, fileUpRepoProvider, locationRepoProvider, provideDatabaseProvider))
            .put("com.hm.river.platform.viewmodels.activity.RiverLocalLogVM", (Provider) new RiverLocalLogVMProvider(context, riverLogRepoProvider, broadSearchRepoProvider, fileUpRepoProvider))
            .put("com.hm.river.platform.viewmodels.activity.RiverLogVM", (Provider) new RiverLogVMProvider(context, riverLogRepoProvider, riverLogRepo2Provider, locationRepoProvider, fileUpRepoProvider, mapBoxLocationRepoProvider, locationAddressServiceProvider, provideDatabaseProvider))
            .put("com.hm.river.platform.viewmodels.activity.RiverPatrolRecordVM", (Provider) new RiverPatrolRecordVMFactory_Factory())
            .put("com.hm.river.platform.viewmodels.activity.RiverPatrolVM", (Provider) new RiverPatrolVM_Factory())
            .put("com.hm.river.platform.viewmodels.activity.SeleChannelVM", (Provider) new SeleChannelVM_Factory(context, userRepoProvider, channelRepoProvider, provideDatabaseProvider))
            .put("com.hm.river.platform.viewmodels.activity.SelectSenderVM", (Provider) new SelectSenderVM_Factory(riverLogRepoProvider))
            .put("com.hm.river.platform.viewmodels.activity.StarPatrolVM", (Provider) new StarPatrolVM_Factory(context, riverLogRepo2Provider, provideDatabaseProvider))
            .put("com.hm.river.platform.viewmodels.activity.StartToPatrolVM", (Provider) new StartToPatrolVM_Factory(appMsgRepoProvider))
            .put("com.hm.river.platform.viewmodels.activity.UpGradeVM", (Provider) new UpGradeVMProvider(context, appUpdateManagerProvider))
            .put("com.hm.river.platform.viewmodels.fragment.AreaDataVM", (Provider) new AreaDataVMFactoryProvider(areaServiceProvider))
            .put("com.hm.river.platform.viewmodels.fragment.AreaRiverDataVM", (Provider) new AreaRiverDataVMFactoryProvider(areaRiverServiceProvider))
            .put("com.hm.river.platform.viewmodels.fragment.LocMapVM", (Provider) new LocMapVMFactoryProvider(context, riverLogRepo2Provider, boardListRepoProvider, mapBoxLocationRepoProvider, locationRepoProvider, provideDatabaseProvider))
            .put("com.hm.river.platform.viewmodels.fragment.MineFragVM", (Provider) new MineFragVMFactoryProvider(context, userRepoProvider, authRepoProvider, provideDatabaseProvider))
            .put("com.hm.river.platform.viewmodels.fragment.APictureVM", (Provider) new PictureVMFactoryProvider(boardListRepoProvider, riverLogRepoProvider))
            .put("com.hm.river.platform.viewmodels.fragment.ProblemListFragVM", (Provider) new ProblemListFragVMFactoryProvider())
            .put("com.hm.river.platform.viewmodels.fragment.StarPatrolFragVM", (Provider) new StarPatrolFragVMFactoryProvider(context, riverLogRepo2Provider, seatRepoProvider, weatherServiceProvider, boardListRepoProvider, locationRepoProvider, provideDatabaseProvider))
            .put("com.hm.river.platform.viewmodels.fragment.StarPatrolMapBoxFragVM", (Provider) new StarPatrolMapBoxFragVMFactoryProvider(context, riverLogRepo2Provider, seatRepoProvider, weatherServiceProvider, boardListRepoProvider, mapBoxLocationRepoProvider, provideDatabaseProvider))
            .put("com.hm.river.platform.ui.demo.FalconVM", (Provider) new FalconVMFactory_Factory(context, trackQueryHelperProvider))
            .build();
      }

      /**
       * The one default factory of the activity: its extras are the view models' default
       * arguments.
       */
      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        // The cast requires the activity to be a ComponentActivity; any other activity fails here
        // with ClassCastException.
        ComponentActivity owner = (ComponentActivity) activity;
        // With no intent, or an intent without extras, defaultArgs is null and the view models get
        // no default arguments.
        Bundle defaultArgs = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
        // Returns a new factory on each call, but over the same provider map, so each view model
        // class is built the same way every time.
        return Collections.<ViewModelProvider.Factory>singleton(new HiltViewModelFactory(owner, defaultArgs, new SavedStateViewModelFactory(application, owner, defaultArgs), viewModelFactories));
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        // Fragment components are built inside this activity component, so they share its map, its
        // activity and the singleton providers.
        return new FragmentCBuilder();
      }

      /**
       * The empty inject methods are for screens that receive no members from this component. Only
       * RiverPatrolLogActivity and OpenUrlActivity below are given objects.
       */
      @Override
      public void inject(MainActivity activity) {
      }

      @Override
      public void inject(AboutUsActivity activity) {
      }

      @Override
      public void inject(BindPhoneActivity activity) {
      }

      @Override
      public void inject(BoardTaskTipActivity activity) {
      }

      @Override
      public void inject(BootActivity activity) {
      }

      @Override
      public void inject(EditBroadActivity activity) {
      }

      @Override
      public void inject(FeedBackActivity activity) {
      }

      @Override
      public void inject(ForgetPwdActivity activity) {
      }

      @Override
      public void inject(LoginActivity activity) {
      }

      @Override
      public void inject(ModifyInfoActivity activity) {
      }

      @Override
      public void inject(ModifyPwdActivity activity) {
      }

      @Override
      public void inject(PatrolTipActivity activity) {
      }

      @Override
      public void inject(ProblemConSolvedActivity activity) {
      }

      @Override
      public void inject(ProblemSoBatchActivity activity) {
      }

      @Override
      public void inject(ProblemSoDetailActivity activity) {
      }

      @Override
      public void inject(ProblemSoDetailNoMapActivity activity) {
      }

      @Override
      public void inject(ProblemSolvedActivity activity) {
      }

      @Override
      public void inject(RiverPatrolActivity activity) {
      }

      @Override
      public void inject(RiverPatrolLogActivity activity) {
        // A new AbnormalAdapter for each injection, so a recreated activity never reuses the
        // adapter of the one before.
        RiverPatrolLogInjections.injectAdapter(activity, new AbnormalAdapter());
      }

      @Override
      public void inject(RiverPatrolRecordActivity activity) {
      }

      @Override
      public void inject(SelectSenderActivity activity) {
      }

      @Override
      public void inject(SelectionChannelActivity activity) {
      }

      @Override
      public void inject(StartToPatrolActivity activity) {
      }

      @Override
      public void inject(UpGradeActivity activity) {
      }

      @Override
      public void inject(OpenUrlActivity openUrlActivity) {
        // The chrome client is given the raw activity of this component, not the wrapper, so it is
        // bound to this activity instance.
        ActivityInjectorHelper.setInjector(openUrlActivity, new FullscreenChromeClient(activity));
      }

      @Override
      public void inject(AMapTestActivity aMapTestActivity) {
      }

      @Override
      public void inject(DemoActivity demoActivity) {
      }

      @Override
      public void inject(PwdExpireDialogActivity pwdExpireDialogActivity) {
      }

      /**
       * Last of the activity injections; UpLogActivity gets nothing.
       */
      @Override
      public void inject(UpLogActivity upLogActivity) {
      }

      private final class FragmentCBuilder implements FragmentComponentBuilder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          // A null fragment fails at once with NullPointerException.
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public FragmentComponent build() {
          // Throws IllegalStateException when fragment() was not called before build.
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          // One fragment component per fragment, nested in the activity component that built it.
          return new FragmentCImpl(fragment);
        }
      }

      private final class FragmentCImpl extends ViewComponentBase {
        private final Fragment fragment;

        /**
         * Holds only the fragment; the activity and the view-model map come from the enclosing
         * activity component.
         */
        private FragmentCImpl(Fragment fragment) {
          this.fragment = fragment;
        }

        /**
         * The one default factory of the fragment: its arguments are the view models' default
         * arguments.
         */
        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          // May be null; then the view models get no default arguments.
          Bundle defaultArgs = fragment.getArguments();
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
          // The fragment is the owner, so the view models live in the fragment's store while using
          // the same provider map as the activity. A fragment view model can therefore be built by
          // the same provider that an activity view model uses.
          return Collections.<ViewModelProvider.Factory>singleton(new HiltViewModelFactory(fragment, defaultArgs, new SavedStateViewModelFactory(application, fragment, defaultArgs), viewModelFactories));
        }

        @Override
        public void inject(AreaDataFragment areaDataFragment) {
          // A new AreaDataAdapter for each injection, handed over through its setter.
          areaDataFragment.setAreaDataAdapter(new AreaDataAdapter());
        }

        @Override
        public void inject(SelectAreaFragment selectAreaFragment) {
        }

        /**
         * Nothing to inject: the fragment creates its own RiverDataAdapter in a field initializer.
         */
        @Override
        public void inject(AreaRiverSelectFragment areaRiverSelectFragment) {
        }

        /**
         * These four methods stand in for inject under the names their supertype declares; they
         * inject nothing.
         */
        @Override
        public void attachTo(StartPatrolFragment fragment) {
        }

        @Override
        public void onFragmentReady(LocMapFragment fragment) {
        }

        @Override
        public void onItemChosen(LocMapFragment2 fragment) {
        }

        @Override
        public void onAttach(MineFragment mineFragment) {
        }

        @Override
        public void inject(WebViewFragment fragment) {
          // Like OpenUrlActivity, the web fragment gets a FullscreenChromeClient bound to the
          // hosting activity of this component.
          WebChromeClientSetter.set(fragment, new FullscreenChromeClient(activity));
        }
      }
    }
  }
}
