/*
 * Read access to repeated properties; PropertyList and its Builder both implement it.
 */
package api;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface PropertyListOrBuilder extends MessageLiteOrBuilder {
    List<Property> getPropertiesList();

    Property getProperties(int i);

    int getPropertiesCount();
}
