/*
 * Builds and holds the application's object graph. The constructor chains providers from the
 * Application instance through session storage, the HTTP client and Retrofit to API services,
 * repositories and ViewModel providers, and ends with one shared ViewModelFactory and one Glide
 * RequestManager. getDispatchingAndroidInjector maps 24 activity and fragment classes to injector
 * providers, and inject(BaseApplication) installs that dispatcher on the application. The paired
 * inner Factory and Injector classes then fill each screen's fields from the same component-level
 * providers. The constructor must finish before any inject call, because every injector reads
 * fields the constructor assigns.
 */
package app.data;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import dorrizo.session.SessionManager;
import dorrizo.session.SessionManagerFactory;
import app.network.api.AuthService;
import app.network.api.EmployeeService;
import app.network.api.RefreshTokenService;
import app.network.api.ProjectService;
import app.network.api.ReportService;
import app.network.api.ShiftService;
import app.network.api.UserService;
import app.inject.network.AuthHeaderInterceptorFactory;
import app.inject.network.RefreshTokenServiceFactory;
import app.inject.network.NetworkModule;
import app.inject.network.OkHttpClientFactory;
import app.inject.network.SessionAuthenticator;
import app.inject.network.SessionAuthenticatorFactory;
import app.data.viewmodel.ViewModelFactory;
import app.data.viewmodel.ViewModelFactoryProvider;
import app.data.repository.AuthRepository;
import app.data.repository.AuthRepositoryProvider;
import app.data.repository.EmployeeRepository;
import app.data.repository.EmployeeRepositoryProvider;
import app.data.repository.ProjectRepository;
import app.data.repository.ProjectRepositoryProvider;
import app.data.repository.ReportRepository;
import app.data.repository.ReportRepositoryProvider;
import app.data.repository.ShiftRepository;
import app.data.repository.ShiftRepositoryProvider;
import app.data.repository.UserRepository;
import app.data.repository.UserRepositoryProvider;
import app.auth.state.AuthViewModel;
import app.auth.state.AuthViewModelFactory;
import app.ui.LoggingViewModel;
import app.ui.LoggingViewModelFactory;
import app.ui.main.alert.AlertDetailViewModel;
import app.ui.main.alert.AlertDetailViewModelFactory;
import app.employee.detail.EmployeeAlertFragment;
import app.employee.detail.EmployeeDetailViewModel;
import app.employee.detail.EmployeeDetailViewModelFactory;
import app.employee.detail.EmployeePagerFragment;
import app.employee.detail.EmployeeProjectFragment;
import app.employee.detail.EmployeeViewModel;
import app.employee.detail.EmployeeViewModelFactory;
import app.home.tabs.AlertListFragment;
import app.home.tabs.HomeViewModel;
import app.home.tabs.HomeViewModelFactory;
import app.me.MeViewModel;
import app.me.MeViewModelFactory;
import app.ui.project.ProjectViewModel;
import app.ui.project.ProjectViewModelFactory;
import app.report.ReportViewModel;
import app.report.ReportViewModelFactory;
import app.selection.EmployeeSelectionViewModel;
import app.selection.EmployeeSelectionViewModelFactory;
import app.selection.SingleSelectionViewModel;
import app.selection.SingleSelectionViewModelFactory;
import com.bravera.dorrizo.view.main.shift.ShiftViewModel;
import app.shift.ShiftViewModelFactory;
import app.shift.ShiftPagerFragment;
import app.view.shift.detail.ShiftDetailViewModel;
import app.view.shift.detail.ShiftDetailViewModelFactory;
import app.view.shift.form.ShiftFormViewModel;
import app.view.shift.form.ShiftFormViewModelFactory;

import com.bravera.dorrizo.MainActivity;
import com.bravera.dorrizo.base.BaseApplication;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bravera.dorrizo.view.auth.AuthFragment;
import com.bravera.dorrizo.view.main.MainFragment;
import com.bravera.dorrizo.view.main.PlaceHolderFragment;
import com.bravera.dorrizo.view.main.alert.AlertDetailFragment;
import com.bravera.dorrizo.view.main.employee.EmployeeDetailFragment;
import com.bravera.dorrizo.view.main.employee.EmployeeFragment;
import com.bravera.dorrizo.view.main.home.HomeFragment;
import com.bravera.dorrizo.view.main.me.ChangePasswordFragment;
import com.bravera.dorrizo.view.main.me.MeFragment;
import com.bravera.dorrizo.view.main.project.ProjectFragment;
import com.bravera.dorrizo.view.main.report.ReportFormFragment;
import com.bravera.dorrizo.view.main.report.ReportFragment;
import com.bravera.dorrizo.view.main.selection.EmployeeSelectionFragment;
import com.bravera.dorrizo.view.main.selection.ProjectSelectionFragment;
import com.bravera.dorrizo.view.main.selection.SingleSelectionFragment;
import com.bravera.dorrizo.view.main.shift.ShiftFragment;
import com.bravera.dorrizo.view.main.shift.detail.ShiftDetailFragment;
import com.bravera.dorrizo.view.main.shift.form.ShiftFormFragment;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Call;
import okhttp3.Interceptor;

import retrofit2.Retrofit;

