/*
 * Provides one lazily created, shared ComponentRegistry that holds a set of ComponentInfo, read
 * through a read-only view.
 */
package app.registry;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ComponentRegistry {

    public static volatile ComponentRegistry instance = null;
    public final Set<ComponentInfo> components = new HashSet<>();

    public ComponentRegistry() {
    }

    public static ComponentRegistry getInstance() {
        // Double-checked locking: the volatile field is read once outside the lock and again
        // inside it, so concurrent first calls still create only one instance.
        ComponentRegistry current = instance;
        if (current == null) {
            synchronized (ComponentRegistry.class) {
                current = instance;
                if (current == null) {
                    current = new ComponentRegistry();
                    instance = current;
                }
            }
        }
        return current;
    }

    public Set<ComponentInfo> getComponents() {
        synchronized (this.components) {
            return Collections.unmodifiableSet(this.components);
        }
    }
}
