package options;

/**
 * Options handed to an API client when it is built; a client that takes no options gets a
 * settings object with nothing set.
 */
public interface Settings {
}
