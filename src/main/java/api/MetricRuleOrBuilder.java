/*
 * Declares read access to a message holding a selector string, also readable as a ByteString, and
 * a map from string keys to long metric costs, with keyed lookups.
 */
package api;

import com.google.protobuf.ByteString;
import java.util.Map;

import com.google.protobuf.MessageLiteOrBuilder;

/** The getters MetricRule and its builder share. */
public interface MetricRuleOrBuilder extends MessageLiteOrBuilder {
    boolean containsMetricCosts(String key);
    Map<String, Long> getMetricCosts();
    int getMetricCostsCount();
    Map<String, Long> getMetricCostsMap();
    long getMetricCostsOrDefault(String key, long defaultValue);
    long getMetricCostsOrThrow(String key);
    String getSelector();
    ByteString getSelectorBytes();
}
