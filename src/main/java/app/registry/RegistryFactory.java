/*
 * Builds a SerializedRegistry from the container's ComponentInfo set, obtained through c, and the
 * shared ComponentRegistry instance.
 */
package app.registry;

import c.b.c.b.a_2;
import c.b.c.b.i;

public final class RegistryFactory implements i {

    public static final RegistryFactory instance = new RegistryFactory();

    public RegistryFactory() {
    }

    @Override
    public final Object a(a_2 componentContainer) {
        return new SerializedRegistry(componentContainer.c(ComponentInfo.class), ComponentRegistry.getInstance());
    }
}
