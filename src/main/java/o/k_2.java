package o;

import java.io.Closeable;
import java.io.IOException;

public interface k_2 extends Closeable {

    /**
     * Implementations may read up to bCount from b; the result's meaning depends on each
     * implementation.
     */
    long L(a b, long bCount);

    @Override
    public void close() throws IOException;
}
