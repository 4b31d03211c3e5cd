/*
 * Defines the saved settings message SystemConfigObject, with two required booleans, vibrate and
 * sound, plus its Builder and the read-only interface both of them implement. Reading runs through
 * a Builder: parseFrom creates one, and mergeFrom consumes tags until tag 0 or until
 * parseUnknownField reports the end. buildParsed then turns a message that lacks either field into
 * an InvalidProtocolBufferException. Writing emits only the fields whose presence bit is set,
 * after getSerializedSize has cached the size. The static block at the end builds the file
 * descriptor from the embedded data and fills the statics that getDescriptor and
 * internalGetFieldAccessorTable return.
 */
package com.rentalio.kotr.data.saveload;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Holds the saved system settings message and its descriptor, written by hand in the form of
 * GameDataProtos. The class cannot be instantiated; everything in it is static.
 */
public final class SystemConfigProtos {
  private SystemConfigProtos() {}
  /**
   * Does nothing: no extensions are declared here.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Immutable record of the two settings, vibrate and sound, both required and both true by
   * default. Build it with Builder.
   */
  public static final class SystemConfigObject extends
      GeneratedMessage
      implements SystemConfigObjectOrBuilder {
    // Use SystemConfigObject.newBuilder() to construct.
    private SystemConfigObject(Builder builder) {
      // Field values are not copied here; buildPartial assigns vibrate_, sound_ and bitField0_ on
      // the new instance right after construction.
      super(builder);
    }
    /**
     * Used only for the default instance in the static block. No presence bits are ever set on it,
     * so getDefaultInstance().isInitialized() returns false.
     */
    private SystemConfigObject(boolean noInit) {}
    
    private static final long serialVersionUID = 0L;
    /**
     * Assigned once in the static block below; Builder.mergeFrom compares against it by identity
     * to skip merging it.
     */
    private static final SystemConfigObject defaultInstance;
    public static SystemConfigObject getDefaultInstance() {
      return defaultInstance;
    }
    
    public SystemConfigObject getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.rentalio.kotr.data.saveload.SystemConfigProtos.internal_static_saveloadobject_SystemConfigObject_descriptor;
    }
    
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.rentalio.kotr.data.saveload.SystemConfigProtos.internal_static_saveloadobject_SystemConfigObject_fieldAccessorTable;
    }
    
    // 0x1 is vibrate, 0x2 is sound.
    private int bitField0_;
    // required bool vibrate = 1 [default = true];
    public static final int VIBRATE_FIELD_NUMBER = 1;
    private boolean vibrate_;
    public boolean hasVibrate() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Returns the value whether or not the field is present; on the default instance this is true
     * while hasVibrate is false.
     */
    public boolean getVibrate() {
      return vibrate_;
    }
    
    // required bool sound = 2 [default = true];
    public static final int SOUND_FIELD_NUMBER = 2;
    private boolean sound_;
    public boolean hasSound() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public boolean getSound() {
      return sound_;
    }
    
    /**
     * Sets the default values without touching any presence bits; only the static block calls it.
     */
    private void initFields() {
      vibrate_ = true;
      sound_ = true;
    }
    /**
     * Caches the answer: -1 means not yet computed, 0 false, 1 true. The cache holds because
     * nothing in the message changes after buildPartial.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      // A required field counts as present only through its bit, so a message whose builder never
      // called setVibrate fails here even though vibrate_ reads true.
      if (!hasVibrate()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSound()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // The result is discarded; the call only fills memoizedSerializedSize before any bytes are
      // written.
      getSerializedSize();
      // Field 1 is written only when its bit is set, so a value the caller never set is left off
      // the wire.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBool(1, vibrate_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(2, sound_);
      }
      // Unknown fields kept from parsing are written after the known ones, so data this class does
      // not understand survives a read and a write.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 means not computed. Each bool field costs a one-byte tag plus a one-byte value, so a
     * message with both fields set and no unknown fields is 4 bytes.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(1, vibrate_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(2, sound_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    public static com.rentalio.kotr.data.saveload.SystemConfigProtos.SystemConfigObject parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // mergeFrom on a fresh builder, then buildParsed, so a payload lacking vibrate or sound is
      // rejected with InvalidProtocolBufferException rather than returned half filled.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.rentalio.kotr.data.saveload.SystemConfigProtos.SystemConfigObject parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.rentalio.kotr.data.saveload.SystemConfigProtos.SystemConfigObject parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Consumes the stream up to its end as a single message.
      return newBuilder().mergeFrom(input).buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from a copy of prototype's set fields; the builder can then be changed without
     * touching prototype.
     */
    public static Builder newBuilder(com.rentalio.kotr.data.saveload.SystemConfigProtos.SystemConfigObject prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements com.rentalio.kotr.data.saveload.SystemConfigProtos.SystemConfigObjectOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.rentalio.kotr.data.saveload.SystemConfigProtos.internal_static_saveloadobject_SystemConfigObject_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.rentalio.kotr.data.saveload.SystemConfigProtos.internal_static_saveloadobject_SystemConfigObject_fieldAccessorTable;
      }
      
      // Construct using com.rentalio.kotr.data.saveload.SystemConfigProtos.SystemConfigObject.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Returns each field to its default true and clears its bit, so after clear() build() throws
       * until both setters are called again.
       */
      public Builder clear() {
        super.clear();
        vibrate_ = true;
        bitField0_ = (bitField0_ & ~0x00000001);
        sound_ = true;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }
      
      public Builder clone() {
        // Copies through buildPartial, so an incomplete builder can be cloned without throwing.
        return create().mergeFrom(buildPartial());
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.rentalio.kotr.data.saveload.SystemConfigProtos.SystemConfigObject.getDescriptor();
      }
      
      public com.rentalio.kotr.data.saveload.SystemConfigProtos.SystemConfigObject getDefaultInstanceForType() {
        return com.rentalio.kotr.data.saveload.SystemConfigProtos.SystemConfigObject.getDefaultInstance();
      }
      
      /**
       * Throws UninitializedMessageException when vibrate or sound was never set, even though both
       * read true by default.
       */
      public com.rentalio.kotr.data.saveload.SystemConfigProtos.SystemConfigObject build() {
        com.rentalio.kotr.data.saveload.SystemConfigProtos.SystemConfigObject result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      private com.rentalio.kotr.data.saveload.SystemConfigProtos.SystemConfigObject buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.rentalio.kotr.data.saveload.SystemConfigProtos.SystemConfigObject result = buildPartial();
        if (!result.isInitialized()) {
          // The same missing-field check as build(), but it surfaces as
          // InvalidProtocolBufferException, the checked type that parseFrom declares.
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      public com.rentalio.kotr.data.saveload.SystemConfigProtos.SystemConfigObject buildPartial() {
        // Presence bits are carried over only where set, while the values are copied regardless,
        // so an unset field keeps its default true in the result.
        com.rentalio.kotr.data.saveload.SystemConfigProtos.SystemConfigObject result = new com.rentalio.kotr.data.saveload.SystemConfigProtos.SystemConfigObject(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.vibrate_ = vibrate_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.sound_ = sound_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.rentalio.kotr.data.saveload.SystemConfigProtos.SystemConfigObject) {
          return mergeFrom((com.rentalio.kotr.data.saveload.SystemConfigProtos.SystemConfigObject)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      public Builder mergeFrom(com.rentalio.kotr.data.saveload.SystemConfigProtos.SystemConfigObject other) {
        // Identity check against the default instance: it has no bits set, so merging it would
        // change nothing.
        if (other == com.rentalio.kotr.data.saveload.SystemConfigProtos.SystemConfigObject.getDefaultInstance()) return this;
        // Only fields present in other overwrite this builder, so merging a message with just
        // sound set leaves vibrate as it was.
        if (other.hasVibrate()) {
          setVibrate(other.getVibrate());
        }
        if (other.hasSound()) {
          setSound(other.getSound());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      public final boolean isInitialized() {
        if (!hasVibrate()) {
          
          return false;
        }
        if (!hasSound()) {
          
          return false;
        }
        return true;
      }
      
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Starts from the unknown fields already held, so a merge adds to them instead of
        // replacing them.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          // Tags 8 and 16 are fields 1 and 2 as varints.
          switch (tag) {
            // Tag 0 means the input ended; the collected unknown fields are stored before
            // returning.
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            default: {
              // An unrecognized tag is kept in unknownFields; a false result also ends this
              // message.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            case 8: {
              // A field that appears twice is read both times, and the later value wins.
              bitField0_ |= 0x00000001;
              vibrate_ = input.readBool();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              sound_ = input.readBool();
              break;
            }
          }
        }
      }
      
      /**
       * The builder's own presence bits, separate from the message's; buildPartial copies the set
       * ones across.
       */
      private int bitField0_;
      
      // required bool vibrate = 1 [default = true];
      private boolean vibrate_ = true;
      public boolean hasVibrate() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public boolean getVibrate() {
        return vibrate_;
      }
      public Builder setVibrate(boolean value) {
        // Setting the bit is what makes the field count as present for isInitialized, even when
        // value is true, the default.
        bitField0_ |= 0x00000001;
        vibrate_ = value;
        onChanged();
        return this;
      }
      public Builder clearVibrate() {
        // Clears presence and restores the default true; build() then fails until setVibrate is
        // called again.
        bitField0_ = (bitField0_ & ~0x00000001);
        vibrate_ = true;
        onChanged();
        return this;
      }
      
      // required bool sound = 2 [default = true];
      private boolean sound_ = true;
      public boolean hasSound() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public boolean getSound() {
        return sound_;
      }
      public Builder setSound(boolean value) {
        bitField0_ |= 0x00000002;
        sound_ = value;
        onChanged();
        return this;
      }
      public Builder clearSound() {
        // Same as clearVibrate, for sound's bit 0x2.
        bitField0_ = (bitField0_ & ~0x00000002);
        sound_ = true;
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:saveloadobject.SystemConfigObject)
    }
    
    static {
      // Built with the no-init constructor and then given its defaults; its bitField0_ stays 0, so
      // it reports neither field as present.
      defaultInstance = new SystemConfigObject(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:saveloadobject.SystemConfigObject)
  }
  
  /**
   * Read-only view shared by the message and its Builder, so code can read either one without
   * building.
   */
  public interface SystemConfigObjectOrBuilder
      extends com.google.protobuf.MessageOrBuilder {
    
    // required bool vibrate = 1 [default = true];
    boolean hasVibrate();
    boolean getVibrate();
    
    // required bool sound = 2 [default = true];
    boolean hasSound();
    boolean getSound();
  }
  
  /**
   * Null until the assigner in the static block below runs; the getDescriptor and
   * internalGetFieldAccessorTable methods of both message and Builder read them.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_saveloadobject_SystemConfigObject_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_saveloadobject_SystemConfigObject_fieldAccessorTable;
  
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized description of the message type. Every length byte must match what follows it.
    java.lang.String[] descriptorData = {
      "\012\030systemconfigobject.proto\022\016saveloadobject\"@\012\022SystemConfigObject\022\025\012\007vibrate\030\001 \002(\010:\004true\022\023\012\005sound\030\002 \002(\010:\004trueB5\012\037com.rentalio.kotr.data.saveloadB\022SystemConfigProtos"
    };
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          // Sets the file descriptor first, because the message descriptor is taken from it, and
          // the accessor table in turn needs the message descriptor.
          descriptor = root;
          // get(0) takes the first message type the file declares.
          internal_static_saveloadobject_SystemConfigObject_descriptor =
            getDescriptor().getMessageTypes().get(0);
          internal_static_saveloadobject_SystemConfigObject_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_saveloadobject_SystemConfigObject_descriptor,
              new java.lang.String[] { "Vibrate", "Sound", },
              com.rentalio.kotr.data.saveload.SystemConfigProtos.SystemConfigObject.class,
              com.rentalio.kotr.data.saveload.SystemConfigProtos.SystemConfigObject.Builder.class);
          // No extensions to register, so no registry is returned.
          return null;
        }
      };
    // Builds the file descriptor from the embedded data with no dependencies and then calls the
    // assigner, once, when the class is first initialized.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
  }
  
  // @@protoc_insertion_point(outer_class_scope)
}
