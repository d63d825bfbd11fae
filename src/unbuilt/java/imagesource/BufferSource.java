/*
 * Holds a ByteBuffer as one kind of image source metadata, returned unchanged by its getter.
 */
package imagesource;

import java.nio.ByteBuffer;

@y.b_2
public final class BufferSource extends ImageSource.SourceKind {
    @ke.l_2
    public final ByteBuffer buffer;

    @ke.l_2
    public final ByteBuffer getBuffer() {
        return this.buffer;
    }

    public BufferSource(@ke.l_2 ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }
}
