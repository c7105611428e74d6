package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

/** The file opening of a file's read channel (ktor's File.readChannel). */
public final class FileChannelsKt {
    private FileChannelsKt() {
    }

    /** Opens the file for reading. */
    public static RandomAccessFile a(File file) throws FileNotFoundException {
        return new RandomAccessFile(file, "r");
    }

    /** The file of a read channel, opened on first use. */
    public static RandomAccessFile b(ChannelSource source) {
        return (RandomAccessFile) source.getValue();
    }
}
