/*
 * Read accessors for a repeated section field: element by index, count, list.
 */
package api;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface SectionListOrBuilder extends MessageLiteOrBuilder {
    Rule3 getSection(int i);

    int getSectionCount();

    List<Rule3> getSectionList();
}
