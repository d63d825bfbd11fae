/*
 * Declares indexed and whole-list read access to a repeated field of Any messages, each of which
 * can wrap a packed message of any type.
 */
package api;

import com.google.protobuf.Any;
import com.google.protobuf.AnyOrBuilder;
import com.google.protobuf.ByteString;
import java.util.List;

import com.google.protobuf.MessageLiteOrBuilder;

/** The getters SourceFileList and its builder share. */
public interface SourceFileListOrBuilder extends MessageLiteOrBuilder {
    int getSourceFilesCount();
    List<Any> getSourceFilesList();
    Any getSourceFiles(int index);
}
