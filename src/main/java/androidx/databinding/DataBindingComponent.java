package androidx.databinding;

/**
 * Written by the data-binding compiler in a normal build; this project has no such compiler, so it is
 * written here. The app declares no binding adapters that need a component, so it is empty.
 */
public interface DataBindingComponent {
}
