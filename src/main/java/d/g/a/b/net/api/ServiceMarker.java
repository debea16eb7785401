package d.g.a.b.net.api;

/**
 * Empty marker interface
 */
public interface ServiceMarker {
}
