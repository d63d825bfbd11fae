/*
 * Read-only accessors for a field description: its name, type, JSON name and default value as text
 * or bytes, its kind as an enum or a number, and its oneof names by index or as a list.
 */
package api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface FieldOrBuilder extends MessageLiteOrBuilder {
    int getKindValue();

    String getDefaultValue();

    ByteString getDefaultValueBytes();

    Field2.Kind getKind();

    String getJsonName();

    ByteString getJsonNameBytes();

    String getName();

    ByteString getNameBytes();

    String getOneofs(int i);

    ByteString getOneofsBytes(int i);

    int getOneofsCount();

    List<String> getOneofsList();

    String getType();

    ByteString getTypeBytes();
}
