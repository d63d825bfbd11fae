/*
 * Read accessors shared by a document message and its builder: author, description and name as
 * strings or byte strings, and pages and chapters by index, count or list.
 */
package api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface DocumentOrBuilder extends MessageLiteOrBuilder {
    String getAuthor();

    ByteString getAuthorBytes();

    String getDescription();

    ByteString getDescriptionBytes();

    String getName();

    ByteString getNameBytes();

    Page getPage(int i);

    int getPageCount();

    List<Page> getPageList();

    Chapter getChapter(int index);

    int getChapterCount();

    List<Chapter> getChapterList();

}
