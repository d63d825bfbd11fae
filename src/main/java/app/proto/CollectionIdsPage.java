package app.proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class CollectionIdsPage extends
        com.google.protobuf.GeneratedMessageLite<
                CollectionIdsPage, CollectionIdsPage.CollectionIdsPageBuilder> implements
        DocumentsTargetOrBuilder {
public static final int COLLECTION_IDS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<String> collectionIds_ =
            com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    /**
     * <pre>
     * The collection ids.
     * </pre>
     *
     * <code>repeated string collection_ids = 1;</code>
     * @return A list containing the collectionIds.
     */
    @Override
    public List<String>
            getDocumentsList() {
        return collectionIds_;
    }
    /**
     * <pre>
     * The collection ids.
     * </pre>
     *
     * <code>repeated string collection_ids = 1;</code>
     * @return The count of collectionIds.
     */
    @Override
    public int getDocumentsCount() {
        return collectionIds_.size();
    }
    /**
     * <pre>
     * The collection ids.
     * </pre>
     *
     * <code>repeated string collection_ids = 1;</code>
     * @param index The index of the element to return.
     * @return The collectionIds at the given index.
     */
    @Override
    public String getDocuments(int index) {
        return collectionIds_.get(index);
    }
    /**
     * <pre>
     * The collection ids.
     * </pre>
     *
     * <code>repeated string collection_ids = 1;</code>
     * @param index The index of the value to return.
     * @return The bytes of the collectionIds at the given index.
     */
    @Override
    public com.google.protobuf.ByteString
            getDocumentsBytes(int index) {
        return com.google.protobuf.ByteString
                .copyFromUtf8(collectionIds_.get(index));
    }
    public final void ensureCollectionIdsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<String>
                tmp = collectionIds_;
        if (!tmp.isModifiable()) {
            collectionIds_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    /**
     * <pre>
     * The collection ids.
     * </pre>
     *
     * <code>repeated string collection_ids = 1;</code>
     * @param index The index to set the value at.
     * @param value The collectionIds to set.
     */
    public final void setCollectionIds(
            int index, String value) {
        value.getClass();
        ensureCollectionIdsIsMutable();
        collectionIds_.set(index, value);
    }
    /**
     * <pre>
     * The collection ids.
     * </pre>
     *
     * <code>repeated string collection_ids = 1;</code>
     * @param value The collectionIds to add.
     */
    public final void addCollectionIds(
            String value) {
        value.getClass();
        ensureCollectionIdsIsMutable();
        collectionIds_.add(value);
    }
    /**
     * <pre>
     * The collection ids.
     * </pre>
     *
     * <code>repeated string collection_ids = 1;</code>
     * @param values The collectionIds to add.
     */
    public final void addAllCollectionIds(
            Iterable<String> values) {
        ensureCollectionIdsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, collectionIds_);
    }
    /**
     * <pre>
     * The collection ids.
     * </pre>
     *
     * <code>repeated string collection_ids = 1;</code>
     */
    public final void clearCollectionIds() {
        collectionIds_ = emptyProtobufList();
    }
    /**
     * <pre>
     * The collection ids.
     * </pre>
     *
     * <code>repeated string collection_ids = 1;</code>
     * @param value The bytes of the collectionIds to add.
     */
    public final void addCollectionIdsBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        ensureCollectionIdsIsMutable();
        collectionIds_.add(value.toStringUtf8());
    }
    public static final int NEXT_PAGE_TOKEN_FIELD_NUMBER = 2;
    private String nextPageToken_ = "";
    /**
     * <code>string next_page_token = 2;</code>
     * @return The nextPageToken.
     */
    @Override
    public String getParent() {
        return nextPageToken_;
    }
    /**
     * <code>string next_page_token = 2;</code>
     * @return The bytes for nextPageToken.
     */
    @Override
    public com.google.protobuf.ByteString
            getParentBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(nextPageToken_);
    }
    /**
     * <code>string next_page_token = 2;</code>
     * @param value The nextPageToken to set.
     */
    public final void setNextPageToken(
            String value) {
        value.getClass();

        nextPageToken_ = value;
    }
    /**
     * <code>string next_page_token = 2;</code>
     */
    public final void clearNextPageToken() {

        nextPageToken_ = getDefaultInstance().getParent();
    }
    /**
     * <code>string next_page_token = 2;</code>
     * @param value The bytes for nextPageToken to set.
     */
    public final void setNextPageTokenBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);

        nextPageToken_ = value.toStringUtf8();
    }

    public static CollectionIdsPage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.
                parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CollectionIdsPage parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CollectionIdsPage parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.
                parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CollectionIdsPage parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CollectionIdsPage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.
                parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CollectionIdsPage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CollectionIdsPage parseFrom(InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static CollectionIdsPage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CollectionIdsPage parseDelimitedFrom(InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }
    public static CollectionIdsPage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CollectionIdsPage parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static CollectionIdsPage parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CollectionIdsPage.CollectionIdsPageBuilder newBuilder() {
        return (CollectionIdsPage.CollectionIdsPageBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static CollectionIdsPage.CollectionIdsPageBuilder newBuilder(
            CollectionIdsPage prototype) {
        return (CollectionIdsPage.CollectionIdsPageBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class CollectionIdsPageBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    CollectionIdsPage, CollectionIdsPage.CollectionIdsPageBuilder> implements
            DocumentsTargetOrBuilder {
        public CollectionIdsPageBuilder() {
            super(defaultInstance());
        }


        /**
         * <pre>
         * The collection ids.
         * </pre>
         *
         * <code>repeated string collection_ids = 1;</code>
         * @return A list containing the collectionIds.
         */
        @Override
  public java.util.List<String>
        getDocumentsList() {
            return java.util.Collections.unmodifiableList(
                    instance.getDocumentsList());
        }
        /**
         * <pre>
         * The collection ids.
         * </pre>
         *
         * <code>repeated string collection_ids = 1;</code>
         * @return The count of collectionIds.
         */
        @Override
        public int getDocumentsCount() {
            return instance.getDocumentsCount();
        }
        /**
         * <pre>
         * The collection ids.
         * </pre>
         *
         * <code>repeated string collection_ids = 1;</code>
         * @param index The index of the element to return.
         * @return The collectionIds at the given index.
         */
        @Override
        public String getDocuments(int index) {
            return instance.getDocuments(index);
        }
        /**
         * <pre>
         * The collection ids.
         * </pre>
         *
         * <code>repeated string collection_ids = 1;</code>
         * @param index The index of the value to return.
         * @return The bytes of the collectionIds at the given index.
         */
        @Override
        public com.google.protobuf.ByteString
                getDocumentsBytes(int index) {
            return instance.getDocumentsBytes(index);
        }
        /**
         * <pre>
         * The collection ids.
         * </pre>
         *
         * <code>repeated string collection_ids = 1;</code>
         * @param index The index to set the value at.
         * @param value The collectionIds to set.
         * @return This builder for chaining.
         */
        public CollectionIdsPage.CollectionIdsPageBuilder setCollectionIds(
                int index, String value) {
            copyOnWrite();
            instance.setCollectionIds(index, value);
            return this;
        }
        /**
         * <pre>
         * The collection ids.
         * </pre>
         *
         * <code>repeated string collection_ids = 1;</code>
         * @param value The collectionIds to add.
         * @return This builder for chaining.
         */
        public CollectionIdsPage.CollectionIdsPageBuilder addCollectionIds(
                String value) {
            copyOnWrite();
            instance.addCollectionIds(value);
            return this;
        }
        /**
         * <pre>
         * The collection ids.
         * </pre>
         *
         * <code>repeated string collection_ids = 1;</code>
         * @param values The collectionIds to add.
         * @return This builder for chaining.
         */
        public CollectionIdsPage.CollectionIdsPageBuilder addAllCollectionIds(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllCollectionIds(values);
            return this;
        }
        /**
         * <pre>
         * The collection ids.
         * </pre>
         *
         * <code>repeated string collection_ids = 1;</code>
         * @return This builder for chaining.
         */
        public CollectionIdsPage.CollectionIdsPageBuilder clearCollectionIds() {
            copyOnWrite();
            instance.clearCollectionIds();
            return this;
        }
        /**
         * <pre>
         * The collection ids.
         * </pre>
         *
         * <code>repeated string collection_ids = 1;</code>
         * @param value The bytes of the collectionIds to add.
         * @return This builder for chaining.
         */
        public CollectionIdsPage.CollectionIdsPageBuilder addCollectionIdsBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.addCollectionIdsBytes(value);
            return this;
        }

        /**
         * <code>string next_page_token = 2;</code>
         * @return The nextPageToken.
         */
        @Override
        public String getParent() {
            return instance.getParent();
        }
        /**
         * <code>string next_page_token = 2;</code>
         * @return The bytes for nextPageToken.
         */
        @Override
        public com.google.protobuf.ByteString
                getParentBytes() {
            return instance.getParentBytes();
        }
        /**
         * <code>string next_page_token = 2;</code>
         * @param value The nextPageToken to set.
         * @return This builder for chaining.
         */
        public CollectionIdsPage.CollectionIdsPageBuilder setNextPageToken(
                String value) {
            copyOnWrite();
            instance.setNextPageToken(value);
            return this;
        }
        /**
         * <code>string next_page_token = 2;</code>
         * @return This builder for chaining.
         */
        public CollectionIdsPage.CollectionIdsPageBuilder clearNextPageToken() {
            copyOnWrite();
            instance.clearNextPageToken();
            return this;
        }
        /**
         * <code>string next_page_token = 2;</code>
         * @param value The bytes for nextPageToken to set.
         * @return This builder for chaining.
         */
        public CollectionIdsPage.CollectionIdsPageBuilder setNextPageTokenBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setNextPageTokenBytes(value);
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
                return new CollectionIdsPage();
            }
            case NEW_BUILDER: {
                return new CollectionIdsPage.CollectionIdsPageBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "collectionIds_",
                        "nextPageToken_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000"
                                + "\u0001\u021a\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CollectionIdsPage> parser = PARSER;
                if (parser == null) {
                    synchronized (CollectionIdsPage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<CollectionIdsPage>(DEFAULT_INSTANCE);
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

    public static com.google.protobuf.Parser<CollectionIdsPage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    private static final CollectionIdsPage DEFAULT_INSTANCE;
    private static volatile Parser<CollectionIdsPage> PARSER;
    static {
        CollectionIdsPage defaultInstance = new CollectionIdsPage();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                CollectionIdsPage.class, defaultInstance);
    }

    public static CollectionIdsPage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CollectionIdsPage defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
