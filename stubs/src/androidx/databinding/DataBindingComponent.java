// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served):
// the component that the binding compiler generates per app. This app's binding adapters are
// static, so the component has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
