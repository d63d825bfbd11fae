/*
 * Declares read-only accessors for a protobuf-lite message holding an indexed list of Chunk
 * entries plus text fields, each readable as a String or as a ByteString.
 */
package api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface SourceFile extends MessageLiteOrBuilder {
    /**
     * Pairs with getChunksCount() for indexed reads of the chunk list.
     */
    Chunk getChunks(int index);

    int getChunksCount();

    List<Chunk> getChunksList();

    String getContent();

    ByteString getContentBytes();

    String getId();

    ByteString getIdBytes();

    String getLanguage();

    ByteString getLanguageBytes();

    String getName();

    ByteString getNameBytes();

    String getPath();

    ByteString getPathBytes();
}
