package okio;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {

    /**
     * Implementations may move up to byteCount bytes into sink; the result's meaning depends on
     * each implementation.
     */
    long read(Buffer sink, long byteCount);

    /**
     * May throw IOException, which read here does not declare.
     */
    @Override
    public void close() throws IOException;
}
