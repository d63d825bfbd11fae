/*
 * Declares read access to a message holding a map from string label keys to string values and a
 * type string, which is also readable as UTF-8 bytes.
 */
package api;

import com.google.protobuf.ByteString;
import java.util.Map;

import com.google.protobuf.MessageLiteOrBuilder;

/** The getters MetricLabels and its builder share. */
public interface MetricLabelsOrBuilder extends MessageLiteOrBuilder {
    int getLabelsCount();
    boolean containsLabel(String key);
    Map<String, String> getLabels();
    Map<String, String> getLabelsMap();
    String getLabelOrDefault(String key, String defaultValue);
    String getLabelOrThrow(String key);
    String getType();
    ByteString getTypeBytes();
}
