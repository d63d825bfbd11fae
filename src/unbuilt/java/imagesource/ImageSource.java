/*
 * Describes a closeable image input that gives access to files, a file system, byte sources and
 * SourceKind metadata.
 */
package imagesource;

import streams.u0_2;

public interface ImageSource extends AutoCloseable {
    @ke.m
    u0_2 getCacheFile();

    @ke.l_2
    u0_2 file();

    @ke.l_2
    bd.v_2 getFileSystem();

    @ke.m
    SourceKind getMetadata();

    @ke.m
    bd.n peekSource();

    @ke.l_2
    bd.n source();

    /**
     * Serves as the empty base class that AssetSource, BufferSource, PathSource and ResourceSource
     * extend.
     */
    public static abstract class SourceKind {
    }
}
