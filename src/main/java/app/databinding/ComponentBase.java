package app.databinding;

import e.a.b.a.b_2;
import e.a.b.b.c.a;

/**
 * Abstract with no members; it only gathers the listed types.
 */
public abstract class ComponentBase implements b_2, a.a_2, e.a.c.a {
}
