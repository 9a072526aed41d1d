/*
 * Stores a component set as one string, computed once at construction, alongside the shared
 * registry.
 */
package app.registry;

import java.util.Iterator;
import java.util.Set;

public class SerializedRegistry implements RegistryContract {

    public final ComponentRegistry registry;
    public final String serialized;

    public static String serialize(Set<ComponentInfo> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<ComponentInfo> it = set.iterator();
        while (it.hasNext()) {
            // Every element must be a SimpleComponentInfo, or the cast throws ClassCastException.
            SimpleComponentInfo info = (SimpleComponentInfo) it.next();
            sb.append(info.name);
            sb.append('/');
            sb.append(info.version);
            // Spaces go only between entries: a/1 and b/2 give "a/1 b/2", in the set's iteration
            // order.
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public SerializedRegistry(Set<ComponentInfo> set, ComponentRegistry registry) {
        this.serialized = serialize(set);
        this.registry = registry;
    }
}