/**
 * Graph root for the whole process. Fields hold providers rather than objects, so nothing below
 * the Application is built until something calls get(). Providers wrapped in DoubleCheck hand out
 * one instance for the life of this component, and the rest build a new object on every get(). The
 * nested classes are non-static, so each injector reads this component's providers and calls its
 * getDispatchingAndroidInjector directly.
 */
public final class AppComponent implements BaseApplicationInjector {

    /**
     * These 24 injector-provider fields are set by field initializers, which Java runs before the
     * constructor body. Each one receives this component so it can reach its providers later. They
     * are only read when getDispatchingAndroidInjector copies them into its class-keyed map.
     */
    public Provider<MainActivitySubcomponent.Factory> mainActivityInjectorProvider = new MainActivitySubcomponentFactoryProvider(this);

    public Provider<AuthSubcomponent.Builder> authFragmentInjectorProvider = new AuthSubcomponentProvider(this);

    public Provider<MainFragmentSubcomponent.Factory> mainFragmentInjectorProvider = new MainFragmentSubcomponentProvider(this);

    public Provider<HomeSubcomponent.Builder> homeInjectorProvider = new HomeSubcomponentProvider(this);

    public Provider<AlertListSubcomponent.Builder> alertListInjectorProvider = new AlertListSubcomponentProvider(this);

    public Provider<EmployeeSubcomponent.Builder> employeeInjectorProvider = new EmployeeSubcomponentProvider(this);

    public Provider<ShiftSubcomponent.Factory> shiftInjectorProvider = new ShiftSubcomponentProvider(this);

    public Provider<MeSubcomponent.Factory> meInjectorProvider = new MeSubcomponentProvider(this);

    public Provider<EmployeeDetailSubcomponent.Builder> employeeDetailInjectorProvider = new EmployeeDetailSubcomponentProvider(this);

    public Provider<PlaceHolderSubcomponent.Factory> placeHolderInjectorProvider = new PlaceHolderSubcomponentProvider(this);

    public Provider<AlertDetailSubcomponent.Builder> alertDetailInjectorProvider = new AlertDetailSubcomponentProvider(this);

    public Provider<ProjectSubcomponent.Builder> projectInjectorProvider = new ProjectSubcomponentProvider(this);

    public Provider<EmployeePagerSubcomponent.Builder> employeePagerInjectorProvider = new EmployeePagerSubcomponentProvider(this);

    public Provider<EmployeeAlertSubcomponent.Builder> employeeAlertInjectorProvider = new EmployeeAlertSubcomponentProvider(this);

    public Provider<EmployeeProjectSubcomponent.Builder> employeeProjectInjectorProvider = new EmployeeProjectSubcomponentProvider(this);

    public Provider<ProjectSelectionSubcomponent.Factory> projectSelectionInjectorProvider = new ProjectSelectionSubcomponentProvider(this);

    public Provider<ShiftPagerSubcomponent.Factory> shiftPagerInjectorProvider = new ShiftPagerSubcomponentProvider(this);

    public Provider<ShiftDetailSubcomponent.Factory> shiftDetailInjectorProvider = new ShiftDetailSubcomponentProvider(this);

    public Provider<ChangePasswordSubcomponent.Builder> changePasswordInjectorProvider = new ChangePasswordSubcomponentProvider(this);

    public Provider<ShiftFormSubcomponent.Factory> shiftFormInjectorProvider = new ShiftFormSubcomponentProvider(this);

    public Provider<EmployeeSelectionSubcomponent.Builder> employeeSelectionInjectorProvider = new EmployeeSelectionSubcomponentProvider(this);

    public Provider<ReportSubcomponent.Factory> reportFragmentInjectorProvider = new ReportSubcomponentProvider(this);

    public Provider<ReportFormSubcomponent.Factory> reportFormInjectorProvider = new ReportFormSubcomponentProvider(this);

    public Provider<SingleSelectionSubcomponent.Factory> singleSelectionInjectorProvider = new SingleSelectionSubcomponentProvider(this);

    /**
     * Wraps the Application passed to the constructor; the session manager and the Glide request
     * manager both read it.
     */
    public Provider<Application> applicationProvider;

    /**
     * Memoized, so the MainActivity field, the auth header interceptor, the authenticator, the
     * auth repository and the ViewModels that take a session manager all share one SessionManager.
     */
    public Provider<SessionManager> sessionManagerProvider;

    /**
     * Built from the network module and the session manager, and handed to the HTTP client factory
     * together with the authenticator.
     */
    public Provider<Interceptor> authHeaderInterceptorProvider;

    public Provider<RefreshTokenService> refreshTokenServiceProvider;

