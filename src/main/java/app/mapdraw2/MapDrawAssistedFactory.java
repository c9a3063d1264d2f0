package app.mapdraw2;

/**
 * Assisted factory of the map draw screen, implemented by the factory the view-model component
 * hands out.
 */
public interface MapDrawAssistedFactory {
}
