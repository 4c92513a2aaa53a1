/*
 * Stand-in for androidx.databinding.InverseBindingListener (the data-binding runtime is not served by any
 * registry): told when a two-way bound view attribute changed.
 */
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
