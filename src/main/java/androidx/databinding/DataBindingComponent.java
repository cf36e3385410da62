package androidx.databinding;

/**
 * The component interface the data-binding runtime names and the data-binding compiler would
 * generate for the app. The app's layouts use no binding adapters of their own, so it has no getters.
 */
public interface DataBindingComponent {
}
