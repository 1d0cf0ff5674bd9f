package androidx.databinding;

/**
 * The component interface that data binding generates for the app; empty, since the app's layouts
 * use no instance binding adapters.
 */
public interface DataBindingComponent {
}
