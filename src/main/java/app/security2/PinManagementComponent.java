package app.security2;

/**
 * Hilt injector of one activity, implemented by app.di2.ViewModelMapComponent. The activity has no injected
 * members, so the interface declares none.
 */
public interface PinManagementComponent {
}
