/*
 * Fragment-level component type that bundles the fragment, adapter and callback injector
 * interfaces with FragmentComponent and the fragment default ViewModel factory entry point. As
 * with the activity level, injection code casts this one component to its own interface, so a new
 * fragment injector must be added to this list. It sits below the activity component, which
 * exposes the builder entry point for it.
 */
package app.databinding;

import app.area.AdapterInjector;
import app.area.AreaRiverFragmentCallback;
import app.area.FragmentInjector;
import app.area.SelectAreaFragmentInjector;
import app.patrol.start.PatrolFragmentBinder;
import app.patrol.start.PatrolInfoFragmentInjector;
import app.patrol.start.PatrolListFragmentInjector;
import app.patrol.start.PatrolMapFragmentInjector;
import app.patrol.start.PatrolStartFragmentInjector;
import app.river.locmap.ui.LocMapFragmentListener;
import app.river.locmap.ui.MineCallback;
import app.river.locmap.ui.PatrolCallback;
import app.river.locmap.ui.WebFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ViewComponentBase implements FragmentInjector, AdapterInjector, SelectAreaFragmentInjector, AreaRiverFragmentCallback, PatrolStartFragmentInjector, PatrolMapFragmentInjector, PatrolListFragmentInjector, PatrolInfoFragmentInjector, PatrolFragmentBinder, LocMapFragmentListener, PatrolCallback, MineCallback, WebFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
