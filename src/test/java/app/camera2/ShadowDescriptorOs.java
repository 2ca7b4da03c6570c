package app.camera2;

import android.system.Os;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the host's file-descriptor calls that ExifInterface makes on the "rw" descriptor of
 * a saved photo. Under Robolectric Os.dup gives null and Os.lseek does not move the descriptor, and
 * on the JVM closing a FileInputStream made from a descriptor closes the descriptor (on Android it
 * stays open). Here dup opens the same file again, and lseek moves the real descriptor, first
 * opening its file again when such a close has shut it.
 */
@Implements(Os.class)
public class ShadowDescriptorOs {
    /**
     * Weak keys drop the path once a descriptor is collected. The wrapper is synchronized because
     * WeakHashMap is not.
     */
    private static final Map<FileDescriptor, String> PATHS = Collections.synchronizedMap(new WeakHashMap<>());

    @Implementation
    protected static FileDescriptor dup(FileDescriptor descriptor) throws Exception {
        // On Linux, /proc/self/fd/<n> links to the file open on descriptor n.
        String path = Files.readSymbolicLink(Paths.get("/proc/self/fd/" + field("fd").getInt(descriptor))).toString();
        PATHS.put(descriptor, path);
        // The new descriptor has its own offset, independent of the original.
        return new FileInputStream(path).getFD();
    }

    @Implementation
    protected static long lseek(FileDescriptor descriptor, long offset, int whence) throws Exception {
        String path = PATHS.get(descriptor);
        // A descriptor is reopened only when it is closed and its path was recorded by dup.
        if (!descriptor.valid() && path != null) {
            FileDescriptor reopened = new RandomAccessFile(path, "rw").getFD();
            // Without this, the reopened file's cleanup could close the fd number now owned by
            // descriptor once the RandomAccessFile is collected.
            Method unregister = FileDescriptor.class.getDeclaredMethod("unregisterCleanup");
            unregister.setAccessible(true);
            unregister.invoke(reopened);
            field("fd").setInt(descriptor, field("fd").getInt(reopened));
            // Clearing closed makes the descriptor count as open again.
            field("closed").setBoolean(descriptor, false);
        }
        // A channel on the descriptor shares its file position.
        FileChannel channel = new FileInputStream(descriptor).getChannel();
        // whence 0, 1 and 2 are SEEK_SET, SEEK_CUR and SEEK_END.
        long position = offset + (whence == 0 ? 0 : whence == 1 ? channel.position() : channel.size());
        // For example, whence 2 with offset -10 on a 1000-byte file moves to 990.
        channel.position(position);
        return position;
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = FileDescriptor.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