    /**
     * Takes the session manager and the separately built refresh token service, so renewing a
     * session never has to go back through the client this authenticator belongs to.
     */
    public Provider<SessionAuthenticator> sessionAuthenticatorProvider;
    /**
     * Typed as the okhttp3 Call.Factory interface, which is what Retrofit accepts as its call
     * source. One memoized client carries both the header interceptor and the authenticator.
     */
    public Provider<Call.Factory> okHttpClientProvider;
    /**
     * A single Retrofit instance; every API service provider below is created from it.
     */
    public Provider<Retrofit> retrofitProvider;
    public Provider<AuthService> authServiceProvider;
    public Provider<AuthRepository> authRepositoryProvider;
    /**
     * Not memoized, so each get() asks AuthViewModelFactory for a fresh view model. Lifetime is
     * left to whichever ViewModelStore asks through ViewModelFactory.
     */
    public Provider<AuthViewModel> authViewModelProvider;
    public Provider<UserService> userServiceProvider;
    /**
     * Not wrapped in DoubleCheck, unlike the auth, project and employee repositories, so nothing
     * here keeps one UserRepository between get() calls.
     */
    public Provider<UserRepository> userRepositoryProvider;
    public Provider<MeViewModel> meViewModelProvider;
    public Provider<ProjectService> projectServiceProvider;
    public Provider<ProjectRepository> projectRepositoryProvider;
    public Provider<HomeViewModel> homeViewModelProvider;
    public Provider<EmployeeService> employeeServiceProvider;
    public Provider<EmployeeRepository> employeeRepositoryProvider;
    public Provider<EmployeeViewModel> employeeViewModelProvider;
    public Provider<ProjectViewModel> projectViewModelProvider;
    public Provider<EmployeeDetailViewModel> employeeDetailViewModelProvider;
    public Provider<ShiftService> shiftServiceProvider;
    public Provider<ShiftRepository> shiftRepositoryProvider;
    public Provider<ShiftViewModel> shiftViewModelProvider;
    public Provider<ShiftDetailViewModel> shiftDetailViewModelProvider;
    public Provider<ShiftFormViewModel> shiftFormViewModelProvider;
    public Provider<EmployeeSelectionViewModel> employeeSelectionViewModelProvider;
    public Provider<ReportService> reportServiceProvider;
    public Provider<ReportRepository> reportRepositoryProvider;
    public Provider<ReportViewModel> reportViewModelProvider;
    /**
     * Keyed by ViewModel class, with values left as providers so the factory builds a view model
     * only on request and does not hold one instance per key.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;
    /**
     * One ViewModelFactory for the whole component; every fragment injector below receives this
     * same object.
     */
    public Provider<ViewModelFactory> viewModelFactoryProvider;
    /**
     * Glide request options from the DI module, memoized and used only to build the request
     * manager.
     */
    public Provider<RequestOptions> requestOptionsProvider;
    /**
     * One Glide RequestManager, built from the application provider, shared by the fragments that
     * load images.
     */
    public Provider<RequestManager> requestManagerProvider;

