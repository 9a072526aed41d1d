package c.b.c.b;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the component container that the component runtime hands to a factory: holds the
 * registered components and gives those of one type.
 */
public class a_2 {
    public final List<Object> components;

    public a_2(Object... components) {
        this.components = Arrays.asList(components);
    }

    public <T> Set<T> c(Class<T> type) {
        Set<T> found = new HashSet<T>();
        for (Object component : components) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            }
        }
        return found;
    }
}
