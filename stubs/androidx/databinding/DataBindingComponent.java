// Stands in for androidx.databinding:databinding-runtime's DataBindingComponent (that runtime is not served); the
// bindings here take it only as a constructor argument.
package androidx.databinding;

public interface DataBindingComponent {
}
