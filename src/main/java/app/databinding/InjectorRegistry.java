/*
 * Declares one abstract activity-level component type that combines the per-activity injector
 * interfaces, so a single component instance can inject whichever of those activities asks for it.
 * Each base activity casts its generatedComponent() result to its own injector interface, and that
 * cast succeeds only because this type implements the interface. The type also carries
 * ActivityComponent, the default ViewModel factory entry point and the fragment component builder
 * entry point, which links the activity level to the fragment level below it.
 */
package app.databinding;

import app.inject.activity.AboutUsInjector;
import app.inject.activity.BindPhoneInjector;
import app.inject.activity.BoardTaskTipInjector;
import app.inject.activity.BootInjector;
import app.inject.activity.EditBroadInjector;
import app.inject.activity.FeedBackInjector;
import app.inject.activity.ForgetPwdInjector;
import app.inject.activity.LoginInjector;
import app.inject.activity.ModifyInfoInjector;
import app.inject.activity.ModifyPwdInjector;
import app.inject.activity.PatrolTipInjector;
import app.inject.activity.ProblemConSolvedInjector;
import app.inject.activity.ProblemSoBatchInjector;
import app.inject.activity.ProblemSoDetailInjector;
import app.inject.activity.ProblemSoDetailNoMapInjector;
import app.inject.activity.ProblemSolvedInjector;
import app.inject.activity.RiverPatrolActivityInjector;
import app.inject.activity.RiverPatrolLogActivityInjector;
import app.inject.activity.RiverPatrolRecordActivityInjector;
import app.inject.activity.SelectSenderActivityInjector;
import app.inject.activity.SelectionChannelActivityInjector;
import app.inject.activity.StartToPatrolActivityInjector;
import app.inject.activity.UpGradeActivityInjector;

import app.web.bridge.ActivityInjector;
import app.falcon.ui.AMapTestInjector;
import app.falcon.ui.DemoActivityInjector;
import app.area.PwdExpireDialogInjector;
import app.area.UpLogActivityCallback;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Two interfaces share the simple name ActivityInjector, so the one from app.area is written with
 * its full package name. A new injected activity needs its injector interface added to this list,
 * or the cast in its inject method fails at runtime with ClassCastException.
 */
public abstract class InjectorRegistry implements MainActivityInjector, AboutUsInjector, BindPhoneInjector,
        BoardTaskTipInjector, BootInjector, EditBroadInjector, FeedBackInjector, ForgetPwdInjector,
        LoginInjector, ModifyInfoInjector, ModifyPwdInjector, PatrolTipInjector,
        ProblemConSolvedInjector, ProblemSoBatchInjector, ProblemSoDetailInjector,
        ProblemSoDetailNoMapInjector, ProblemSolvedInjector, RiverPatrolActivityInjector,
        RiverPatrolLogActivityInjector, RiverPatrolRecordActivityInjector, SelectSenderActivityInjector,
        SelectionChannelActivityInjector, StartToPatrolActivityInjector, UpGradeActivityInjector,
        ActivityInjector, AMapTestInjector, DemoActivityInjector, app.area.ActivityInjector,
        PwdExpireDialogInjector, UpLogActivityCallback, ActivityComponent, ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
