/*
 * Read-only accessors for an API description: its name, version and documentation as text or
 * bytes, its syntax as an enum or a number, and its methods by index or as a list.
 */
package api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ApiOrBuilder extends MessageLiteOrBuilder {

    String getDocumentation();

    ByteString getVersionBytes();

    String getVersion();

    int getMethodsCount();

    Syntax getSyntax();

    ByteString getDocumentationBytes();

    Method getMethods(int i);

    List<Method> getMethodsList();

    String getName();

    int getSyntaxValue();

    ByteString getNameBytes();
}
