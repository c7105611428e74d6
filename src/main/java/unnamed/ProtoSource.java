package unnamed;

import okio.BufferedSource;

/** The buffered source that a protobuf reader reads a message from. */
public interface ProtoSource extends BufferedSource {
}
