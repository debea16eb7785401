// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates into
// every app (the databinding AARs do not ship it, although ViewDataBinding's constructor and
// DataBindingUtil take it). The app declares no instance binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
