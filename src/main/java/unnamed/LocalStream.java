package unnamed;

/** A track captured on this device, as the local streams hold them. */
public interface LocalStream {
}