    /**
     * The modules and the Application are used only while this constructor runs, and the marker
     * parameter is not read. Assignment order matters. Each factory captures the current value of
     * the provider field passed to it. If a field were assigned after the factory that consumes
     * it, that factory would keep a null reference and fail on first get().
     */
    public AppComponent(DiModule diModule, NetworkModule networkModule, ApiModule apiModule, Application instance, MainActivitySubcomponentFactoryProvider marker) {
        // InstanceFactory wraps the already-built Application; it is the root every later provider
        // ultimately depends on.
        this.applicationProvider = InstanceFactory.create(instance);

        // The SessionManager is created from the application provider, so this line must follow
        // the application assignment.
        this.sessionManagerProvider =
                DoubleCheck.provider(new SessionManagerFactory(applicationProvider));

        // Needs the session manager provider to exist first.
        this.authHeaderInterceptorProvider =
                DoubleCheck.provider(new AuthHeaderInterceptorFactory(networkModule, sessionManagerProvider));

        // The refresh token service is built from networkModule alone, not from retrofitProvider. The
        // authenticator needs it, the client needs the authenticator, and retrofitProvider needs
        // the client. Building it from retrofitProvider would make a cycle that no assignment
        // order here can satisfy.
        this.refreshTokenServiceProvider =
                DoubleCheck.provider(new RefreshTokenServiceFactory(networkModule));

        // Must follow both the session manager and the refresh token service assignments, since it
        // captures both providers.
        this.sessionAuthenticatorProvider =
                DoubleCheck.provider(new SessionAuthenticatorFactory(sessionManagerProvider, refreshTokenServiceProvider));

        // The client captures the interceptor and the authenticator, so both of those must already
        // be assigned here.
        this.okHttpClientProvider =
                DoubleCheck.provider(new OkHttpClientFactory(networkModule, authHeaderInterceptorProvider, sessionAuthenticatorProvider));

        // Retrofit is built from the DI module and the client provider; every API service below
        // depends on this line having run.
        this.retrofitProvider =
                DoubleCheck.provider(new RetrofitFactory(diModule, okHttpClientProvider));

        // Each API service follows the same pattern: module plus Retrofit, memoized, so Retrofit
        // creates each service interface once per component.
        this.authServiceProvider =
                DoubleCheck.provider(new AuthServiceFactory(apiModule, retrofitProvider));

        // Memoized repository over the auth service and session manager; the auth view model reads
        // it.
        this.authRepositoryProvider =
                DoubleCheck.provider(new AuthRepositoryProvider(authServiceProvider, sessionManagerProvider));

        // A plain factory, so this provider creates a new AuthViewModel on every get().
        this.authViewModelProvider =
                new AuthViewModelFactory(authRepositoryProvider, sessionManagerProvider);

        this.userServiceProvider =
                DoubleCheck.provider(new UserServiceFactory(apiModule, retrofitProvider));

        // Unwrapped, so the MeViewModel factory below may get a new UserRepository on each view
        // model it builds.
        this.userRepositoryProvider =
                new UserRepositoryProvider(userServiceProvider);

        // Combines the shared session manager with the user repository provider.
        this.meViewModelProvider =
                new MeViewModelFactory(sessionManagerProvider, userRepositoryProvider);

        this.projectServiceProvider =
                DoubleCheck.provider(new ProjectServiceFactory(apiModule, retrofitProvider));

        // One ProjectRepository is shared by the home, project, employee detail and report view
        // models.
        this.projectRepositoryProvider =
                DoubleCheck.provider(new ProjectRepositoryProvider(projectServiceProvider));

        // Home depends only on project data.
        this.homeViewModelProvider =
                new HomeViewModelFactory(projectRepositoryProvider);

        this.employeeServiceProvider =
                DoubleCheck.provider(new EmployeeServiceFactory(apiModule, retrofitProvider));

        // One EmployeeRepository is shared by the employee, employee detail, shift detail and
        // employee selection view models.
        this.employeeRepositoryProvider =
                DoubleCheck.provider(new EmployeeRepositoryProvider(employeeServiceProvider));

        this.employeeViewModelProvider =
                new EmployeeViewModelFactory(employeeRepositoryProvider);

        this.projectViewModelProvider =
                new ProjectViewModelFactory(projectRepositoryProvider);

        // Needs both memoized repositories, so it must come after the employee and project
        // repository assignments.
        this.employeeDetailViewModelProvider =
                new EmployeeDetailViewModelFactory(employeeRepositoryProvider, projectRepositoryProvider);

        this.shiftServiceProvider =
                DoubleCheck.provider(new ShiftServiceFactory(apiModule, retrofitProvider));

        // Unwrapped, so the shift, shift detail and shift form view models do not share a
        // ShiftRepository through this provider.
        this.shiftRepositoryProvider =
                new ShiftRepositoryProvider(shiftServiceProvider);

        this.shiftViewModelProvider =
                new ShiftViewModelFactory(shiftRepositoryProvider);

        // Shift detail combines employee and shift data.
        this.shiftDetailViewModelProvider =
                new ShiftDetailViewModelFactory(employeeRepositoryProvider, shiftRepositoryProvider);

        this.shiftFormViewModelProvider =
                new ShiftFormViewModelFactory(shiftRepositoryProvider);

        this.employeeSelectionViewModelProvider =
                new EmployeeSelectionViewModelFactory(employeeRepositoryProvider);

        this.reportServiceProvider =
                DoubleCheck.provider(new ReportServiceFactory(apiModule, retrofitProvider));

        // Unwrapped like the user and shift repositories.
        this.reportRepositoryProvider =
                new ReportRepositoryProvider(reportServiceProvider);

        // The view model with the most inputs: report, project and session data. All three
        // providers must be assigned before this line.
        this.reportViewModelProvider =
                new ReportViewModelFactory(reportRepositoryProvider, projectRepositoryProvider, sessionManagerProvider);

        // The 14 passed to builder is the expected entry count, and it matches the 14 put calls
        // below. The raw Provider casts are needed because Java generics are invariant: a
        // Provider<AuthViewModel> is not a Provider<ViewModel>, even though every value here
        // yields a ViewModel subtype.
        this.viewModelProviders =
                MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(14)
                        .put(AuthViewModel.class, (Provider) authViewModelProvider)
                        .put(LoggingViewModel.class, (Provider) LoggingViewModelFactory.InstanceHolder.INSTANCE)
                        .put(MeViewModel.class, (Provider) meViewModelProvider)
                        .put(HomeViewModel.class, (Provider) homeViewModelProvider)
                        .put(EmployeeViewModel.class, (Provider) employeeViewModelProvider)
                        .put(AlertDetailViewModel.class, (Provider) AlertDetailViewModelFactory.InstanceHolder.INSTANCE)
                        .put(ProjectViewModel.class, (Provider) projectViewModelProvider)
                        .put(EmployeeDetailViewModel.class, (Provider) employeeDetailViewModelProvider)
                        .put(ShiftViewModel.class, (Provider) shiftViewModelProvider)
                        .put(ShiftDetailViewModel.class, (Provider) shiftDetailViewModelProvider)
                        .put(ShiftFormViewModel.class, (Provider) shiftFormViewModelProvider)
                        .put(EmployeeSelectionViewModel.class, (Provider) employeeSelectionViewModelProvider)
                        .put(ReportViewModel.class, (Provider) reportViewModelProvider)
                        .put(SingleSelectionViewModel.class, (Provider) SingleSelectionViewModelFactory.InstanceHolder.INSTANCE)
                        .build();

        // Captures the finished map provider, so it must follow the map build. The factory can
        // only supply view models whose class appears as a key above.
        this.viewModelFactoryProvider =
                DoubleCheck.provider(new ViewModelFactoryProvider(viewModelProviders));

        // Read only by the request manager factory on the next assignment.
        this.requestOptionsProvider =
                DoubleCheck.provider(new RequestOptionsFactory(diModule));

        // The last step; it needs the DI module, the application provider and the request options
        // provider.
        this.requestManagerProvider =
                DoubleCheck.provider(new GlideRequestManagerFactory(diModule, applicationProvider, requestOptionsProvider));
    }

