/*
 * Read-only view of a service configuration message built on the protobuf lite interface; the
 * identifier, target identifier and options accessors are each paired with a has method alongside
 * their getter.
 */
package app.module;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.g4_2;

import proto.ServiceTypes;

public interface ServiceConfig extends MessageLiteOrBuilder {

    ServiceTypes.Status getStatus();

    ServiceTypes.Kind getKind();

    g4_2 getIdentifier();

    int getCount();

    boolean hasIdentifier();

    ServiceOptions.Mode getOptions();

    boolean hasOptions();

    ByteString getPayload();

    long getDeadline();

    boolean isEnabled();

    g4_2 getTargetIdentifier();

    boolean hasTargetIdentifier();

}
