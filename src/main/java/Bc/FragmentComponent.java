package Bc;

/**
 * Agency map fragment entry, implemented by the fragment component.
 */
public interface FragmentComponent {
}
