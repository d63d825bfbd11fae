package api;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Any;
import com.google.protobuf.AnyOrBuilder;

import java.util.Collections;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class SourceFileList extends GeneratedMessageLite<SourceFileList, SourceFileList.SourceFileListBuilder> implements SourceFileListOrBuilder {
    private static final SourceFileList DEFAULT_INSTANCE;
    private static volatile Parser<SourceFileList> PARSER;
    public static final int SOURCE_FILES_FIELD_NUMBER = 1;
    private Internal.ProtobufList<Any> sourceFiles_ = GeneratedMessageLite.emptyProtobufList();

    public final void addAllSourceFiles(Iterable<? extends Any> values) {
        ensureSourceFilesIsMutable();
        AbstractMessageLite.addAll(values, this.sourceFiles_);
    }

    public final void addSourceFile(Any value) {
        value.getClass();
        ensureSourceFilesIsMutable();
        this.sourceFiles_.add(value);
    }

    public final void addSourceFileAt(int index, Any value) {
        value.getClass();
        ensureSourceFilesIsMutable();
        this.sourceFiles_.add(index, value);
    }

    public final void clearSourceFiles() {
        this.sourceFiles_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void ensureSourceFilesIsMutable() {
        Internal.ProtobufList<Any> tmp = this.sourceFiles_;
        if (!tmp.isModifiable()) {
            this.sourceFiles_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static SourceFileList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SourceFileListBuilder newBuilder() {
        return (SourceFileListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SourceFileListBuilder newBuilderFrom(SourceFileList prototype) {
        return (SourceFileListBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SourceFileList parseDelimitedStream(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SourceFileList parseDelimitedStreamExtensions(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SourceFileList parseBytes(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SourceFileList parseBytesExtensions(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SourceFileList parseCodedStream(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SourceFileList parseCodedStreamExtensions(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SourceFileList parseStream(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SourceFileList parseStreamExtensions(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SourceFileList parseBuffer(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SourceFileList parseBufferExtensions(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SourceFileList parseByteArray(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SourceFileList parseByteArrayExtensions(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final void removeSourceFile(int index) {
        ensureSourceFilesIsMutable();
        this.sourceFiles_.remove(index);
    }

    public final void setSourceFile(int index, Any value) {
        value.getClass();
        ensureSourceFilesIsMutable();
        this.sourceFiles_.set(index, value);
    }

    @Override // api.SourceFileListOrBuilder
    public int getSourceFilesCount() {
        return this.sourceFiles_.size();
    }

    @Override // api.SourceFileListOrBuilder
    public List<Any> getSourceFilesList() {
        return this.sourceFiles_;
    }

    public AnyOrBuilder getSourceFilesOrBuilder(int index) {
        return this.sourceFiles_.get(index);
    }

    public List<? extends AnyOrBuilder> getSourceFilesOrBuilderList() {
        return this.sourceFiles_;
    }

    @Override // api.SourceFileListOrBuilder
    public Any getSourceFiles(int index) {
        return this.sourceFiles_.get(index);
    }

    public static final class SourceFileListBuilder extends GeneratedMessageLite.Builder<SourceFileList, SourceFileListBuilder> implements SourceFileListOrBuilder {
        public SourceFileListBuilder() {
            super(SourceFileList.defaultInstance());
        }

        public SourceFileListBuilder addAllSourceFiles(Iterable<? extends Any> values) {
            copyOnWrite();
            this.instance.addAllSourceFiles(values);
            return this;
        }

        public SourceFileListBuilder addSourceFile(Any.Builder value) {
            copyOnWrite();
            this.instance.addSourceFile(value.build());
            return this;
        }

        public SourceFileListBuilder addSourceFile(Any value) {
            copyOnWrite();
            this.instance.addSourceFile(value);
            return this;
        }

        public SourceFileListBuilder addSourceFileAt(int index, Any.Builder value) {
            copyOnWrite();
            this.instance.addSourceFileAt(index, value.build());
            return this;
        }

        public SourceFileListBuilder addSourceFileAt(int index, Any value) {
            copyOnWrite();
            this.instance.addSourceFileAt(index, value);
            return this;
        }

        public SourceFileListBuilder clearSourceFiles() {
            copyOnWrite();
            this.instance.clearSourceFiles();
            return this;
        }

        @Override // api.SourceFileListOrBuilder
        public Any getSourceFiles(int index) {
            return this.instance.getSourceFiles(index);
        }

        @Override // api.SourceFileListOrBuilder
        public int getSourceFilesCount() {
            return this.instance.getSourceFilesCount();
        }

        @Override // api.SourceFileListOrBuilder
        public List<Any> getSourceFilesList() {
            return Collections.unmodifiableList(((SourceFileList) this.instance).getSourceFilesList());
        }

        public SourceFileListBuilder removeSourceFile(int index) {
            copyOnWrite();
            this.instance.removeSourceFile(index);
            return this;
        }

        public SourceFileListBuilder setSourceFile(int index, Any.Builder value) {
            copyOnWrite();
            this.instance.setSourceFile(index, value.build());
            return this;
        }

        public SourceFileListBuilder setSourceFile(int index, Any value) {
            copyOnWrite();
            this.instance.setSourceFile(index, value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SourceFileList();
            case NEW_BUILDER:
                return new SourceFileListBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"sourceFiles_", Any.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SourceFileList> parser = PARSER;
                if (parser == null) {
                    synchronized (SourceFileList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        SourceFileList defaultInstance = new SourceFileList();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SourceFileList.class, defaultInstance);
    }

    public static SourceFileList defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SourceFileList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
