// Stand-in for the data binding runtime of this generation (package android.databinding, not
// served): the component interface that generated bindings are handed. The app declares no
// binding adapters, so it has no members.
package android.databinding;

public interface DataBindingComponent {
}
