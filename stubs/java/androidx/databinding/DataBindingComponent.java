// Stand-in for androidx.databinding.DataBindingComponent (androidx data-binding runtime, not served
// by any registry): the app declares no binding adapters of its own, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
