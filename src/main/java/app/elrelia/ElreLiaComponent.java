package app.elrelia;

/**
 * Hilt injector of ElreLiaActivity, implemented by app.di2.ViewModelMapComponent, and of the address
 * verification page (HiltComposeFragment, which casts its fragment component to it), implemented by
 * app.di2.ComponentWrapper. Neither has injected members, so the interface declares none.
 */
public interface ElreLiaComponent {
}
