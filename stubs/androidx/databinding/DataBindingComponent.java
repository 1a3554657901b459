// Stand-in for androidx.databinding (data binding runtime): DataBindingComponent.
package androidx.databinding;

/**
 * Holder of binding adapters. The app's layouts use none, so it has no members.
 */
public interface DataBindingComponent {
}