    /**
     * Builds a new map and a new DispatchingAndroidInjector on every call. The application's
     * inject and each screen injector's inject call it, so each gets its own dispatcher, but all
     * of them point at the same 24 component-level providers.
     */
    public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
        // The map keeps insertion order. 24 is the expected size and matches the 24 put calls that
        // follow. Because Map.put replaces on a duplicate key, registering the same class twice
        // would keep only the later provider.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> newMap = DaggerCollections.newLinkedHashMapWithExpectedSize(24);
        newMap.put(MainActivity.class, (Provider) mainActivityInjectorProvider);
        newMap.put(AuthFragment.class, (Provider) authFragmentInjectorProvider);
        newMap.put(MainFragment.class, (Provider) mainFragmentInjectorProvider);
        newMap.put(HomeFragment.class, (Provider) homeInjectorProvider);
        newMap.put(AlertListFragment.class, (Provider) alertListInjectorProvider);
        newMap.put(EmployeeFragment.class, (Provider) employeeInjectorProvider);
        newMap.put(ShiftFragment.class, (Provider) shiftInjectorProvider);
        newMap.put(MeFragment.class, (Provider) meInjectorProvider);
        newMap.put(EmployeeDetailFragment.class, (Provider) employeeDetailInjectorProvider);
        newMap.put(PlaceHolderFragment.class, (Provider) placeHolderInjectorProvider);
        newMap.put(AlertDetailFragment.class, (Provider) alertDetailInjectorProvider);
        newMap.put(ProjectFragment.class, (Provider) projectInjectorProvider);
        newMap.put(EmployeePagerFragment.class, (Provider) employeePagerInjectorProvider);
        newMap.put(EmployeeAlertFragment.class, (Provider) employeeAlertInjectorProvider);
        newMap.put(EmployeeProjectFragment.class, (Provider) employeeProjectInjectorProvider);
        newMap.put(ProjectSelectionFragment.class, (Provider) projectSelectionInjectorProvider);
        newMap.put(ShiftPagerFragment.class, (Provider) shiftPagerInjectorProvider);
        newMap.put(ShiftDetailFragment.class, (Provider) shiftDetailInjectorProvider);
        newMap.put(ChangePasswordFragment.class, (Provider) changePasswordInjectorProvider);
        newMap.put(ShiftFormFragment.class, (Provider) shiftFormInjectorProvider);
        newMap.put(EmployeeSelectionFragment.class, (Provider) employeeSelectionInjectorProvider);
        newMap.put(ReportFragment.class, (Provider) reportFragmentInjectorProvider);
        newMap.put(ReportFormFragment.class, (Provider) reportFormInjectorProvider);
        newMap.put(SingleSelectionFragment.class, (Provider) singleSelectionInjectorProvider);
        // Wrapped unmodifiable so the dispatcher cannot change the registrations.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classKeyedInjectors =
                newMap.size() != 0 ? Collections.unmodifiableMap(newMap) : Collections.emptyMap();
        // The second map is for string-keyed injectors and is empty, so lookup relies only on the
        // class keys above.
        return DispatchingAndroidInjector_Factory.newInstance(classKeyedInjectors, Collections.emptyMap());
    }

    @Override
    public void inject(BaseApplication instance) {
        // Installs the dispatcher on the application so activities and fragments can later find
        // their injector through it.
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
    }

    /**
     * Each screen type has a Factory and Injector pair in the same shape. create rejects null with
     * a NullPointerException and returns an injector, and the injector does all its work in
     * inject. The marker constructor argument is not stored.
     */
    public final class MainActivityInjectorFactory implements
            MainActivitySubcomponent.Factory {
        public MainActivityInjectorFactory(MainActivitySubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector<MainActivity> create(MainActivity instance) {
            // Rejecting null here makes the failure happen at injection time, before any field
            // assignment.
            if (instance == null) {
                throw new NullPointerException();
            }
            return new MainActivityInjector(instance);
        }
    }

    /**
     * The constructor ignores the activity it is given; only the instance passed to inject is
     * filled.
     */
    public final class MainActivityInjector implements
            MainActivitySubcomponent {
        public MainActivityInjector(MainActivity instance) {
        }

        @Override
        public void inject(MainActivity instance) {
            // The activity's own dispatcher is set first, so fragments it hosts can resolve their
            // injectors through it.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // MainActivity is the only injected type here that receives the session manager
            // directly. Direct field assignment means the field must stay visible to this package.
            instance.sessionManager = sessionManagerProvider.get();
        }
    }

    /**
     * Fragment injectors follow one rule: the Dagger support-fragment injector is set before the
     * fragment's own fields. Nested child fragments can therefore find their injectors through the
     * parent fragment.
     */
    public final class AuthFragmentInjectorFactory implements
            AuthSubcomponent.Builder {
        public AuthFragmentInjectorFactory(MainActivitySubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector<AuthFragment> create(AuthFragment instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new AuthFragmentInjector(instance);
        }
    }

    public final class AuthFragmentInjector implements
            AuthSubcomponent {
        public AuthFragmentInjector(AuthFragment instance) {
        }

        @Override
        public void inject(AuthFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // Gets the component-wide ViewModelFactory, so AuthViewModel comes from the
            // authViewModelProvider entry in the map.
            instance.factory = viewModelFactoryProvider.get();
        }
    }

    public final class MainFragmentInjectorFactory implements
            MainFragmentSubcomponent.Factory {
        public MainFragmentInjectorFactory(MainActivitySubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector<MainFragment> create(MainFragment instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new MainFragmentInjector(instance);
        }
    }

    public final class MainFragmentInjector implements
            MainFragmentSubcomponent {
        public MainFragmentInjector(MainFragment instance) {
        }

        @Override
        public void inject(MainFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // Same factory object, but this fragment stores it under the field name
            // viewModelFactory rather than factory. A rename on either side breaks this assignment
            // at compile time.
            instance.viewModelFactory = viewModelFactoryProvider.get();
        }
    }

    public final class HomeFragmentInjectorFactory implements
            HomeSubcomponent.Builder {
        public HomeFragmentInjectorFactory(MainActivitySubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector<HomeFragment> create(HomeFragment instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new HomeFragmentInjector(instance);
        }
    }

    public final class HomeFragmentInjector implements
            HomeSubcomponent {
        public HomeFragmentInjector(HomeFragment instance) {
        }

        @Override
        public void inject(HomeFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // Home's view model is built on request from the project repository through the shared
            // factory.
            instance.factory = viewModelFactoryProvider.get();
        }
    }

    public final class AlertListFragmentInjectorFactory implements
            AlertListSubcomponent.Builder {
        public AlertListFragmentInjectorFactory(MainActivitySubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector<AlertListFragment> create(AlertListFragment instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new AlertListFragmentInjector(instance);
        }
    }

    public final class AlertListFragmentInjector implements
            AlertListSubcomponent {
        public AlertListFragmentInjector(AlertListFragment instance) {
        }

        @Override
        public void inject(AlertListFragment instance) {
            // Besides the dispatcher, this fragment gets the shared Glide request manager and the
            // view model factory.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // The same memoized RequestManager that the me, employee detail, alert detail,
            // employee pager, employee alert and shift detail fragments receive.
            instance.requestManager = requestManagerProvider.get();
            instance.factory = viewModelFactoryProvider.get();
        }
    }

    public final class EmployeeFragmentInjectorFactory implements
            EmployeeSubcomponent.Builder {
        public EmployeeFragmentInjectorFactory(MainActivitySubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector<EmployeeFragment> create(EmployeeFragment instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new EmployeeFragmentInjector(instance);
        }
    }

    /**
     * This injector sets only the dispatcher; the fragment gets no view model factory or request
     * manager from this component.
     */
    public final class EmployeeFragmentInjector implements
            EmployeeSubcomponent {
        public EmployeeFragmentInjector(EmployeeFragment instance) {
        }

        @Override
        public void inject(EmployeeFragment instance) {
            // The dispatcher alone is enough for fragments nested under this one to be injected.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
        }
    }

    public final class ShiftFragmentInjectorFactory implements
            ShiftSubcomponent.Factory {
        public ShiftFragmentInjectorFactory(MainActivitySubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector<ShiftFragment> create(ShiftFragment instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new ShiftFragmentInjector(instance);
        }
    }

    public final class ShiftFragmentInjector implements
            ShiftSubcomponent {
        public ShiftFragmentInjector(ShiftFragment instance) {
        }

        @Override
        public void inject(ShiftFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            instance.factory = viewModelFactoryProvider.get();
        }
    }

    public final class MeFragmentInjectorFactory implements
            MeSubcomponent.Factory {
        public MeFragmentInjectorFactory(MainActivitySubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector<MeFragment> create(MeFragment instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new MeFragmentInjector(instance);
        }
    }

    public final class MeFragmentInjector implements
            MeSubcomponent {
        public MeFragmentInjector(MeFragment instance) {
        }

        @Override
        public void inject(MeFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // The me screen gets both the request manager and the factory; the factory's
            // MeViewModel provider combines the session manager and the user repository.
            instance.requestManager = requestManagerProvider.get();
            instance.factory = viewModelFactoryProvider.get();
        }
    }

    public final class EmployeeDetailFragmentInjectorFactory implements
            EmployeeDetailSubcomponent.Builder {
        public EmployeeDetailFragmentInjectorFactory(MainActivitySubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector<EmployeeDetailFragment> create(EmployeeDetailFragment instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new EmployeeDetailFragmentInjector(instance);
        }
    }

    public final class EmployeeDetailFragmentInjector implements
            EmployeeDetailSubcomponent {
        public EmployeeDetailFragmentInjector(EmployeeDetailFragment instance) {
        }

        @Override
        public void inject(EmployeeDetailFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            instance.requestManager = requestManagerProvider.get();
            // Stored as viewModelFactory; employee detail view models draw on both the employee
            // and project repositories.
            instance.viewModelFactory = viewModelFactoryProvider.get();
        }
    }

    public final class PlaceHolderFragmentInjectorFactory implements
            PlaceHolderSubcomponent.Factory {
        public PlaceHolderFragmentInjectorFactory(MainActivitySubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector<PlaceHolderFragment> create(PlaceHolderFragment instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new PlaceHolderFragmentInjector(instance);
        }
    }

    /**
     * Like the employee fragment injector, this one only installs the dispatcher.
     */
    public final class PlaceHolderFragmentInjector implements
            PlaceHolderSubcomponent {
        public PlaceHolderFragmentInjector(PlaceHolderFragment instance) {
        }

        @Override
        public void inject(PlaceHolderFragment instance) {
            // No fields are assigned beyond the dispatcher.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
        }
    }

    public final class AlertDetailFragmentInjectorFactory implements
            AlertDetailSubcomponent.Builder {
        public AlertDetailFragmentInjectorFactory(MainActivitySubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector<AlertDetailFragment> create(AlertDetailFragment instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new AlertDetailFragmentInjector(instance);
        }
    }

    public final class AlertDetailFragmentInjector implements
            AlertDetailSubcomponent {
        public AlertDetailFragmentInjector(AlertDetailFragment instance) {
        }

        @Override
        public void inject(AlertDetailFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            instance.requestManager = requestManagerProvider.get();
            // The alert detail view model entry uses a shared factory instance and takes no
            // repositories from this component.
            instance.factory = viewModelFactoryProvider.get();
        }
    }

    public final class ProjectFragmentInjectorFactory implements
            ProjectSubcomponent.Builder {
        public ProjectFragmentInjectorFactory(MainActivitySubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector<ProjectFragment> create(ProjectFragment instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new ProjectFragmentInjector(instance);
        }
    }

    public final class ProjectFragmentInjector implements
            ProjectSubcomponent {
        public ProjectFragmentInjector(ProjectFragment instance) {
        }

        @Override
        public void inject(ProjectFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // The project view model entry reads the shared project repository.
            instance.factory = viewModelFactoryProvider.get();
        }
    }

    public final class EmployeePagerFragmentInjectorFactory implements
            EmployeePagerSubcomponent.Builder {
        public EmployeePagerFragmentInjectorFactory(MainActivitySubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector<EmployeePagerFragment> create(EmployeePagerFragment instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new EmployeePagerFragmentInjector(instance);
        }
    }

    /**
     * Pager fragments are injected like any other fragment, so pages they host can resolve their
     * own injectors through the dispatcher installed here.
     */
    public final class EmployeePagerFragmentInjector implements
            EmployeePagerSubcomponent {
        public EmployeePagerFragmentInjector(EmployeePagerFragment instance) {
        }

        @Override
        public void inject(EmployeePagerFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            instance.requestManager = requestManagerProvider.get();
            // The pager and its employee alert and employee project pages all receive the same
            // ViewModelFactory instance.
            instance.factory = viewModelFactoryProvider.get();
        }
    }

    public final class EmployeeAlertFragmentInjectorFactory implements
            EmployeeAlertSubcomponent.Builder {
        public EmployeeAlertFragmentInjectorFactory(MainActivitySubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector<EmployeeAlertFragment> create(EmployeeAlertFragment instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new EmployeeAlertFragmentInjector(instance);
        }
    }

    public final class EmployeeAlertFragmentInjector implements
            EmployeeAlertSubcomponent {
        public EmployeeAlertFragmentInjector(EmployeeAlertFragment instance) {
        }

        @Override
        public void inject(EmployeeAlertFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            instance.requestManager = requestManagerProvider.get();
            // The image loader and the factory are the same objects the employee pager gets,
            // because both providers are memoized.
            instance.factory = viewModelFactoryProvider.get();
        }
    }

    public final class EmployeeProjectFragmentInjectorFactory implements
            EmployeeProjectSubcomponent.Builder {
        public EmployeeProjectFragmentInjectorFactory(MainActivitySubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector<EmployeeProjectFragment> create(EmployeeProjectFragment instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new EmployeeProjectFragmentInjector(instance);
        }
    }

    public final class EmployeeProjectFragmentInjector implements
            EmployeeProjectSubcomponent {
        public EmployeeProjectFragmentInjector(EmployeeProjectFragment instance) {
        }

        @Override
        public void inject(EmployeeProjectFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // No request manager here, unlike the employee alert page.
            instance.factory = viewModelFactoryProvider.get();
        }
    }

    public final class ProjectSelectionFragmentInjectorFactory implements
            ProjectSelectionSubcomponent.Factory {
        public ProjectSelectionFragmentInjectorFactory(MainActivitySubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector<ProjectSelectionFragment> create(ProjectSelectionFragment instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new ProjectSelectionFragmentInjector(instance);
        }
    }

    public final class ProjectSelectionFragmentInjector implements
            ProjectSelectionSubcomponent {
        public ProjectSelectionFragmentInjector(ProjectSelectionFragment instance) {
        }

        @Override
        public void inject(ProjectSelectionFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // Stored as viewModelFactory. Project selection has no dedicated view model entry in
            // the map, so it can only obtain classes that appear there.
            instance.viewModelFactory = viewModelFactoryProvider.get();
        }
    }

    public final class ShiftPagerFragmentInjectorFactory implements
            ShiftPagerSubcomponent.Factory {
        public ShiftPagerFragmentInjectorFactory(MainActivitySubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector<ShiftPagerFragment> create(ShiftPagerFragment instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new ShiftPagerFragmentInjector(instance);
        }
    }

    public final class ShiftPagerFragmentInjector implements
            ShiftPagerSubcomponent {
        public ShiftPagerFragmentInjector(ShiftPagerFragment instance) {
        }

        @Override
        public void inject(ShiftPagerFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // The shift pager gets the factory whose shift entry builds on an unwrapped shift
            // repository provider.
            instance.factory = viewModelFactoryProvider.get();
        }
    }

    public final class ShiftDetailFragmentInjectorFactory implements
            ShiftDetailSubcomponent.Factory {
        public ShiftDetailFragmentInjectorFactory(MainActivitySubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector<ShiftDetailFragment> create(ShiftDetailFragment instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new ShiftDetailFragmentInjector(instance);
        }
    }

    public final class ShiftDetailFragmentInjector implements
            ShiftDetailSubcomponent {
        public ShiftDetailFragmentInjector(ShiftDetailFragment instance) {
        }

        @Override
        public void inject(ShiftDetailFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            instance.requestManager = requestManagerProvider.get();
            // Shift detail view models take both the employee and shift repositories.
            instance.factory = viewModelFactoryProvider.get();
        }
    }

    public final class ChangePasswordFragmentInjectorFactory implements
            ChangePasswordSubcomponent.Builder {
        public ChangePasswordFragmentInjectorFactory(MainActivitySubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector<ChangePasswordFragment> create(ChangePasswordFragment instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new ChangePasswordFragmentInjector(instance);
        }
    }

    public final class ChangePasswordFragmentInjector implements
            ChangePasswordSubcomponent {
        public ChangePasswordFragmentInjector(ChangePasswordFragment instance) {
        }

        @Override
        public void inject(ChangePasswordFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // The change password screen only receives the factory; no other field is set.
            instance.factory = viewModelFactoryProvider.get();
        }
    }

    public final class ShiftFormFragmentInjectorFactory implements
            ShiftFormSubcomponent.Factory {
        public ShiftFormFragmentInjectorFactory(MainActivitySubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector<ShiftFormFragment> create(ShiftFormFragment instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new ShiftFormFragmentInjector(instance);
        }
    }

    public final class ShiftFormFragmentInjector implements
            ShiftFormSubcomponent {
        public ShiftFormFragmentInjector(ShiftFormFragment instance) {
        }

        @Override
        public void inject(ShiftFormFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // Stored as viewModelFactory. Shift form view models are built from the shift
            // repository provider alone.
            instance.viewModelFactory = viewModelFactoryProvider.get();
        }
    }

    public final class EmployeeSelectionFragmentInjectorFactory implements
            EmployeeSelectionSubcomponent.Builder {
        public EmployeeSelectionFragmentInjectorFactory(MainActivitySubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector<EmployeeSelectionFragment> create(EmployeeSelectionFragment instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new EmployeeSelectionFragmentInjector(instance);
        }
    }

    public final class EmployeeSelectionFragmentInjector implements
            EmployeeSelectionSubcomponent {
        public EmployeeSelectionFragmentInjector(EmployeeSelectionFragment instance) {
        }

        @Override
        public void inject(EmployeeSelectionFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // Employee selection view models read the shared employee repository.
            instance.viewModelFactory = viewModelFactoryProvider.get();
        }
    }

    public final class ReportFragmentInjectorFactory implements
            ReportSubcomponent.Factory {
        public ReportFragmentInjectorFactory(MainActivitySubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector<ReportFragment> create(ReportFragment instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new ReportFragmentInjector(instance);
        }
    }

    public final class ReportFragmentInjector implements
            ReportSubcomponent {
        public ReportFragmentInjector(ReportFragment instance) {
        }

        @Override
        public void inject(ReportFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // Report view models combine report, project and session data through the shared
            // factory.
            instance.factory = viewModelFactoryProvider.get();
        }
    }

    public final class ReportFormFragmentInjectorFactory implements
            ReportFormSubcomponent.Factory {
        public ReportFormFragmentInjectorFactory(MainActivitySubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector<ReportFormFragment> create(ReportFormFragment instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new ReportFormFragmentInjector(instance);
        }
    }

    public final class ReportFormFragmentInjector implements
            ReportFormSubcomponent {
        public ReportFormFragmentInjector(ReportFormFragment instance) {
        }

        @Override
        public void inject(ReportFormFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // The report form gets the same factory instance as the report list, so both can reach
            // the same set of view model providers.
            instance.factory = viewModelFactoryProvider.get();
        }
    }

    public final class SingleSelectionFragmentInjectorFactory implements
            SingleSelectionSubcomponent.Factory {
        public SingleSelectionFragmentInjectorFactory(MainActivitySubcomponentFactoryProvider marker) {
        }

        @Override
        public AndroidInjector<SingleSelectionFragment> create(SingleSelectionFragment instance) {
            if (instance == null) {
                throw new NullPointerException();
            }
            return new SingleSelectionFragmentInjector(instance);
        }
    }

    /**
     * The last pair follows the same shape as the rest: null check in create, dispatcher first in
     * inject, then one field.
     */
    public final class SingleSelectionFragmentInjector implements
            SingleSelectionSubcomponent {
        public SingleSelectionFragmentInjector(SingleSelectionFragment instance) {
        }

        @Override
        public void inject(SingleSelectionFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
            // Stored as viewModelFactory. The single selection view model entry uses a shared
            // factory instance rather than a component field.
            instance.viewModelFactory = viewModelFactoryProvider.get();
        }
    }
}
