/*
 * Declares read access to a message holding a type string, also as a ByteString, and a map of
 * string labels to string values, with count, presence and lookup methods.
 */
package api;

import com.google.protobuf.ByteString;
import java.util.Map;

import com.google.protobuf.MessageLiteOrBuilder;

/** The getters TypeWithLabels and its builder share. */
public interface TypeWithLabelsOrBuilder extends MessageLiteOrBuilder {
    int getLabelsCount();
    boolean containsLabels(String key);
    Map<String, String> getLabels();
    Map<String, String> getLabelsMap();
    String getLabelOrDefault(String key, String defaultValue);
    String getLabelOrThrow(String key);
    String getType();
    ByteString getTypeBytes();
}
