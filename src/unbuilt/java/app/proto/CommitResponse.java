package app.proto;

import com.google.protobuf.g4_2;

import j$.util.DesugarCollections;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CommitResponse extends
        com.google.protobuf.GeneratedMessageLite<
        CommitResponse, CommitResponse.Builder> implements
        CommitResponseOrBuilder {
    private CommitResponse() {
        writeResults_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    }
    // Bit 0 records whether commitTime_ has been set.
    private int bitField0_;
    public static final int WRITE_RESULTS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<app.proto.WriteResult> writeResults_;
    @Override
    public java.util.List<app.proto.WriteResult> getWriteResultsList() {
        return writeResults_;
    }
    public java.util.List<? extends app.proto.WriteResultOrBuilder>
    getWriteResultsOrBuilderList() {
        return writeResults_;
    }
    @Override
    public int getWriteResultsCount() {
        return writeResults_.size();
    }
    @Override
    public app.proto.WriteResult getWriteResults(int index) {
        return writeResults_.get(index);
    }
    public app.proto.WriteResultOrBuilder getWriteResultsOrBuilder(
            int index) {
        return writeResults_.get(index);
    }
    // Replaces a shared immutable list with a mutable copy before any change.
    public final void ensureWriteResultsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<app.proto.WriteResult> tmp = writeResults_;
        if (!tmp.isModifiable()) {
            writeResults_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    public final void setWriteResults(
            int index, app.proto.WriteResult value) {
        value.getClass();
        ensureWriteResultsIsMutable();
        writeResults_.set(index, value);
    }
    public final void addWriteResults(app.proto.WriteResult value) {
        value.getClass();
        ensureWriteResultsIsMutable();
        writeResults_.add(value);
    }
    public final void addWriteResults(
            int index, app.proto.WriteResult value) {
        value.getClass();
        ensureWriteResultsIsMutable();
        writeResults_.add(index, value);
    }
    public final void addAllWriteResults(
            Iterable<? extends WriteResult> values) {
        ensureWriteResultsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, writeResults_);
    }
    public final void clearWriteResults() {
        writeResults_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    }
    public final void removeWriteResults(int index) {
        ensureWriteResultsIsMutable();
        writeResults_.remove(index);
    }

    public static final int COMMIT_TIME_FIELD_NUMBER = 2;
    private g4_2 commitTime_;
    @Override
    public boolean hasCommitTime() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    @Override
    public g4_2 getCommitTime() {
        return commitTime_ == null ? g4_2.getDefaultInstance() : commitTime_;
    }
    public final void setCommitTime(g4_2 value) {
        value.getClass();
        commitTime_ = value;
        bitField0_ |= 0x00000001;
    }
    // Merges into an existing non-default value, otherwise takes the given one.
    @SuppressWarnings("ReferenceEquality")
    public final void mergeCommitTime(g4_2 value) {
        value.getClass();
        if (commitTime_ != null &&
                commitTime_ != g4_2.getDefaultInstance()) {
            commitTime_ =
                    g4_2.newBuilder(commitTime_).mergeFrom(value).buildPartial();
        } else {
            commitTime_ = value;
        }
        bitField0_ |= 0x00000001;
    }
    public final void clearCommitTime() {  commitTime_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static CommitResponse parseFrom(
            ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static CommitResponse parseFrom(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CommitResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static CommitResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CommitResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static CommitResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CommitResponse parseFrom(InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static CommitResponse parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CommitResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CommitResponse parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CommitResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static CommitResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CommitResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    app.proto.CommitResponse, Builder> implements
            app.proto.CommitResponseOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public java.util.List<app.proto.WriteResult> getWriteResultsList() {
            return DesugarCollections.unmodifiableList(
                    instance.getWriteResultsList());
        }
        @Override
        public int getWriteResultsCount() {
            return instance.getWriteResultsCount();
        }
        @Override
        public app.proto.WriteResult getWriteResults(int index) {
            return instance.getWriteResults(index);
        }
        public Builder setWriteResults(
                int index, app.proto.WriteResult value) {
            copyOnWrite();
            instance.setWriteResults(index, value);
            return this;
        }
        public Builder setWriteResults(
                int index, WriteResult.Builder builderForValue) {
            copyOnWrite();
            instance.setWriteResults(index, builderForValue.build());
            return this;
        }
        public Builder addWriteResults(app.proto.WriteResult value) {
            copyOnWrite();
            instance.addWriteResults(value);
            return this;
        }
        public Builder addWriteResults(
                int index, app.proto.WriteResult value) {
            copyOnWrite();
            instance.addWriteResults(index, value);
            return this;
        }
        public Builder addWriteResults(
                WriteResult.Builder builderForValue) {
            copyOnWrite();
            instance.addWriteResults(builderForValue.build());
            return this;
        }
        public Builder addWriteResults(
                int index, WriteResult.Builder builderForValue) {
            copyOnWrite();
            instance.addWriteResults(index, builderForValue.build());
            return this;
        }
        public Builder addAllWriteResults(
                Iterable<? extends WriteResult> values) {
            copyOnWrite();
            instance.addAllWriteResults(values);
            return this;
        }
        public Builder clearWriteResults() {
            copyOnWrite();
            instance.clearWriteResults();
            return this;
        }
        public Builder removeWriteResults(int index) {
            copyOnWrite();
            instance.removeWriteResults(index);
            return this;
        }

        @Override
        public boolean hasCommitTime() {
            return instance.hasCommitTime();
        }
        @Override
        public g4_2 getCommitTime() {
            return instance.getCommitTime();
        }
        public Builder setCommitTime(g4_2 value) {
            copyOnWrite();
            instance.setCommitTime(value);
            return this;
        }
        public Builder setCommitTime(
                g4_2.b_2 builderForValue) {
            copyOnWrite();
            instance.setCommitTime(builderForValue.build());
            return this;
        }
        public Builder mergeCommitTime(g4_2 value) {
            copyOnWrite();
            instance.mergeCommitTime(value);
            return this;
        }
        public Builder clearCommitTime() {  copyOnWrite();
            instance.clearCommitTime();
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
                return new CommitResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "writeResults_",
                        app.proto.WriteResult.class,
                        "commitTime_",
                };
                String info =
                        "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000"
                                + "\u0001\u001b\u0002\u1009\u0000";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Lazily created once, guarded by the class lock.
                com.google.protobuf.Parser<CommitResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (CommitResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<CommitResponse>(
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


    private static final CommitResponse DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new CommitResponse();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                CommitResponse.class, DEFAULT_INSTANCE);
    }

    /**
     * Returns the default instance of this CommitResponse.
     */
    public static CommitResponse getDefault() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CommitResponse> PARSER;

    /**
     * Returns the parser for CommitResponse.
     */
    public static com.google.protobuf.Parser<CommitResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
