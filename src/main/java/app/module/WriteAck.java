package app.module;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class WriteAck extends GeneratedMessageLite<WriteAck, WriteAck.Builder> implements WriteAckOrBuilder {
   private static final WriteAck DEFAULT_INSTANCE;
   private static volatile Parser<WriteAck> PARSER;
   public static final int LAST_ACKNOWLEDGED_BATCH_ID_FIELD_NUMBER = 1;
   private int lastAcknowledgedBatchId_;
   public static final int LAST_STREAM_TOKEN_FIELD_NUMBER = 2;
   private ByteString lastStreamToken_;

   public WriteAck() {
      this.lastStreamToken_ = ByteString.EMPTY;
   }

   @Override
   public int getLastAcknowledgedBatchId() {
      return this.lastAcknowledgedBatchId_;
   }

   public final void setLastAcknowledgedBatchId(int value) {
      this.lastAcknowledgedBatchId_ = value;
   }

   public final void clearLastAcknowledgedBatchId() {
      this.lastAcknowledgedBatchId_ = 0;
   }

   @Override
   public ByteString getLastStreamToken() {
      return this.lastStreamToken_;
   }

   public final void setLastStreamToken(ByteString value) {
      value.getClass();
      this.lastStreamToken_ = value;
   }

   public final void clearLastStreamToken() {
      this.lastStreamToken_ = getDefaultInstance().getLastStreamToken();
   }

   public static void setAcknowledgedBatchId(WriteAck message, int value) {
      message.setLastAcknowledgedBatchId(value);
   }

   public static void clearAcknowledgedBatchId(WriteAck message) {
      message.clearLastAcknowledgedBatchId();
   }

   public static void setStreamToken(WriteAck message, ByteString value) {
      message.setLastStreamToken(value);
   }

   public static void clearStreamToken(WriteAck message) {
      message.clearLastStreamToken();
   }

   public static WriteAck parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static WriteAck parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static WriteAck parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static WriteAck parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static WriteAck parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static WriteAck parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static WriteAck parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static WriteAck parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static WriteAck parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static WriteAck parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static WriteAck parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static WriteAck parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static WriteAck.Builder newBuilder() {
      return (WriteAck.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static WriteAck.Builder newBuilder(WriteAck prototype) {
      return (WriteAck.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new WriteAck();
      case NEW_BUILDER:
         return new WriteAck.Builder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"lastAcknowledgedBatchId_", "lastStreamToken_"};
         String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\n";
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<WriteAck> parser = PARSER;
         if (parser == null) {
            synchronized(WriteAck.class) {
               parser = PARSER;
               if (parser == null) {
                  PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static WriteAck getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static WriteAck defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<WriteAck> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(WriteAck.class, DEFAULT_INSTANCE = new WriteAck());
   }

   public static final class Builder extends GeneratedMessageLite.Builder<WriteAck, WriteAck.Builder> implements WriteAckOrBuilder {
      public Builder() {
         super(WriteAck.DEFAULT_INSTANCE);
      }

      @Override
      public int getLastAcknowledgedBatchId() {
         return this.instance.getLastAcknowledgedBatchId();
      }

      public WriteAck.Builder setAcknowledgedBatchId(int value) {
         this.copyOnWrite();
         WriteAck.setAcknowledgedBatchId(this.instance, value);
         return this;
      }

      public WriteAck.Builder clearAcknowledgedBatchId() {
         this.copyOnWrite();
         WriteAck.clearAcknowledgedBatchId(this.instance);
         return this;
      }

      @Override
      public ByteString getLastStreamToken() {
         return this.instance.getLastStreamToken();
      }

      public WriteAck.Builder setStreamToken(ByteString value) {
         this.copyOnWrite();
         WriteAck.setStreamToken(this.instance, value);
         return this;
      }

      public WriteAck.Builder clearStreamToken() {
         this.copyOnWrite();
         WriteAck.clearStreamToken(this.instance);
         return this;
      }
   }
}
