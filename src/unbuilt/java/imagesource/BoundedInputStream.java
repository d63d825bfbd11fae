/*
 * Wraps another stream and forwards reads, skip and close to it, while available() reports a fixed
 * large count until a read returns -1 and zero after that.
 */
package imagesource;

import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream wrapper that reports a large available count until the end of the stream is reached.
 */
public final class BoundedInputStream extends InputStream {
    @ke.l_2
    public final InputStream delegate;
    /**
     * Starts at 1073741824 (2^30) and is set to 0 once end of stream has been seen.
     */
    public int remaining = 1073741824;

    public BoundedInputStream(@ke.l_2 InputStream inputStream) {
        this.delegate = inputStream;
    }

    /**
     * Passes each read result through unchanged; a result of -1 marks end of stream, so a later
     * available() returns 0.
     */
    public final int recordRead(int i) {
        if (i == -1) {
            this.remaining = 0;
        }
        return i;
    }

    @Override
    public int available() {
        return this.remaining;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public int read() throws IOException {
        return recordRead(this.delegate.read());
    }

    @Override
    public int read(@ke.l_2 byte[] bArr) throws IOException {
        return recordRead(this.delegate.read(bArr));
    }

    /**
     * Skipping does not touch remaining, so skipping to the end leaves available() at its earlier
     * value.
     */
    @Override
    public long skip(long j) throws IOException {
        return this.delegate.skip(j);
    }

    @Override
    public int read(@ke.l_2 byte[] bArr, int i, int i2) throws IOException {
        return recordRead(this.delegate.read(bArr, i, i2));
    }
}
