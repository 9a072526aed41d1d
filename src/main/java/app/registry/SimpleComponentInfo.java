package app.registry;

/**
 * A library's name and version.
 */
public class SimpleComponentInfo implements ComponentInfo {
    public final String name;
    public final String version;

    public SimpleComponentInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
