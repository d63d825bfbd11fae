/*
 * Declares getters for a list of document strings and a parent string, each also readable as a
 * ByteString, with list items read by index.
 */
package app.proto;

import java.util.List;

import com.google.protobuf.MessageLiteOrBuilder;

/** The getters CollectionIdsPage and its builder share. */
public interface DocumentsTargetOrBuilder extends MessageLiteOrBuilder {
    List<String> getDocumentsList();
    int getDocumentsCount();
    String getDocuments(int index);
    com.google.protobuf.ByteString getDocumentsBytes(int index);
    String getParent();
    com.google.protobuf.ByteString getParentBytes();
}
