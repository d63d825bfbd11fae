package app.proto;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ListPagesRequest extends com.google.protobuf.GeneratedMessageLite<
        ListPagesRequest, ListPagesRequest.Builder> implements
        ListPagesRequestOrBuilder {
    private ListPagesRequest() {
        parent_ = "";
        pageToken_ = "";
    }
    public static final int PARENT_FIELD_NUMBER = 1;
    private String parent_;
    /**
     * <code>string parent = 1;</code>
     * @return The parent.
     */
    @Override
    public String getParent() {
        return parent_;
    }
    /**
     * <code>string parent = 1;</code>
     * @return The bytes for parent.
     */
    @Override
    public com.google.protobuf.ByteString
        getParentBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(parent_);
    }
    /**
     * <code>string parent = 1;</code>
     * @param value The parent to set.
     */
    private void setParent(
        String value) {
      value.getClass();
  parent_ = value;
    }
    /**
     * <code>string parent = 1;</code>
     */
    private void resetParent() {

      parent_ = getDefaultInstance().getParent();
    }
    /**
     * <code>string parent = 1;</code>
     * @param value The bytes for parent to set.
     */
    private void setParentBytes(
        com.google.protobuf.ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      parent_ = value.toStringUtf8();

    }

    public static final int PAGE_SIZE_FIELD_NUMBER = 2;
    private int pageSize_;
    /**
     * <code>int32 page_size = 2;</code>
     * @return The pageSize.
     */
    @Override
    public int getPageSize() {
      return pageSize_;
    }
    /**
     * <code>int32 page_size = 2;</code>
     * @param value The pageSize to set.
     */
    public final void setPageSize(int value) {

      pageSize_ = value;
    }
    /**
     * <code>int32 page_size = 2;</code>
     */
    public final void resetPageSize() {

      pageSize_ = 0;
    }
    public static final int PAGE_TOKEN_FIELD_NUMBER = 3;
    private String pageToken_;
    /**
     * <code>string page_token = 3;</code>
     * @return The pageToken.
     */
    @Override
    public String getPageToken() {
      return pageToken_;
    }
    /**
     * <code>string page_token = 3;</code>
     * @return The bytes for pageToken.
     */
    @Override
    public com.google.protobuf.ByteString
        getPageTokenBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(pageToken_);
    }
    /**
     * <code>string page_token = 3;</code>
     * @param value The pageToken to set.
     */
    public final void setPageToken(
        String value) {
      value.getClass();
  pageToken_ = value;
    }
    /**
     * <code>string page_token = 3;</code>
     */
    public final void resetPageToken() {

      pageToken_ = getDefaultInstance().getPageToken();
    }
    /**
     * <code>string page_token = 3;</code>
     * @param value The bytes for pageToken to set.
     */
    public final void setPageTokenBytes(
        com.google.protobuf.ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      pageToken_ = value.toStringUtf8();

    }

    /**
     * Parses a {@link ListPagesRequest} from the specified stream.
     *
     * @param inputStream The {@link InputStream} to parse
     * @return The parsed {@link ListPagesRequest}
     * @throws IOException if reading from the {@link InputStream} encounters an error or if the data
     *     cannot be parsed as a {@link ListPagesRequest}
     */
    public static ListPagesRequest parseFrom(InputStream inputStream) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ListPagesRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Extends {@link com.google.protobuf.GeneratedMessageLite.Builder} with builder-specific
     * convenience methods.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ListPagesRequest, Builder> implements
            ListPagesRequestOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string parent = 1;</code>
         * @return The parent.
         */
        @Override
        public String getParent() {
            return instance.getParent();
        }
        /**
         * <code>string parent = 1;</code>
         * @return The bytes for parent.
         */
        @Override
        public com.google.protobuf.ByteString
            getParentBytes() {
          return instance.getParentBytes();
        }
        /**
         * <code>string parent = 1;</code>
         * @param value The parent to set.
         * @return This builder for chaining.
         */
        public Builder setParent(
            String value) {
          copyOnWrite();
          instance.setParent(value);
          return this;
        }
        /**
         * <code>string parent = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearParent() {
          copyOnWrite();
          instance.resetParent();
          return this;
        }


        /**
         * <code>string parent = 1;</code>
         * @param value The bytes for parent to set.
         * @return This builder for chaining.
         */
        public Builder setParentBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setParentBytes(value);
          return this;
        }

        /**
         * <code>int32 page_size = 2;</code>
         * @return The pageSize.
         */
        @Override
        public int getPageSize() {
          return instance.getPageSize();
        }
        /**
         * <code>int32 page_size = 2;</code>
         * @param value The pageSize to set.
         * @return This builder for chaining.
         */
        public Builder setPageSize(int value) {
          copyOnWrite();
          instance.setPageSize(value);
          return this;
        }
        /**
         * <code>int32 page_size = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearPageSize() {
          copyOnWrite();
          instance.resetPageSize();
          return this;
        }

        /**
         * <code>string page_token = 3;</code>
         * @return The pageToken.
         */
        @Override
        public String getPageToken() {
          return instance.getPageToken();
        }
        /**
         * <code>string page_token = 3;</code>
         * @return The bytes for pageToken.
         */
        @Override
        public com.google.protobuf.ByteString
            getPageTokenBytes() {
          return instance.getPageTokenBytes();
        }
        /**
         * <code>string page_token = 3;</code>
         * @param value The pageToken to set.
         * @return This builder for chaining.
         */
        public Builder setPageToken(
            String value) {
          copyOnWrite();
          instance.setPageToken(value);
          return this;
        }
        /**
         * <code>string page_token = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearPageToken() {
          copyOnWrite();
          instance.resetPageToken();
          return this;
        }

        /**
         * <code>string page_token = 3;</code>
         * @param value The bytes for pageToken to set.
         * @return This builder for chaining.
         */
        public Builder setPageTokenBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setPageTokenBytes(value);
          return this;
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ListPagesRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
                "parent_",
                "pageSize_",
                "pageToken_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002" +
                    "\u0004\u0003\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ListPagesRequest> parser = PARSER;
          if (parser == null) {
            synchronized (ListPagesRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<ListPagesRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }

    private static volatile Parser<ListPagesRequest> PARSER;
    private static final ListPagesRequest DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new ListPagesRequest();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ListPagesRequest.class, DEFAULT_INSTANCE);
    }

    public static ListPagesRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static ListPagesRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ListPagesRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Parses a {@link ListPagesRequest} from the specified {@link CodedInputStream}.
     *
     * @param input The {@link CodedInputStream} to parse
     * @return The parsed {@link ListPagesRequest}
     * @throws IOException if reading from the {@link CodedInputStream} encounters an error or if the
     *     data cannot be parsed as a {@link ListPagesRequest}
     */
    public static ListPagesRequest parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    /**
     * Parses a {@link ListPagesRequest} from the specified {@link CodedInputStream}.
     *
     * @param input The {@link CodedInputStream} to parse
     * @param extensionRegistry the extension registry
     * @return The parsed {@link ListPagesRequest}
     * @throws IOException if reading from the {@link CodedInputStream} encounters an error or if the
     *     data cannot be parsed as a {@link ListPagesRequest}
     */
    public static ListPagesRequest parseFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Parses a {@link ListPagesRequest} from the specified {@link InputStream}.
     *
     * @param inputStream The {@link InputStream} to parse
     * @param extensionRegistry the extension registry
     * @return The parsed {@link ListPagesRequest}
     * @throws IOException if reading from the {@link InputStream} encounters an error or if the data
     *     cannot be parsed as a {@link ListPagesRequest}
     */
    public static ListPagesRequest parseFrom(
        InputStream inputStream,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ListPagesRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static ListPagesRequest parseDelimitedFrom(
            InputStream inputStream,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    /**
     * Parses a {@link ListPagesRequest} from the specified {@link ByteBuffer}.
     *
     * @param buffer The {@link ByteBuffer} to parse
     * @return The parsed {@link ListPagesRequest}
     * @throws InvalidProtocolBufferException if reading from the {@link ByteBuffer} encounters an error
     *     or if the data cannot be parsed as a {@link ListPagesRequest}
     */
    public static ListPagesRequest parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    /**
     * Parses a {@link ListPagesRequest} from the specified {@link ByteBuffer}.
     *
     * @param buffer The {@link ByteBuffer} to parse
     * @param extensionRegistry the extension registry
     * @return The parsed {@link ListPagesRequest}
     * @throws InvalidProtocolBufferException if reading from the {@link ByteBuffer} encounters an error
     *     or if the data cannot be parsed as a {@link ListPagesRequest}
     */
    public static ListPagesRequest parseFrom(ByteBuffer buffer,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    /**
     * Parses a {@link ListPagesRequest} from the specified {@code byte[]}.
     *
     * @param input The {@code byte[]} to parse
     * @return The parsed {@link ListPagesRequest}
     * @throws InvalidProtocolBufferException if the data cannot be parsed as a {@link ListPagesRequest}
     */
    public static ListPagesRequest parseFrom(byte[] input) throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    /**
     * Parses a {@link ListPagesRequest} from the specified {@code byte[]}.
     *
     * @param input The {@code byte[]} to parse
     * @param extensionRegistry the extension registry
     * @return The parsed {@link ListPagesRequest}
     * @throws InvalidProtocolBufferException if the data cannot be parsed as a {@link ListPagesRequest}
     */
    public static ListPagesRequest parseFrom(byte[] input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<ListPagesRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
