package app.registry;

/**
 * The type under which a SerializedRegistry is handed out.
 */
public interface RegistryContract {
}
