package app.registry;

/**
 * A component that the container lists for the library-version string.
 */
public interface ComponentInfo {
}
