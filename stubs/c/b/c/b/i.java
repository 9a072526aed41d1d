package c.b.c.b;

/**
 * Stand-in for the component runtime's factory: builds a component from its container.
 */
public interface i {
    Object a(a_2 container);
}
