package app.viewmodel;

/**
 * Entry point of the view-model component through which ViewModelFactory reaches the providers of
 * the view models (the plain ones and the assisted factories); the component implements it.
 */
public interface ViewModelEntryPoint {
}
