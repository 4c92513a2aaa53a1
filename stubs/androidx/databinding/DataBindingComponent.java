/*
 * Stand-in for androidx.databinding.DataBindingComponent (the data-binding runtime is not served by any
 * registry). The app has no instance binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
