/*
 * Defines two protocol buffer message types for saved game data. The first is an achievement
 * record with an id, a name and a reached flag. The second is a game record with three settings
 * flags, four per-season groups of unlock, distance, gold, total, insert and id values, and a
 * repeated list of achievement records. Each message class is immutable once built. Its nested
 * Builder collects values and presence bits; buildPartial copies them into a new message, while
 * build and the static parse methods also reject a message missing any required field. Bytes leave
 * through getSerializedSize and writeTo and come back through the Builder's tag loop in mergeFrom,
 * and the outer class's static initializer fills the descriptor and accessor-table fields that
 * every getDescriptor and internalGetFieldAccessorTable call returns.
 */
package com.rentalio.kotr.data.saveload;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Outer holder class with no instances. It groups the two message types, their read-only
 * interfaces and the descriptor state that both message classes read.
 */
public final class GameDataProtos {
  /**
   * Private so the holder class cannot be instantiated.
   */
  private GameDataProtos() {}
  /**
   * Adds nothing to the registry because the body is empty, so a registry passed here comes back
   * unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Immutable message with three required fields: an int id, a name stored as either a String or a
   * ByteString, and a boolean reached flag. Presence is kept in bitField0_ bits 0x1, 0x2 and 0x4,
   * separate from the values, so a field holding its default value (0, empty text, false) still
   * counts as missing until it is set or read from input.
   */
  public static final class AchievementDataObject extends
      GeneratedMessage
      implements AchievementDataObjectOrBuilder {
    // Use AchievementDataObject.newBuilder() to construct.
    private AchievementDataObject(Builder builder) {
      // The base class takes the builder's unknown fields here; buildPartial then copies the
      // declared values and presence bits into the new instance itself.
      super(builder);
    }
    /**
     * Used only by the static initializer to make the default instance. It skips the builder path,
     * so initFields must be called afterwards to give the fields their default values.
     */
    private AchievementDataObject(boolean noInit) {}
    
    /**
     * Fixed at 0 for Java serialization, which writeReplace below hands to the base class.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Shared instance whose fields hold their defaults with no presence bit set, so isInitialized
     * on it returns false. The Builder's mergeFrom compares against it by identity to skip
     * copying.
     */
    private static final AchievementDataObject defaultInstance;
    public static AchievementDataObject getDefaultInstance() {
      return defaultInstance;
    }
    
    public AchievementDataObject getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Returns the first message type of the file descriptor, stored by the outer class's static
      // initializer; it is null if read before that initializer has run.
      return com.rentalio.kotr.data.saveload.GameDataProtos.internal_static_saveloadobject_AchievementDataObject_descriptor;
    }
    
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Returns the table that maps field names to this class's accessors; the base class uses it
      // for reflective field access.
      return com.rentalio.kotr.data.saveload.GameDataProtos.internal_static_saveloadobject_AchievementDataObject_fieldAccessorTable;
    }
    
    /**
     * Presence bits: 0x1 for id, 0x2 for achievement_name, 0x4 for is_reached. Only buildPartial
     * writes this field on a message; the has methods read it.
     */
    private int bitField0_;
    // required int32 id = 1;
    public static final int ID_FIELD_NUMBER = 1;
    private int id_;
    /**
     * True only if the id was set on a builder or read from input. An id that was never set still
     * reads as 0 through getId, but this returns false.
     */
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getId() {
      return id_;
    }
    
    // required string achievement_name = 2;
    public static final int ACHIEVEMENT_NAME_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString of UTF-8 bytes. The two methods below swap the cached
     * form on demand, so any code reading this field directly must handle both types.
     */
    private java.lang.Object achievementName_;
    public boolean hasAchievementName() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Decodes the stored bytes on first call. The decoded String replaces the bytes only when they
     * are valid UTF-8; for invalid input the lossy String is returned on every call while the
     * original bytes stay stored, so writeTo emits exactly the bytes that were parsed.
     */
    public String getAchievementName() {
      java.lang.Object ref = achievementName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          achievementName_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes the String once and stores the ByteString in its place, so repeated size and write
     * calls do not encode again. Example: a three-letter ASCII name becomes a 3-byte ByteString,
     * and later calls return that same object.
     */
    private com.google.protobuf.ByteString getAchievementNameBytes() {
      java.lang.Object ref = achievementName_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        achievementName_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    
    // required bool is_reached = 3 [default = false];
    public static final int IS_REACHED_FIELD_NUMBER = 3;
    private boolean isReached_;
    /**
     * A parsed false still sets bit 0x4, so this returns true and isInitialized can pass with the
     * flag set to false.
     */
    public boolean hasIsReached() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public boolean getIsReached() {
      return isReached_;
    }
    
    /**
     * Called only for the default instance. It sets the values 0, empty text and false without
     * touching bitField0_, which stays 0.
     */
    private void initFields() {
      id_ = 0;
      achievementName_ = "";
      isReached_ = false;
    }
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means a required field is missing, 1
     * means complete. The message class has no setters, so a cached answer does not go stale.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Checks the three required fields in order and stops at the first one missing. Example: a
     * message parsed from input that holds only field 1 fails at hasAchievementName and caches 0,
     * so later calls return false at once.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      if (!hasId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasAchievementName()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasIsReached()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills memoizedSerializedSize before any bytes are written; the returned size is not needed
      // here and is ignored.
      getSerializedSize();
      // Only fields whose presence bit is set are written, in field-number order, so an unset
      // field produces no bytes at all.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Writes the name as length-delimited bytes taken from getAchievementNameBytes, which may
        // convert the stored String into a ByteString as a side effect.
        output.writeBytes(2, getAchievementNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBool(3, isReached_);
      }
      // Unknown fields kept from parsing are written after the declared ones, so data for field
      // numbers this class does not handle survives a read-then-write round trip.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 means not yet computed. The first computed size is reused by every later call, because
     * the message's values never change after it is built.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Sums tag bytes plus value bytes for each present field. Example: id 300, a 5-byte ASCII name
     * and reached true give (1+2) + (1+1+5) + (1+1) = 12 bytes, plus any unknown-field bytes. A
     * negative id costs 1 + 10 = 11 bytes, because int32 values are sign-extended to a 10-byte
     * varint.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, id_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(2, getAchievementNameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(3, isReached_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Java serialization hook that returns the base class's replacement object, so serializing an
     * instance stores its protobuf bytes rather than its Java fields.
     */
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Every parse overload follows one path: a new builder merges the whole input, then
     * buildParsed throws InvalidProtocolBufferException if any required field is still missing.
     * Malformed bytes fail earlier, inside mergeFrom.
     */
    public static com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    /**
     * Same path, with the registry passed through mergeFrom to parseUnknownField for any tag the
     * parse loop does not match.
     */
    public static com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads the whole array as a single message; a scalar field that occurs twice in it keeps the
     * later value.
     */
    public static com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads the stream to its end as one message, so the stream must hold nothing after it;
     * parseDelimitedFrom reads one length-prefixed message instead.
     */
    public static com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes. It returns null rather than
     * throwing when mergeDelimitedFrom reports that the stream ended before any prefix, which lets
     * a caller read records in a loop until null.
     */
    public static com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    /**
     * Same as the overload above, with the registry handed to the merge for tags the parse loop
     * does not match.
     */
    public static com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    /**
     * Reads from the stream's current position until tag 0 or an end-group tag; the caller keeps
     * the stream and any limit already set on it.
     */
    public static com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call returns a new builder with every presence bit clear and no unknown fields.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from a copy of the prototype's present fields and unknown fields. Passing the default
     * instance gives an empty builder, because mergeFrom returns at once for it.
     */
    public static Builder newBuilder(com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Editing the returned builder never changes this message; building it gives a new instance.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Creates a builder tied to a parent builder; the base classes use the parent so that a change
     * in this builder is reported to the parent through onChanged.
     */
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable collector for the three fields. Each setter stores the value, sets its presence bit
     * and calls onChanged; each clear method resets both. build validates the required fields,
     * buildPartial does not.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObjectOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.rentalio.kotr.data.saveload.GameDataProtos.internal_static_saveloadobject_AchievementDataObject_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.rentalio.kotr.data.saveload.GameDataProtos.internal_static_saveloadobject_AchievementDataObject_fieldAccessorTable;
      }
      
      // Construct using com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Empty branch: the message has no message-typed fields, so there are no nested field
       * builders to create even when the library's alwaysUseFieldBuilders flag is on.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Private factory used by newBuilder and clone.
       */
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Calls the base clear first, which drops unknown fields, then resets each value together
       * with its presence bit, so all three has methods return false afterwards.
       */
      public Builder clear() {
        super.clear();
        id_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        achievementName_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        isReached_ = false;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }
      
      public Builder clone() {
        // Copies through buildPartial, so a builder that still lacks required fields can be
        // cloned. The copy shares the same immutable String or ByteString for the name.
        return create().mergeFrom(buildPartial());
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject.getDescriptor();
      }
      
      public com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject getDefaultInstanceForType() {
        return com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject.getDefaultInstance();
      }
      
      /**
       * Throws the unchecked UninitializedMessageException when a required field is missing;
       * buildParsed below throws the checked InvalidProtocolBufferException form, which the parse
       * methods declare.
       */
      public com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject build() {
        com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      /**
       * Used only by the static parse methods, so that incomplete input becomes the same checked
       * exception as malformed input.
       */
      private com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Copies all three values unconditionally but sets each presence bit in the result only if
       * this builder has it. The builder stays usable afterwards; its later edits do not reach the
       * built message, because the copied values are primitives or immutable String and ByteString
       * references.
       */
      public com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject buildPartial() {
        com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject result = new com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.achievementName_ = achievementName_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.isReached_ = isReached_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      /**
       * Takes the typed path when the argument is this message type; any other message goes to the
       * base class's descriptor-driven merge.
       */
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject) {
          return mergeFrom((com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      public Builder mergeFrom(com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject other) {
        // Returns before copying when other is the shared default instance, since that instance
        // has no presence bits and no unknown fields to merge.
        if (other == com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject.getDefaultInstance()) return this;
        // Only fields present in other overwrite this builder. Example: this builder has id 7 and
        // a name, other has only is_reached true; the result keeps id 7 and the name and gains
        // is_reached true.
        if (other.hasId()) {
          setId(other.getId());
        }
        if (other.hasAchievementName()) {
          // Copies through getAchievementName, which decodes other's stored bytes to a String if
          // needed.
          setAchievementName(other.getAchievementName());
        }
        if (other.hasIsReached()) {
          setIsReached(other.getIsReached());
        }
        // Merges other's unknown fields into this builder's set instead of replacing them, so
        // unknown data from both sides is kept.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Same required-field checks as the message, with no cache because the builder can still
       * change.
       */
      public final boolean isInitialized() {
        if (!hasId()) {
          
          return false;
        }
        if (!hasAchievementName()) {
          
          return false;
        }
        if (!hasIsReached()) {
          
          return false;
        }
        return true;
      }
      
      /**
       * Reads tags until the input is exhausted or an end-group tag ends the message. A tag is the
       * field number times 8 plus the wire type: field 1 as varint is 8, field 2 as
       * length-delimited is 18, field 3 as varint is 24. A later occurrence of a field overwrites
       * an earlier one.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Starts from the builder's current unknown fields so that parsing adds to them; the
        // collected set is stored back only when the loop returns.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the input is exhausted, which ends the message normally.
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            default: {
              // Any other tag is kept as an unknown field, including a known field number sent
              // with another wire type. Example: field 1 sent length-delimited has tag 10, so
              // hasId stays false and the bytes go into unknownFields. parseUnknownField returns
              // false on an end-group tag, which ends this message.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              id_ = input.readInt32();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              // Stores the raw bytes without checking UTF-8; the message's getter decides later
              // whether the decoded String may replace them.
              achievementName_ = input.readBytes();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              isReached_ = input.readBool();
              break;
            }
          }
        }
      }
      
      /**
       * Builder presence bits, with the same layout as the message: 0x1 id, 0x2 name, 0x4 reached
       * flag.
       */
      private int bitField0_;
      
      // required int32 id = 1;
      private int id_ ;
      public boolean hasId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getId() {
        return id_;
      }
      public Builder setId(int value) {
        // Marks the id present even for 0, which is what lets build succeed with an id of 0.
        bitField0_ |= 0x00000001;
        id_ = value;
        onChanged();
        return this;
      }
      public Builder clearId() {
        // Clearing the bit makes build fail again until a new id is set.
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = 0;
        onChanged();
        return this;
      }
      
      // required string achievement_name = 2;
      private java.lang.Object achievementName_ = "";
      public boolean hasAchievementName() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Unlike the message's getter, this stores the decoded String even if the bytes were not
       * valid UTF-8, so the original bytes are replaced by the lossy decoding and a later build
       * writes the text as re-encoded from that String.
       */
      public String getAchievementName() {
        java.lang.Object ref = achievementName_;
        if (!(ref instanceof String)) {
          String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          achievementName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setAchievementName(String value) {
        // Rejects null with NullPointerException before any state changes, so a failed call leaves
        // the value and its presence bit as they were.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        achievementName_ = value;
        onChanged();
        return this;
      }
      public Builder clearAchievementName() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Resets to the default instance's name, the empty string, and clears bit 0x2 so
        // hasAchievementName returns false.
        achievementName_ = getDefaultInstance().getAchievementName();
        onChanged();
        return this;
      }
      /**
       * Package-private setter that stores bytes as given, without UTF-8 decoding; it returns
       * nothing, unlike the public setters.
       */
      void setAchievementName(com.google.protobuf.ByteString value) {
        bitField0_ |= 0x00000002;
        achievementName_ = value;
        onChanged();
      }
      
      // required bool is_reached = 3 [default = false];
      private boolean isReached_ ;
      public boolean hasIsReached() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public boolean getIsReached() {
        return isReached_;
      }
      public Builder setIsReached(boolean value) {
        // Sets bit 0x4 for false as well as true, so an explicit false satisfies the required
        // check.
        bitField0_ |= 0x00000004;
        isReached_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsReached() {
        // Restores false, the declared default, and clears bit 0x4.
        bitField0_ = (bitField0_ & ~0x00000004);
        isReached_ = false;
        onChanged();
        return this;
      }
      
      // @@protoc_insertion_point(builder_scope:saveloadobject.AchievementDataObject)
    }
    
    static {
      // Runs once when the class is initialized: makes the default instance through the no-init
      // constructor, then sets the default values; bitField0_ stays 0, so no field reads as
      // present.
      defaultInstance = new AchievementDataObject(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:saveloadobject.AchievementDataObject)
  }
  
  /**
   * Read-only view implemented by both the message and its Builder, so code that only reads fields
   * can accept either. The has methods report presence, the get methods return the value or its
   * default.
   */
  public interface AchievementDataObjectOrBuilder
      extends com.google.protobuf.MessageOrBuilder {
    
    // required int32 id = 1;
    boolean hasId();
    int getId();
    
    // required string achievement_name = 2;
    boolean hasAchievementName();
    String getAchievementName();
    
    // required bool is_reached = 3 [default = false];
    boolean hasIsReached();
    boolean getIsReached();
  }
  /**
   * Immutable message with 27 required scalar fields and one repeated field of achievement
   * records. Field numbers run 1 to 3 and then 5 to 29, with no field using 4, so for fields 5 to
   * 28 the presence bit index is the field number minus 2, while for fields 1 to 3 it is the field
   * number minus 1.
   */
  public static final class GameDataObject extends
      GeneratedMessage
      implements GameDataObjectOrBuilder {
    // Use GameDataObject.newBuilder() to construct.
    private GameDataObject(Builder builder) {
      // The base class takes the builder's unknown fields here; buildPartial copies the declared
      // values, the achievement list and the presence bits.
      super(builder);
    }
    /**
     * Used only by the static initializer; initFields must follow to set the defaults and the
     * empty achievement list.
     */
    private GameDataObject(boolean noInit) {}
    
    private static final long serialVersionUID = 0L;
    /**
     * Holds the declared defaults: true for show_help, show_course and spring_unlock, false or 0
     * for the other scalars, and an empty achievement list, with no presence bit set.
     */
    private static final GameDataObject defaultInstance;
    public static GameDataObject getDefaultInstance() {
      return defaultInstance;
    }
    
    public GameDataObject getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.rentalio.kotr.data.saveload.GameDataProtos.internal_static_saveloadobject_GameDataObject_descriptor;
    }
    
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.rentalio.kotr.data.saveload.GameDataProtos.internal_static_saveloadobject_GameDataObject_fieldAccessorTable;
    }
    
    /**
     * 27 presence bits, from 0x1 for show_help to 0x04000000 for winter_id. The repeated
     * achievement field has no presence bit in the message; its list is simply empty or not.
     */
    private int bitField0_;
    // required bool show_help = 1 [default = true];
    public static final int SHOW_HELP_FIELD_NUMBER = 1;
    private boolean showHelp_;
    /**
     * Returns false on an unset message even though getShowHelp then returns the default true, so
     * the value alone does not show whether the field was saved.
     */
    public boolean hasShowHelp() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public boolean getShowHelp() {
      return showHelp_;
    }
    
    // required bool show_course = 2 [default = true];
    public static final int SHOW_COURSE_FIELD_NUMBER = 2;
    private boolean showCourse_;
    public boolean hasShowCourse() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public boolean getShowCourse() {
      return showCourse_;
    }
    
    // required bool is_fast = 3 [default = false];
    public static final int IS_FAST_FIELD_NUMBER = 3;
    private boolean isFast_;
    public boolean hasIsFast() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public boolean getIsFast() {
      return isFast_;
    }
    
    // required bool spring_unlock = 5 [default = true];
    public static final int SPRING_UNLOCK_FIELD_NUMBER = 5;
    private boolean springUnlock_;
    public boolean hasSpringUnlock() {
      // Bit 0x8 is bit index 3 but belongs to field number 5, because no field uses number 4.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public boolean getSpringUnlock() {
      return springUnlock_;
    }
    
    // required int32 spring_distance = 6 [default = 0];
    public static final int SPRING_DISTANCE_FIELD_NUMBER = 6;
    private int springDistance_;
    public boolean hasSpringDistance() {
      // Bit 0x10 is bit index 4, which is field 6 minus 2.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getSpringDistance() {
      return springDistance_;
    }
    
    // required int32 spring_gold = 7 [default = 0];
    public static final int SPRING_GOLD_FIELD_NUMBER = 7;
    private int springGold_;
    public boolean hasSpringGold() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getSpringGold() {
      return springGold_;
    }
    
    // required int32 spring_total = 8 [default = 0];
    public static final int SPRING_TOTAL_FIELD_NUMBER = 8;
    private int springTotal_;
    public boolean hasSpringTotal() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getSpringTotal() {
      return springTotal_;
    }
    
    // required bool spring_insert = 9 [default = false];
    public static final int SPRING_INSERT_FIELD_NUMBER = 9;
    private boolean springInsert_;
    public boolean hasSpringInsert() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public boolean getSpringInsert() {
      return springInsert_;
    }
    
    // required int32 spring_id = 10 [default = 0];
    public static final int SPRING_ID_FIELD_NUMBER = 10;
    private int springId_;
    public boolean hasSpringId() {
      // Bit 0x100 is bit index 8, field 10 minus 2; it closes the spring group.
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public int getSpringId() {
      return springId_;
    }
    
    // required bool summer_unlock = 11 [default = false];
    public static final int SUMMER_UNLOCK_FIELD_NUMBER = 11;
    private boolean summerUnlock_;
    public boolean hasSummerUnlock() {
      // Bit 0x200 opens the summer group. Its declared default is false, unlike spring_unlock
      // whose default is true.
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public boolean getSummerUnlock() {
      return summerUnlock_;
    }
    
    // required int32 summer_distance = 12 [default = 0];
    public static final int SUMMER_DISTANCE_FIELD_NUMBER = 12;
    private int summerDistance_;
    public boolean hasSummerDistance() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public int getSummerDistance() {
      return summerDistance_;
    }
    
    // required int32 summer_gold = 13 [default = 0];
    public static final int SUMMER_GOLD_FIELD_NUMBER = 13;
    private int summerGold_;
    public boolean hasSummerGold() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public int getSummerGold() {
      return summerGold_;
    }
    
    // required int32 summer_total = 14 [default = 0];
    public static final int SUMMER_TOTAL_FIELD_NUMBER = 14;
    private int summerTotal_;
    public boolean hasSummerTotal() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public int getSummerTotal() {
      return summerTotal_;
    }
    
    // required bool summer_insert = 15 [default = false];
    public static final int SUMMER_INSERT_FIELD_NUMBER = 15;
    private boolean summerInsert_;
    public boolean hasSummerInsert() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public boolean getSummerInsert() {
      return summerInsert_;
    }
    
    // required int32 summer_id = 16 [default = 0];
    public static final int SUMMER_ID_FIELD_NUMBER = 16;
    private int summerId_;
    public boolean hasSummerId() {
      // Bit 0x4000 is bit index 14, field 16 minus 2.
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public int getSummerId() {
      return summerId_;
    }
    
    // required bool autumn_unlock = 17 [default = false];
    public static final int AUTUMN_UNLOCK_FIELD_NUMBER = 17;
    private boolean autumnUnlock_;
    public boolean hasAutumnUnlock() {
      // Bit 0x8000 is bit index 15, field 17 minus 2, and opens the autumn group.
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    public boolean getAutumnUnlock() {
      return autumnUnlock_;
    }
    
    // required int32 autumn_distance = 18 [default = 0];
    public static final int AUTUMN_DISTANCE_FIELD_NUMBER = 18;
    private int autumnDistance_;
    public boolean hasAutumnDistance() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    public int getAutumnDistance() {
      return autumnDistance_;
    }
    
    // required int32 autumn_gold = 19 [default = 0];
    public static final int AUTUMN_GOLD_FIELD_NUMBER = 19;
    private int autumnGold_;
    public boolean hasAutumnGold() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    public int getAutumnGold() {
      return autumnGold_;
    }
    
    // required int32 autumn_total = 20 [default = 0];
    public static final int AUTUMN_TOTAL_FIELD_NUMBER = 20;
    private int autumnTotal_;
    public boolean hasAutumnTotal() {
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    public int getAutumnTotal() {
      return autumnTotal_;
    }
    
    // required bool autumn_insert = 21 [default = false];
    public static final int AUTUMN_INSERT_FIELD_NUMBER = 21;
    private boolean autumnInsert_;
    public boolean hasAutumnInsert() {
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    public boolean getAutumnInsert() {
      return autumnInsert_;
    }
    
    // required int32 autumn_id = 22 [default = 0];
    public static final int AUTUMN_ID_FIELD_NUMBER = 22;
    private int autumnId_;
    public boolean hasAutumnId() {
      // Bit 0x100000 is bit index 20, field 22 minus 2.
      return ((bitField0_ & 0x00100000) == 0x00100000);
    }
    public int getAutumnId() {
      return autumnId_;
    }
    
    // required bool winter_unlock = 23 [default = false];
    public static final int WINTER_UNLOCK_FIELD_NUMBER = 23;
    private boolean winterUnlock_;
    public boolean hasWinterUnlock() {
      // Bit 0x200000 is bit index 21, field 23 minus 2, and opens the winter group.
      return ((bitField0_ & 0x00200000) == 0x00200000);
    }
    public boolean getWinterUnlock() {
      return winterUnlock_;
    }
    
    // required int32 winter_distance = 24 [default = 0];
    public static final int WINTER_DISTANCE_FIELD_NUMBER = 24;
    private int winterDistance_;
    public boolean hasWinterDistance() {
      return ((bitField0_ & 0x00400000) == 0x00400000);
    }
    public int getWinterDistance() {
      return winterDistance_;
    }
    
    // required int32 winter_gold = 25 [default = 0];
    public static final int WINTER_GOLD_FIELD_NUMBER = 25;
    private int winterGold_;
    public boolean hasWinterGold() {
      return ((bitField0_ & 0x00800000) == 0x00800000);
    }
    public int getWinterGold() {
      return winterGold_;
    }
    
    // required int32 winter_total = 26 [default = 0];
    public static final int WINTER_TOTAL_FIELD_NUMBER = 26;
    private int winterTotal_;
    public boolean hasWinterTotal() {
      return ((bitField0_ & 0x01000000) == 0x01000000);
    }
    public int getWinterTotal() {
      return winterTotal_;
    }
    
    // required bool winter_insert = 27 [default = false];
    public static final int WINTER_INSERT_FIELD_NUMBER = 27;
    private boolean winterInsert_;
    public boolean hasWinterInsert() {
      return ((bitField0_ & 0x02000000) == 0x02000000);
    }
    public boolean getWinterInsert() {
      return winterInsert_;
    }
    
    // required int32 winter_id = 28 [default = 0];
    public static final int WINTER_ID_FIELD_NUMBER = 28;
    private int winterId_;
    public boolean hasWinterId() {
      // Bit 0x04000000 is bit index 26, field 28 minus 2, and is the last presence bit in the
      // message.
      return ((bitField0_ & 0x04000000) == 0x04000000);
    }
    public int getWinterId() {
      return winterId_;
    }
    
    // repeated .saveloadobject.AchievementDataObject achievement = 29;
    public static final int ACHIEVEMENT_FIELD_NUMBER = 29;
    /**
     * Set by initFields to the shared empty list and by buildPartial to either an unmodifiable
     * list or the list built by the field builder. Because the getters return it directly, callers
     * see the same list that writeTo writes.
     */
    private java.util.List<com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject> achievement_;
    public java.util.List<com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject> getAchievementList() {
      return achievement_;
    }
    /**
     * Returns the same list under the read-only interface type; no copy is made.
     */
    public java.util.List<? extends com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObjectOrBuilder> 
        getAchievementOrBuilderList() {
      return achievement_;
    }
    public int getAchievementCount() {
      return achievement_.size();
    }
    public com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject getAchievement(int index) {
      // The index must lie in 0 to getAchievementCount() minus 1; any other index throws from the
      // list's get.
      return achievement_.get(index);
    }
    public com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObjectOrBuilder getAchievementOrBuilder(
        int index) {
      return achievement_.get(index);
    }
    
    /**
     * Called only for the default instance. It sets every scalar default and the empty achievement
     * list without touching bitField0_.
     */
    private void initFields() {
      showHelp_ = true;
      showCourse_ = true;
      isFast_ = false;
      springUnlock_ = true;
      springDistance_ = 0;
      springGold_ = 0;
      springTotal_ = 0;
      springInsert_ = false;
      springId_ = 0;
      summerUnlock_ = false;
      summerDistance_ = 0;
      summerGold_ = 0;
      summerTotal_ = 0;
      summerInsert_ = false;
      summerId_ = 0;
      autumnUnlock_ = false;
      autumnDistance_ = 0;
      autumnGold_ = 0;
      autumnTotal_ = 0;
      autumnInsert_ = false;
      autumnId_ = 0;
      winterUnlock_ = false;
      winterDistance_ = 0;
      winterGold_ = 0;
      winterTotal_ = 0;
      winterInsert_ = false;
      winterId_ = 0;
      // The shared immutable empty list, so the default instance allocates nothing for
      // achievements.
      achievement_ = java.util.Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Checks all 27 required scalars in field order, then each achievement in turn; a single
     * achievement missing its id, name or reached flag makes the whole game record uninitialized.
     * The answer is cached in memoizedIsInitialized.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      if (!hasShowHelp()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasShowCourse()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasIsFast()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSpringUnlock()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSpringDistance()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSpringGold()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSpringTotal()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSpringInsert()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSpringId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSummerUnlock()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSummerDistance()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSummerGold()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSummerTotal()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSummerInsert()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSummerId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasAutumnUnlock()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasAutumnDistance()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasAutumnGold()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasAutumnTotal()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasAutumnInsert()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasAutumnId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasWinterUnlock()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasWinterDistance()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasWinterGold()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasWinterTotal()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasWinterInsert()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasWinterId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Needed because the parse loop adds achievements with buildPartial, which does not check
      // them; for parsed input this is where a nested missing field is caught.
      for (int i = 0; i < getAchievementCount(); i++) {
        if (!getAchievement(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the size caches first, including each achievement's own cache through
      // computeMessageSize, so that writing the length prefixes below reuses those sizes.
      getSerializedSize();
      // Fields are written in field-number order, each only when its presence bit is set.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBool(1, showHelp_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(2, showCourse_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBool(3, isFast_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBool(5, springUnlock_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(6, springDistance_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(7, springGold_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(8, springTotal_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBool(9, springInsert_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt32(10, springId_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBool(11, summerUnlock_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeInt32(12, summerDistance_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeInt32(13, summerGold_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeInt32(14, summerTotal_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeBool(15, summerInsert_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeInt32(16, summerId_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeBool(17, autumnUnlock_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeInt32(18, autumnDistance_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeInt32(19, autumnGold_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        output.writeInt32(20, autumnTotal_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        output.writeBool(21, autumnInsert_);
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        output.writeInt32(22, autumnId_);
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        output.writeBool(23, winterUnlock_);
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        output.writeInt32(24, winterDistance_);
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        output.writeInt32(25, winterGold_);
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        output.writeInt32(26, winterTotal_);
      }
      if (((bitField0_ & 0x02000000) == 0x02000000)) {
        output.writeBool(27, winterInsert_);
      }
      if (((bitField0_ & 0x04000000) == 0x04000000)) {
        output.writeInt32(28, winterId_);
      }
      // Each achievement becomes its own field-29 record: a two-byte tag (234 does not fit in one
      // varint byte), a varint length, then the achievement's bytes. List order is kept on the
      // wire.
      for (int i = 0; i < achievement_.size(); i++) {
        output.writeMessage(29, achievement_.get(i));
      }
      // Unknown fields kept from parsing come last, so unrecognised data survives a round trip.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 means not yet computed; the first result is reused because the message never changes.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Example: show_help true costs computeBoolSize(1) = 2 bytes. autumn_unlock, field 17, costs
     * 3, because field numbers from 16 up need a two-byte tag. An achievement whose own size is 12
     * adds 2 + 1 + 12 = 15 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(1, showHelp_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(2, showCourse_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(3, isFast_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(5, springUnlock_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(6, springDistance_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(7, springGold_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(8, springTotal_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(9, springInsert_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(10, springId_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(11, summerUnlock_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(12, summerDistance_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(13, summerGold_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(14, summerTotal_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(15, summerInsert_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(16, summerId_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(17, autumnUnlock_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(18, autumnDistance_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(19, autumnGold_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(20, autumnTotal_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(21, autumnInsert_);
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(22, autumnId_);
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(23, winterUnlock_);
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(24, winterDistance_);
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(25, winterGold_);
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(26, winterTotal_);
      }
      if (((bitField0_ & 0x02000000) == 0x02000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(27, winterInsert_);
      }
      if (((bitField0_ & 0x04000000) == 0x04000000)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(28, winterId_);
      }
      // Each achievement adds its tag, its length prefix and its own cached size.
      for (int i = 0; i < achievement_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(29, achievement_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Java serialization hook that returns the base class's replacement object, so Java
     * serialization stores the protobuf bytes.
     */
    @java.lang.Override
    protected java.lang.Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Same parse path as for achievements: merge the whole input, then buildParsed rejects a
     * record missing any of the 27 scalars or holding an incomplete achievement.
     */
    public static com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null when the stream ends before a length prefix, which lets a caller read several
     * records until null.
     */
    public static com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    /**
     * Each call returns a new builder whose achievement list is the shared empty list, not yet
     * owned.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * The prototype's achievement list is adopted by reference when the new builder's list is
     * empty and is copied only on the first edit.
     */
    public static Builder newBuilder(com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Collects values for a game record. The achievement list lives in one of two places: the
     * plain list achievement_, or the RepeatedFieldBuilder achievementBuilder_ once an item
     * builder is requested. Each list method first checks which one is active; achievement_ is
     * null while the field builder exists.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Builder>
       implements com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObjectOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.rentalio.kotr.data.saveload.GameDataProtos.internal_static_saveloadobject_GameDataObject_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.rentalio.kotr.data.saveload.GameDataProtos.internal_static_saveloadobject_GameDataObject_fieldAccessorTable;
      }
      
      // Construct using com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the library's alwaysUseFieldBuilders flag is on, switches the achievement list into
       * field-builder mode as soon as the builder is created.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
          getAchievementFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets every scalar to its declared default, true for show_help, show_course and
       * spring_unlock, and clears its presence bit. The achievement list is emptied in whichever
       * storage is active; in list mode the ownership bit 0x08000000 is cleared too, so the next
       * add copies into a new list.
       */
      public Builder clear() {
        super.clear();
        showHelp_ = true;
        bitField0_ = (bitField0_ & ~0x00000001);
        showCourse_ = true;
        bitField0_ = (bitField0_ & ~0x00000002);
        isFast_ = false;
        bitField0_ = (bitField0_ & ~0x00000004);
        springUnlock_ = true;
        bitField0_ = (bitField0_ & ~0x00000008);
        springDistance_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        springGold_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        springTotal_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        springInsert_ = false;
        bitField0_ = (bitField0_ & ~0x00000080);
        springId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        summerUnlock_ = false;
        bitField0_ = (bitField0_ & ~0x00000200);
        summerDistance_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        summerGold_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        summerTotal_ = 0;
        bitField0_ = (bitField0_ & ~0x00001000);
        summerInsert_ = false;
        bitField0_ = (bitField0_ & ~0x00002000);
        summerId_ = 0;
        bitField0_ = (bitField0_ & ~0x00004000);
        autumnUnlock_ = false;
        bitField0_ = (bitField0_ & ~0x00008000);
        autumnDistance_ = 0;
        bitField0_ = (bitField0_ & ~0x00010000);
        autumnGold_ = 0;
        bitField0_ = (bitField0_ & ~0x00020000);
        autumnTotal_ = 0;
        bitField0_ = (bitField0_ & ~0x00040000);
        autumnInsert_ = false;
        bitField0_ = (bitField0_ & ~0x00080000);
        autumnId_ = 0;
        bitField0_ = (bitField0_ & ~0x00100000);
        winterUnlock_ = false;
        bitField0_ = (bitField0_ & ~0x00200000);
        winterDistance_ = 0;
        bitField0_ = (bitField0_ & ~0x00400000);
        winterGold_ = 0;
        bitField0_ = (bitField0_ & ~0x00800000);
        winterTotal_ = 0;
        bitField0_ = (bitField0_ & ~0x01000000);
        winterInsert_ = false;
        bitField0_ = (bitField0_ & ~0x02000000);
        winterId_ = 0;
        bitField0_ = (bitField0_ & ~0x04000000);
        if (achievementBuilder_ == null) {
          achievement_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x08000000);
        } else {
          achievementBuilder_.clear();
        }
        return this;
      }
      
      public Builder clone() {
        // Copies through buildPartial, so an incomplete builder can be cloned; after the copy both
        // builders refer to the same unmodifiable achievement list and each copies it on its own
        // first edit.
        return create().mergeFrom(buildPartial());
      }
      
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject.getDescriptor();
      }
      
      public com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject getDefaultInstanceForType() {
        return com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject.getDefaultInstance();
      }
      
      /**
       * Throws the unchecked UninitializedMessageException if any required scalar or nested
       * achievement field is missing.
       */
      public com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject build() {
        com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      /**
       * Used only by the static parse methods, turning incomplete input into a checked
       * InvalidProtocolBufferException.
       */
      private com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }
      
      /**
       * Copies all 27 scalar values into a new message and sets the result's presence bits only
       * for the ones this builder has.
       */
      public com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject buildPartial() {
        com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject result = new com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.showHelp_ = showHelp_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.showCourse_ = showCourse_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.isFast_ = isFast_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.springUnlock_ = springUnlock_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.springDistance_ = springDistance_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.springGold_ = springGold_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.springTotal_ = springTotal_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.springInsert_ = springInsert_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.springId_ = springId_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.summerUnlock_ = summerUnlock_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.summerDistance_ = summerDistance_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.summerGold_ = summerGold_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.summerTotal_ = summerTotal_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.summerInsert_ = summerInsert_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.summerId_ = summerId_;
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.autumnUnlock_ = autumnUnlock_;
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00010000;
        }
        result.autumnDistance_ = autumnDistance_;
        if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
          to_bitField0_ |= 0x00020000;
        }
        result.autumnGold_ = autumnGold_;
        if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
          to_bitField0_ |= 0x00040000;
        }
        result.autumnTotal_ = autumnTotal_;
        if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
          to_bitField0_ |= 0x00080000;
        }
        result.autumnInsert_ = autumnInsert_;
        if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
          to_bitField0_ |= 0x00100000;
        }
        result.autumnId_ = autumnId_;
        if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
          to_bitField0_ |= 0x00200000;
        }
        result.winterUnlock_ = winterUnlock_;
        if (((from_bitField0_ & 0x00400000) == 0x00400000)) {
          to_bitField0_ |= 0x00400000;
        }
        result.winterDistance_ = winterDistance_;
        if (((from_bitField0_ & 0x00800000) == 0x00800000)) {
          to_bitField0_ |= 0x00800000;
        }
        result.winterGold_ = winterGold_;
        if (((from_bitField0_ & 0x01000000) == 0x01000000)) {
          to_bitField0_ |= 0x01000000;
        }
        result.winterTotal_ = winterTotal_;
        if (((from_bitField0_ & 0x02000000) == 0x02000000)) {
          to_bitField0_ |= 0x02000000;
        }
        result.winterInsert_ = winterInsert_;
        if (((from_bitField0_ & 0x04000000) == 0x04000000)) {
          to_bitField0_ |= 0x04000000;
        }
        result.winterId_ = winterId_;
        // In list mode a builder-owned list is wrapped as unmodifiable and handed to the message,
        // and ownership is dropped, so the next builder edit copies the list instead of changing
        // the one the message now holds.
        if (achievementBuilder_ == null) {
          if (((bitField0_ & 0x08000000) == 0x08000000)) {
            // Example: after two addAchievement calls the builder owns an ArrayList; building
            // wraps it, and a third add then copies the two items into a new ArrayList before
            // appending.
            achievement_ = java.util.Collections.unmodifiableList(achievement_);
            bitField0_ = (bitField0_ & ~0x08000000);
          }
          result.achievement_ = achievement_;
        } else {
          // In field-builder mode the field builder produces the list handed to the message.
          result.achievement_ = achievementBuilder_.build();
        }
        // The message receives only presence bits; the ownership bit 0x08000000 is never copied,
        // because to_bitField0_ only collects the 27 bits above.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // Takes the typed path when the argument is a game record; any other message goes to the
        // base class's descriptor-driven merge.
        if (other instanceof com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject) {
          return mergeFrom((com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Scalars present in other overwrite this builder's values; absent ones leave them alone.
       * Achievements are appended, never replaced: merging a record with 2 achievements into a
       * builder holding 3 gives 5, in order.
       */
      public Builder mergeFrom(com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject other) {
        if (other == com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject.getDefaultInstance()) return this;
        if (other.hasShowHelp()) {
          setShowHelp(other.getShowHelp());
        }
        if (other.hasShowCourse()) {
          setShowCourse(other.getShowCourse());
        }
        if (other.hasIsFast()) {
          setIsFast(other.getIsFast());
        }
        if (other.hasSpringUnlock()) {
          setSpringUnlock(other.getSpringUnlock());
        }
        if (other.hasSpringDistance()) {
          setSpringDistance(other.getSpringDistance());
        }
        if (other.hasSpringGold()) {
          setSpringGold(other.getSpringGold());
        }
        if (other.hasSpringTotal()) {
          setSpringTotal(other.getSpringTotal());
        }
        if (other.hasSpringInsert()) {
          setSpringInsert(other.getSpringInsert());
        }
        if (other.hasSpringId()) {
          setSpringId(other.getSpringId());
        }
        if (other.hasSummerUnlock()) {
          setSummerUnlock(other.getSummerUnlock());
        }
        if (other.hasSummerDistance()) {
          setSummerDistance(other.getSummerDistance());
        }
        if (other.hasSummerGold()) {
          setSummerGold(other.getSummerGold());
        }
        if (other.hasSummerTotal()) {
          setSummerTotal(other.getSummerTotal());
        }
        if (other.hasSummerInsert()) {
          setSummerInsert(other.getSummerInsert());
        }
        if (other.hasSummerId()) {
          setSummerId(other.getSummerId());
        }
        if (other.hasAutumnUnlock()) {
          setAutumnUnlock(other.getAutumnUnlock());
        }
        if (other.hasAutumnDistance()) {
          setAutumnDistance(other.getAutumnDistance());
        }
        if (other.hasAutumnGold()) {
          setAutumnGold(other.getAutumnGold());
        }
        if (other.hasAutumnTotal()) {
          setAutumnTotal(other.getAutumnTotal());
        }
        if (other.hasAutumnInsert()) {
          setAutumnInsert(other.getAutumnInsert());
        }
        if (other.hasAutumnId()) {
          setAutumnId(other.getAutumnId());
        }
        if (other.hasWinterUnlock()) {
          setWinterUnlock(other.getWinterUnlock());
        }
        if (other.hasWinterDistance()) {
          setWinterDistance(other.getWinterDistance());
        }
        if (other.hasWinterGold()) {
          setWinterGold(other.getWinterGold());
        }
        if (other.hasWinterTotal()) {
          setWinterTotal(other.getWinterTotal());
        }
        if (other.hasWinterInsert()) {
          setWinterInsert(other.getWinterInsert());
        }
        if (other.hasWinterId()) {
          setWinterId(other.getWinterId());
        }
        // List mode: an empty list simply adopts other's list by reference and is marked not
        // owned, which avoids a copy; a non-empty list is first made mutable and then extended.
        if (achievementBuilder_ == null) {
          if (!other.achievement_.isEmpty()) {
            if (achievement_.isEmpty()) {
              achievement_ = other.achievement_;
              bitField0_ = (bitField0_ & ~0x08000000);
            } else {
              ensureAchievementIsMutable();
              achievement_.addAll(other.achievement_);
            }
            onChanged();
          }
        } else {
          // Field-builder mode: an empty field builder is disposed, the plain list adopts other's
          // list, and the field builder is recreated only when alwaysUseFieldBuilders is set;
          // otherwise other's items are added through the field builder.
          if (!other.achievement_.isEmpty()) {
            if (achievementBuilder_.isEmpty()) {
              achievementBuilder_.dispose();
              achievementBuilder_ = null;
              achievement_ = other.achievement_;
              bitField0_ = (bitField0_ & ~0x08000000);
              achievementBuilder_ = 
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                   getAchievementFieldBuilder() : null;
            } else {
              achievementBuilder_.addAllMessages(other.achievement_);
            }
          }
        }
        // Merges other's unknown fields into this builder's set rather than replacing them.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Same checks as the message without caching; achievements are read through getAchievement,
       * which works in either storage mode.
       */
      public final boolean isInitialized() {
        if (!hasShowHelp()) {
          
          return false;
        }
        if (!hasShowCourse()) {
          
          return false;
        }
        if (!hasIsFast()) {
          
          return false;
        }
        if (!hasSpringUnlock()) {
          
          return false;
        }
        if (!hasSpringDistance()) {
          
          return false;
        }
        if (!hasSpringGold()) {
          
          return false;
        }
        if (!hasSpringTotal()) {
          
          return false;
        }
        if (!hasSpringInsert()) {
          
          return false;
        }
        if (!hasSpringId()) {
          
          return false;
        }
        if (!hasSummerUnlock()) {
          
          return false;
        }
        if (!hasSummerDistance()) {
          
          return false;
        }
        if (!hasSummerGold()) {
          
          return false;
        }
        if (!hasSummerTotal()) {
          
          return false;
        }
        if (!hasSummerInsert()) {
          
          return false;
        }
        if (!hasSummerId()) {
          
          return false;
        }
        if (!hasAutumnUnlock()) {
          
          return false;
        }
        if (!hasAutumnDistance()) {
          
          return false;
        }
        if (!hasAutumnGold()) {
          
          return false;
        }
        if (!hasAutumnTotal()) {
          
          return false;
        }
        if (!hasAutumnInsert()) {
          
          return false;
        }
        if (!hasAutumnId()) {
          
          return false;
        }
        if (!hasWinterUnlock()) {
          
          return false;
        }
        if (!hasWinterDistance()) {
          
          return false;
        }
        if (!hasWinterGold()) {
          
          return false;
        }
        if (!hasWinterTotal()) {
          
          return false;
        }
        if (!hasWinterInsert()) {
          
          return false;
        }
        if (!hasWinterId()) {
          
          return false;
        }
        for (int i = 0; i < getAchievementCount(); i++) {
          if (!getAchievement(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }
      
      /**
       * A tag is the field number times 8 plus the wire type: show_help is 8, spring_unlock (field
       * 5) is 40, winter_id (field 28) is 224, and each achievement (field 29, length-delimited)
       * is 29 × 8 + 2 = 234. Scalar tags overwrite earlier values, achievement tags append.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        // Starts from the existing unknown fields so parsing adds to them; the set is stored back
        // only when the loop returns.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            default: {
              // Unmatched tags, including any tag for field number 4 or a known field sent with
              // another wire type, are kept as unknown fields; an end-group tag ends the message.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              showHelp_ = input.readBool();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              showCourse_ = input.readBool();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              isFast_ = input.readBool();
              break;
            }
            // Tag 40 is field 5 as varint; no case handles a field-4 tag, so such data falls to
            // the default branch and is kept as unknown.
            case 40: {
              bitField0_ |= 0x00000008;
              springUnlock_ = input.readBool();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000010;
              springDistance_ = input.readInt32();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000020;
              springGold_ = input.readInt32();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000040;
              springTotal_ = input.readInt32();
              break;
            }
            case 72: {
              bitField0_ |= 0x00000080;
              springInsert_ = input.readBool();
              break;
            }
            case 80: {
              bitField0_ |= 0x00000100;
              springId_ = input.readInt32();
              break;
            }
            case 88: {
              bitField0_ |= 0x00000200;
              summerUnlock_ = input.readBool();
              break;
            }
            case 96: {
              bitField0_ |= 0x00000400;
              summerDistance_ = input.readInt32();
              break;
            }
            case 104: {
              bitField0_ |= 0x00000800;
              summerGold_ = input.readInt32();
              break;
            }
            case 112: {
              bitField0_ |= 0x00001000;
              summerTotal_ = input.readInt32();
              break;
            }
            case 120: {
              bitField0_ |= 0x00002000;
              summerInsert_ = input.readBool();
              break;
            }
            // Tag 128 is field 16; from here on a tag takes two bytes on the wire, but readTag has
            // already decoded it to this int.
            case 128: {
              bitField0_ |= 0x00004000;
              summerId_ = input.readInt32();
              break;
            }
            case 136: {
              bitField0_ |= 0x00008000;
              autumnUnlock_ = input.readBool();
              break;
            }
            case 144: {
              bitField0_ |= 0x00010000;
              autumnDistance_ = input.readInt32();
              break;
            }
            case 152: {
              bitField0_ |= 0x00020000;
              autumnGold_ = input.readInt32();
              break;
            }
            case 160: {
              bitField0_ |= 0x00040000;
              autumnTotal_ = input.readInt32();
              break;
            }
            case 168: {
              bitField0_ |= 0x00080000;
              autumnInsert_ = input.readBool();
              break;
            }
            case 176: {
              bitField0_ |= 0x00100000;
              autumnId_ = input.readInt32();
              break;
            }
            case 184: {
              bitField0_ |= 0x00200000;
              winterUnlock_ = input.readBool();
              break;
            }
            case 192: {
              bitField0_ |= 0x00400000;
              winterDistance_ = input.readInt32();
              break;
            }
            case 200: {
              bitField0_ |= 0x00800000;
              winterGold_ = input.readInt32();
              break;
            }
            case 208: {
              bitField0_ |= 0x01000000;
              winterTotal_ = input.readInt32();
              break;
            }
            case 216: {
              bitField0_ |= 0x02000000;
              winterInsert_ = input.readBool();
              break;
            }
            case 224: {
              bitField0_ |= 0x04000000;
              winterId_ = input.readInt32();
              break;
            }
            case 234: {
              // Reads one length-delimited achievement into a new sub-builder and appends it with
              // buildPartial, so an achievement missing required fields is accepted here and only
              // rejected later by buildParsed's check on the whole record.
              com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject.Builder subBuilder = com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addAchievement(subBuilder.buildPartial());
              break;
            }
          }
        }
      }
      
      /**
       * Bits 0x1 to 0x04000000 are presence bits with the message's layout. Bit 0x08000000 exists
       * only in the builder and means achievement_ is an ArrayList this builder owns and may
       * change in place.
       */
      private int bitField0_;
      
      // required bool show_help = 1 [default = true];
      private boolean showHelp_ = true;
      /**
       * A new builder already holds true here but reports false until setShowHelp is called, so
       * build fails even when true is the wanted value.
       */
      public boolean hasShowHelp() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public boolean getShowHelp() {
        return showHelp_;
      }
      public Builder setShowHelp(boolean value) {
        bitField0_ |= 0x00000001;
        showHelp_ = value;
        onChanged();
        return this;
      }
      public Builder clearShowHelp() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Restores true, the declared default for this field, not false.
        showHelp_ = true;
        onChanged();
        return this;
      }
      
      // required bool show_course = 2 [default = true];
      private boolean showCourse_ = true;
      public boolean hasShowCourse() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public boolean getShowCourse() {
        return showCourse_;
      }
      public Builder setShowCourse(boolean value) {
        bitField0_ |= 0x00000002;
        showCourse_ = value;
        onChanged();
        return this;
      }
      public Builder clearShowCourse() {
        bitField0_ = (bitField0_ & ~0x00000002);
        showCourse_ = true;
        onChanged();
        return this;
      }
      
      // required bool is_fast = 3 [default = false];
      private boolean isFast_ ;
      public boolean hasIsFast() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public boolean getIsFast() {
        return isFast_;
      }
      public Builder setIsFast(boolean value) {
        bitField0_ |= 0x00000004;
        isFast_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsFast() {
        bitField0_ = (bitField0_ & ~0x00000004);
        // Restores false, this field's declared default.
        isFast_ = false;
        onChanged();
        return this;
      }
      
      // required bool spring_unlock = 5 [default = true];
      private boolean springUnlock_ = true;
      public boolean hasSpringUnlock() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public boolean getSpringUnlock() {
        return springUnlock_;
      }
      public Builder setSpringUnlock(boolean value) {
        bitField0_ |= 0x00000008;
        springUnlock_ = value;
        onChanged();
        return this;
      }
      public Builder clearSpringUnlock() {
        bitField0_ = (bitField0_ & ~0x00000008);
        // Restores true; among the season unlock flags only spring_unlock defaults to true.
        springUnlock_ = true;
        onChanged();
        return this;
      }
      
      // required int32 spring_distance = 6 [default = 0];
      private int springDistance_ ;
      public boolean hasSpringDistance() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public int getSpringDistance() {
        return springDistance_;
      }
      public Builder setSpringDistance(int value) {
        // Accepts any int; a negative value then costs 10 value bytes on the wire.
        bitField0_ |= 0x00000010;
        springDistance_ = value;
        onChanged();
        return this;
      }
      public Builder clearSpringDistance() {
        bitField0_ = (bitField0_ & ~0x00000010);
        springDistance_ = 0;
        onChanged();
        return this;
      }
      
      // required int32 spring_gold = 7 [default = 0];
      private int springGold_ ;
      public boolean hasSpringGold() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getSpringGold() {
        return springGold_;
      }
      public Builder setSpringGold(int value) {
        bitField0_ |= 0x00000020;
        springGold_ = value;
        onChanged();
        return this;
      }
      public Builder clearSpringGold() {
        bitField0_ = (bitField0_ & ~0x00000020);
        springGold_ = 0;
        onChanged();
        return this;
      }
      
      // required int32 spring_total = 8 [default = 0];
      private int springTotal_ ;
      public boolean hasSpringTotal() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public int getSpringTotal() {
        return springTotal_;
      }
      public Builder setSpringTotal(int value) {
        bitField0_ |= 0x00000040;
        springTotal_ = value;
        onChanged();
        return this;
      }
      public Builder clearSpringTotal() {
        bitField0_ = (bitField0_ & ~0x00000040);
        springTotal_ = 0;
        onChanged();
        return this;
      }
      
      // required bool spring_insert = 9 [default = false];
      private boolean springInsert_ ;
      public boolean hasSpringInsert() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public boolean getSpringInsert() {
        return springInsert_;
      }
      public Builder setSpringInsert(boolean value) {
        bitField0_ |= 0x00000080;
        springInsert_ = value;
        onChanged();
        return this;
      }
      public Builder clearSpringInsert() {
        bitField0_ = (bitField0_ & ~0x00000080);
        springInsert_ = false;
        onChanged();
        return this;
      }
      
      // required int32 spring_id = 10 [default = 0];
      private int springId_ ;
      public boolean hasSpringId() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public int getSpringId() {
        return springId_;
      }
      public Builder setSpringId(int value) {
        // Marks spring_id present even for 0, as every required field must be set before build.
        bitField0_ |= 0x00000100;
        springId_ = value;
        onChanged();
        return this;
      }
      public Builder clearSpringId() {
        bitField0_ = (bitField0_ & ~0x00000100);
        springId_ = 0;
        onChanged();
        return this;
      }
      
      // required bool summer_unlock = 11 [default = false];
      private boolean summerUnlock_ ;
      public boolean hasSummerUnlock() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public boolean getSummerUnlock() {
        return summerUnlock_;
      }
      public Builder setSummerUnlock(boolean value) {
        // Sets bit 0x200 for either value, so an explicit false satisfies the required check.
        bitField0_ |= 0x00000200;
        summerUnlock_ = value;
        onChanged();
        return this;
      }
      public Builder clearSummerUnlock() {
        bitField0_ = (bitField0_ & ~0x00000200);
        // Restores false, this field's declared default, unlike clearSpringUnlock which restores
        // true.
        summerUnlock_ = false;
        onChanged();
        return this;
      }
      
      // required int32 summer_distance = 12 [default = 0];
      private int summerDistance_ ;
      public boolean hasSummerDistance() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public int getSummerDistance() {
        return summerDistance_;
      }
      public Builder setSummerDistance(int value) {
        bitField0_ |= 0x00000400;
        summerDistance_ = value;
        onChanged();
        return this;
      }
      public Builder clearSummerDistance() {
        bitField0_ = (bitField0_ & ~0x00000400);
        summerDistance_ = 0;
        onChanged();
        return this;
      }
      
      // required int32 summer_gold = 13 [default = 0];
      private int summerGold_ ;
      public boolean hasSummerGold() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public int getSummerGold() {
        return summerGold_;
      }
      public Builder setSummerGold(int value) {
        bitField0_ |= 0x00000800;
        summerGold_ = value;
        onChanged();
        return this;
      }
      public Builder clearSummerGold() {
        bitField0_ = (bitField0_ & ~0x00000800);
        summerGold_ = 0;
        onChanged();
        return this;
      }
      
      // required int32 summer_total = 14 [default = 0];
      private int summerTotal_ ;
      public boolean hasSummerTotal() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public int getSummerTotal() {
        return summerTotal_;
      }
      public Builder setSummerTotal(int value) {
        bitField0_ |= 0x00001000;
        summerTotal_ = value;
        onChanged();
        return this;
      }
      public Builder clearSummerTotal() {
        bitField0_ = (bitField0_ & ~0x00001000);
        summerTotal_ = 0;
        onChanged();
        return this;
      }
      
      // required bool summer_insert = 15 [default = false];
      private boolean summerInsert_ ;
      public boolean hasSummerInsert() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      public boolean getSummerInsert() {
        return summerInsert_;
      }
      public Builder setSummerInsert(boolean value) {
        bitField0_ |= 0x00002000;
        summerInsert_ = value;
        onChanged();
        return this;
      }
      public Builder clearSummerInsert() {
        bitField0_ = (bitField0_ & ~0x00002000);
        summerInsert_ = false;
        onChanged();
        return this;
      }
      
      // required int32 summer_id = 16 [default = 0];
      private int summerId_ ;
      public boolean hasSummerId() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      public int getSummerId() {
        return summerId_;
      }
      public Builder setSummerId(int value) {
        bitField0_ |= 0x00004000;
        summerId_ = value;
        onChanged();
        return this;
      }
      public Builder clearSummerId() {
        bitField0_ = (bitField0_ & ~0x00004000);
        summerId_ = 0;
        onChanged();
        return this;
      }
      
      // required bool autumn_unlock = 17 [default = false];
      private boolean autumnUnlock_ ;
      public boolean hasAutumnUnlock() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      public boolean getAutumnUnlock() {
        return autumnUnlock_;
      }
      public Builder setAutumnUnlock(boolean value) {
        bitField0_ |= 0x00008000;
        autumnUnlock_ = value;
        onChanged();
        return this;
      }
      public Builder clearAutumnUnlock() {
        bitField0_ = (bitField0_ & ~0x00008000);
        autumnUnlock_ = false;
        onChanged();
        return this;
      }
      
      // required int32 autumn_distance = 18 [default = 0];
      private int autumnDistance_ ;
      public boolean hasAutumnDistance() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      public int getAutumnDistance() {
        return autumnDistance_;
      }
      public Builder setAutumnDistance(int value) {
        // Marks autumn_distance present through bit 0x10000, bit index 16.
        bitField0_ |= 0x00010000;
        autumnDistance_ = value;
        onChanged();
        return this;
      }
      public Builder clearAutumnDistance() {
        bitField0_ = (bitField0_ & ~0x00010000);
        autumnDistance_ = 0;
        onChanged();
        return this;
      }
      
      // required int32 autumn_gold = 19 [default = 0];
      private int autumnGold_ ;
      public boolean hasAutumnGold() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
      }
      public int getAutumnGold() {
        return autumnGold_;
      }
      public Builder setAutumnGold(int value) {
        bitField0_ |= 0x00020000;
        autumnGold_ = value;
        onChanged();
        return this;
      }
      public Builder clearAutumnGold() {
        bitField0_ = (bitField0_ & ~0x00020000);
        autumnGold_ = 0;
        onChanged();
        return this;
      }
      
      // required int32 autumn_total = 20 [default = 0];
      private int autumnTotal_ ;
      public boolean hasAutumnTotal() {
        return ((bitField0_ & 0x00040000) == 0x00040000);
      }
      public int getAutumnTotal() {
        return autumnTotal_;
      }
      public Builder setAutumnTotal(int value) {
        bitField0_ |= 0x00040000;
        autumnTotal_ = value;
        onChanged();
        return this;
      }
      public Builder clearAutumnTotal() {
        bitField0_ = (bitField0_ & ~0x00040000);
        autumnTotal_ = 0;
        onChanged();
        return this;
      }
      
      // required bool autumn_insert = 21 [default = false];
      private boolean autumnInsert_ ;
      public boolean hasAutumnInsert() {
        return ((bitField0_ & 0x00080000) == 0x00080000);
      }
      public boolean getAutumnInsert() {
        return autumnInsert_;
      }
      public Builder setAutumnInsert(boolean value) {
        bitField0_ |= 0x00080000;
        autumnInsert_ = value;
        onChanged();
        return this;
      }
      public Builder clearAutumnInsert() {
        bitField0_ = (bitField0_ & ~0x00080000);
        autumnInsert_ = false;
        onChanged();
        return this;
      }
      
      // required int32 autumn_id = 22 [default = 0];
      private int autumnId_ ;
      public boolean hasAutumnId() {
        return ((bitField0_ & 0x00100000) == 0x00100000);
      }
      public int getAutumnId() {
        return autumnId_;
      }
      public Builder setAutumnId(int value) {
        bitField0_ |= 0x00100000;
        autumnId_ = value;
        onChanged();
        return this;
      }
      public Builder clearAutumnId() {
        bitField0_ = (bitField0_ & ~0x00100000);
        autumnId_ = 0;
        onChanged();
        return this;
      }
      
      // required bool winter_unlock = 23 [default = false];
      private boolean winterUnlock_ ;
      public boolean hasWinterUnlock() {
        return ((bitField0_ & 0x00200000) == 0x00200000);
      }
      public boolean getWinterUnlock() {
        return winterUnlock_;
      }
      public Builder setWinterUnlock(boolean value) {
        // Sets bit 0x200000; the winter group uses bits 0x200000 through 0x04000000.
        bitField0_ |= 0x00200000;
        winterUnlock_ = value;
        onChanged();
        return this;
      }
      public Builder clearWinterUnlock() {
        bitField0_ = (bitField0_ & ~0x00200000);
        winterUnlock_ = false;
        onChanged();
        return this;
      }
      
      // required int32 winter_distance = 24 [default = 0];
      private int winterDistance_ ;
      public boolean hasWinterDistance() {
        return ((bitField0_ & 0x00400000) == 0x00400000);
      }
      public int getWinterDistance() {
        return winterDistance_;
      }
      public Builder setWinterDistance(int value) {
        bitField0_ |= 0x00400000;
        winterDistance_ = value;
        onChanged();
        return this;
      }
      public Builder clearWinterDistance() {
        bitField0_ = (bitField0_ & ~0x00400000);
        winterDistance_ = 0;
        onChanged();
        return this;
      }
      
      // required int32 winter_gold = 25 [default = 0];
      private int winterGold_ ;
      public boolean hasWinterGold() {
        return ((bitField0_ & 0x00800000) == 0x00800000);
      }
      public int getWinterGold() {
        return winterGold_;
      }
      public Builder setWinterGold(int value) {
        bitField0_ |= 0x00800000;
        winterGold_ = value;
        onChanged();
        return this;
      }
      public Builder clearWinterGold() {
        bitField0_ = (bitField0_ & ~0x00800000);
        winterGold_ = 0;
        onChanged();
        return this;
      }
      
      // required int32 winter_total = 26 [default = 0];
      private int winterTotal_ ;
      public boolean hasWinterTotal() {
        return ((bitField0_ & 0x01000000) == 0x01000000);
      }
      public int getWinterTotal() {
        return winterTotal_;
      }
      public Builder setWinterTotal(int value) {
        bitField0_ |= 0x01000000;
        winterTotal_ = value;
        onChanged();
        return this;
      }
      public Builder clearWinterTotal() {
        bitField0_ = (bitField0_ & ~0x01000000);
        winterTotal_ = 0;
        onChanged();
        return this;
      }
      
      // required bool winter_insert = 27 [default = false];
      private boolean winterInsert_ ;
      public boolean hasWinterInsert() {
        return ((bitField0_ & 0x02000000) == 0x02000000);
      }
      public boolean getWinterInsert() {
        return winterInsert_;
      }
      public Builder setWinterInsert(boolean value) {
        bitField0_ |= 0x02000000;
        winterInsert_ = value;
        onChanged();
        return this;
      }
      public Builder clearWinterInsert() {
        bitField0_ = (bitField0_ & ~0x02000000);
        winterInsert_ = false;
        onChanged();
        return this;
      }
      
      // required int32 winter_id = 28 [default = 0];
      private int winterId_ ;
      public boolean hasWinterId() {
        return ((bitField0_ & 0x04000000) == 0x04000000);
      }
      public int getWinterId() {
        return winterId_;
      }
      public Builder setWinterId(int value) {
        // Sets 0x04000000, the highest presence bit; the next bit up is the builder-only ownership
        // flag.
        bitField0_ |= 0x04000000;
        winterId_ = value;
        onChanged();
        return this;
      }
      public Builder clearWinterId() {
        bitField0_ = (bitField0_ & ~0x04000000);
        winterId_ = 0;
        onChanged();
        return this;
      }
      
      // repeated .saveloadobject.AchievementDataObject achievement = 29;
      private java.util.List<com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject> achievement_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write: if the builder does not own the list (bit 0x08000000 clear), it copies the
       * list into a new ArrayList and takes ownership. This is needed because the list may be the
       * shared immutable empty list, another message's list, or a list already handed to a built
       * message.
       */
      private void ensureAchievementIsMutable() {
        if (!((bitField0_ & 0x08000000) == 0x08000000)) {
          achievement_ = new java.util.ArrayList<com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject>(achievement_);
          bitField0_ |= 0x08000000;
         }
      }
      
      /**
       * Null while the plain list is in use. Once getAchievementFieldBuilder creates it, it holds
       * the items; only mergeFrom, when it is empty, discards it.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject, com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject.Builder, com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObjectOrBuilder> achievementBuilder_;
      
      /**
       * In list mode returns a read-only view, so changes must go through the add, set and remove
       * methods.
       */
      public java.util.List<com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject> getAchievementList() {
        if (achievementBuilder_ == null) {
          return java.util.Collections.unmodifiableList(achievement_);
        } else {
          return achievementBuilder_.getMessageList();
        }
      }
      public int getAchievementCount() {
        if (achievementBuilder_ == null) {
          return achievement_.size();
        } else {
          return achievementBuilder_.getCount();
        }
      }
      public com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject getAchievement(int index) {
        if (achievementBuilder_ == null) {
          return achievement_.get(index);
        } else {
          return achievementBuilder_.getMessage(index);
        }
      }
      /**
       * Replaces the item at an index from 0 to count minus 1; other indexes throw from the list.
       * In list mode null is rejected before the list is copied, so a failed call leaves ownership
       * unchanged.
       */
      public Builder setAchievement(
          int index, com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject value) {
        if (achievementBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureAchievementIsMutable();
          achievement_.set(index, value);
          onChanged();
        } else {
          achievementBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * Calls build on the given builder, so an incomplete achievement throws here, unlike the
       * parse loop, which uses buildPartial.
       */
      public Builder setAchievement(
          int index, com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject.Builder builderForValue) {
        if (achievementBuilder_ == null) {
          ensureAchievementIsMutable();
          achievement_.set(index, builderForValue.build());
          onChanged();
        } else {
          achievementBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends at the end; the parse loop calls this once for each tag 234.
       */
      public Builder addAchievement(com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject value) {
        if (achievementBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureAchievementIsMutable();
          achievement_.add(value);
          onChanged();
        } else {
          achievementBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * Inserts before the item at index and shifts later items; an index equal to the count
       * appends.
       */
      public Builder addAchievement(
          int index, com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject value) {
        if (achievementBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureAchievementIsMutable();
          achievement_.add(index, value);
          onChanged();
        } else {
          achievementBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * Builds the given builder first, so its required fields must all be set.
       */
      public Builder addAchievement(
          com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject.Builder builderForValue) {
        if (achievementBuilder_ == null) {
          ensureAchievementIsMutable();
          achievement_.add(builderForValue.build());
          onChanged();
        } else {
          achievementBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * Inserts the built item at index; build runs before the list is touched, so a failing build
       * leaves the list as it was.
       */
      public Builder addAchievement(
          int index, com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject.Builder builderForValue) {
        if (achievementBuilder_ == null) {
          ensureAchievementIsMutable();
          achievement_.add(index, builderForValue.build());
          onChanged();
        } else {
          achievementBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * In list mode takes ownership first, then appends every element through the base class's
       * addAll helper; in field-builder mode the field builder appends them.
       */
      public Builder addAllAchievement(
          java.lang.Iterable<? extends com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject> values) {
        if (achievementBuilder_ == null) {
          ensureAchievementIsMutable();
          super.addAll(values, achievement_);
          onChanged();
        } else {
          achievementBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * In list mode swaps in the shared empty list and drops ownership rather than clearing in
       * place, since the old list may be held by a built message.
       */
      public Builder clearAchievement() {
        if (achievementBuilder_ == null) {
          achievement_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x08000000);
          onChanged();
        } else {
          achievementBuilder_.clear();
        }
        return this;
      }
      /**
       * Takes ownership first, so removing never alters a list shared with a built message or
       * another builder.
       */
      public Builder removeAchievement(int index) {
        if (achievementBuilder_ == null) {
          ensureAchievementIsMutable();
          achievement_.remove(index);
          onChanged();
        } else {
          achievementBuilder_.remove(index);
        }
        return this;
      }
      /**
       * Switches to field-builder mode if not already there, handing over the plain list, and
       * returns an editable builder for the item; its edits show up in the next build.
       */
      public com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject.Builder getAchievementBuilder(
          int index) {
        return getAchievementFieldBuilder().getBuilder(index);
      }
      /**
       * Reads without switching storage mode: the plain list item in list mode, otherwise the
       * field builder's item or its open builder.
       */
      public com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObjectOrBuilder getAchievementOrBuilder(
          int index) {
        if (achievementBuilder_ == null) {
          return achievement_.get(index);  } else {
          return achievementBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * Read-only list in either mode; in list mode an unmodifiable view over achievement_.
       */
      public java.util.List<? extends com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObjectOrBuilder> 
           getAchievementOrBuilderList() {
        if (achievementBuilder_ != null) {
          return achievementBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(achievement_);
        }
      }
      /**
       * Appends a new item that starts as the default instance and returns its builder. The item
       * lacks id, name and reached flag until they are set, so build fails until then.
       */
      public com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject.Builder addAchievementBuilder() {
        return getAchievementFieldBuilder().addBuilder(
            com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject.getDefaultInstance());
      }
      public com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject.Builder addAchievementBuilder(
          int index) {
        return getAchievementFieldBuilder().addBuilder(
            index, com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject.getDefaultInstance());
      }
      /**
       * Forces field-builder mode and returns the editable item builders in list order.
       */
      public java.util.List<com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject.Builder> 
           getAchievementBuilderList() {
        return getAchievementFieldBuilder().getBuilderList();
      }
      /**
       * Creates the field builder on first use, giving it the current list, whether that list is
       * owned (bit 0x08000000), the parent for change notices and isClean. achievement_ is then
       * set to null, so afterwards every list operation must go through achievementBuilder_.
       */
      private com.google.protobuf.RepeatedFieldBuilder<
          com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject, com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject.Builder, com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObjectOrBuilder> 
          getAchievementFieldBuilder() {
        if (achievementBuilder_ == null) {
          achievementBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
              com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject, com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject.Builder, com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObjectOrBuilder>(
                  achievement_,
                  ((bitField0_ & 0x08000000) == 0x08000000),
                  getParentForChildren(),
                  isClean());
          achievement_ = null;
        }
        return achievementBuilder_;
      }
      
      // @@protoc_insertion_point(builder_scope:saveloadobject.GameDataObject)
    }
    
    static {
      // Runs once at class initialization: the default instance gets its defaults and empty
      // achievement list, with no presence bit set.
      defaultInstance = new GameDataObject(true);
      defaultInstance.initFields();
    }
    
    // @@protoc_insertion_point(class_scope:saveloadobject.GameDataObject)
  }
  
  /**
   * Read-only view implemented by both the game record and its Builder, so read-only code can
   * accept either.
   */
  public interface GameDataObjectOrBuilder
      extends com.google.protobuf.MessageOrBuilder {
    
    // required bool show_help = 1 [default = true];
    boolean hasShowHelp();
    boolean getShowHelp();
    
    // required bool show_course = 2 [default = true];
    boolean hasShowCourse();
    boolean getShowCourse();
    
    // required bool is_fast = 3 [default = false];
    boolean hasIsFast();
    boolean getIsFast();
    
    // required bool spring_unlock = 5 [default = true];
    boolean hasSpringUnlock();
    boolean getSpringUnlock();
    
    // required int32 spring_distance = 6 [default = 0];
    boolean hasSpringDistance();
    int getSpringDistance();
    
    // required int32 spring_gold = 7 [default = 0];
    boolean hasSpringGold();
    int getSpringGold();
    
    // required int32 spring_total = 8 [default = 0];
    boolean hasSpringTotal();
    int getSpringTotal();
    
    // required bool spring_insert = 9 [default = false];
    boolean hasSpringInsert();
    boolean getSpringInsert();
    
    // required int32 spring_id = 10 [default = 0];
    boolean hasSpringId();
    int getSpringId();
    
    // required bool summer_unlock = 11 [default = false];
    boolean hasSummerUnlock();
    boolean getSummerUnlock();
    
    // required int32 summer_distance = 12 [default = 0];
    boolean hasSummerDistance();
    int getSummerDistance();
    
    // required int32 summer_gold = 13 [default = 0];
    boolean hasSummerGold();
    int getSummerGold();
    
    // required int32 summer_total = 14 [default = 0];
    boolean hasSummerTotal();
    int getSummerTotal();
    
    // required bool summer_insert = 15 [default = false];
    boolean hasSummerInsert();
    boolean getSummerInsert();
    
    // required int32 summer_id = 16 [default = 0];
    boolean hasSummerId();
    int getSummerId();
    
    // required bool autumn_unlock = 17 [default = false];
    boolean hasAutumnUnlock();
    boolean getAutumnUnlock();
    
    // required int32 autumn_distance = 18 [default = 0];
    boolean hasAutumnDistance();
    int getAutumnDistance();
    
    // required int32 autumn_gold = 19 [default = 0];
    boolean hasAutumnGold();
    int getAutumnGold();
    
    // required int32 autumn_total = 20 [default = 0];
    boolean hasAutumnTotal();
    int getAutumnTotal();
    
    // required bool autumn_insert = 21 [default = false];
    boolean hasAutumnInsert();
    boolean getAutumnInsert();
    
    // required int32 autumn_id = 22 [default = 0];
    boolean hasAutumnId();
    int getAutumnId();
    
    // required bool winter_unlock = 23 [default = false];
    boolean hasWinterUnlock();
    boolean getWinterUnlock();
    
    // required int32 winter_distance = 24 [default = 0];
    boolean hasWinterDistance();
    int getWinterDistance();
    
    // required int32 winter_gold = 25 [default = 0];
    boolean hasWinterGold();
    int getWinterGold();
    
    // required int32 winter_total = 26 [default = 0];
    boolean hasWinterTotal();
    int getWinterTotal();
    
    // required bool winter_insert = 27 [default = false];
    boolean hasWinterInsert();
    boolean getWinterInsert();
    
    // required int32 winter_id = 28 [default = 0];
    boolean hasWinterId();
    int getWinterId();
    
    // repeated .saveloadobject.AchievementDataObject achievement = 29;
    java.util.List<com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject> 
        getAchievementList();
    com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject getAchievement(int index);
    int getAchievementCount();
    java.util.List<? extends com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObjectOrBuilder> 
        getAchievementOrBuilderList();
    com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObjectOrBuilder getAchievementOrBuilder(
        int index);
  }
  
  /**
   * Filled once by the assigner in the static initializer below and read by each message's
   * getDescriptor; null until then.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_saveloadobject_AchievementDataObject_descriptor;
  private static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_saveloadobject_AchievementDataObject_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_saveloadobject_GameDataObject_descriptor;
  private static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_saveloadobject_GameDataObject_fieldAccessorTable;
  
  /**
   * Returns the file descriptor built in the static initializer below.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor split into string pieces, which the library joins and parses; any
    // edit to a piece changes the descriptor that gets built.
    java.lang.String[] descriptorData = {
      "\n\024gamedataobject.proto\022\016saveloadobject\"X" +
      "\n\025AchievementDataObject\022\n\n\002id\030\001 \002(\005\022\030\n\020" +
      "achievement_name\030\002 \002(\t\022\031\n\nis_reached\030\003 \002" +
      "(\010:\005false\"\223\006\n\016GameDataObject\022\027\n\tshow_hel" +
      "p\030\001 \002(\010:\004true\022\031\n\013show_course\030\002 \002(\010:\004true" +
      "\022\026\n\007is_fast\030\003 \002(\010:\005false\022\033\n\rspring_unloc" +
      "k\030\005 \002(\010:\004true\022\032\n\017spring_distance\030\006 \002(\005:\001" +
      "0\022\026\n\013spring_gold\030\007 \002(\005:\0010\022\027\n\014spring_tot" +
      "al\030\010 \002(\005:\0010\022\034\n\rspring_insert\030\t \002(\010:\005fals" +
      "e\022\024\n\tspring_id\030\n \002(\005:\0010\022\034\n\rsummer_unlock" +
      "\030\013 \002(\010:\005false\022\032\n\017summer_distance\030\014 \002(\005:\001",
      "0\022\026\n\013summer_gold\030\r \002(\005:\0010\022\027\n\014summer_tota" +
      "l\030\016 \002(\005:\0010\022\034\n\rsummer_insert\030\017 \002(\010:\005false" +
      "\022\024\n\tsummer_id\030\020 \002(\005:\0010\022\034\n\rautumn_unlock\030" +
      "\021 \002(\010:\005false\022\032\n\017autumn_distance\030\022 \002(\005:\001" +
      "0\022\026\n\013autumn_gold\030\023 \002(\005:\0010\022\027\n\014autumn_tota" +
      "l\030\024 \002(\005:\0010\022\034\n\rautumn_insert\030\025 \002(\010:\005false" +
      "\022\024\n\tautumn_id\030\026 \002(\005:\0010\022\034\n\rwinter_unlock\030" +
      "\027 \002(\010:\005false\022\032\n\017winter_distance\030\030 \002(\005:\001" +
      "0\022\026\n\013winter_gold\030\031 \002(\005:\0010\022\027\n\014winter_total" +
      "\030\032 \002(\005:\0010\022\034\n\rwinter_insert\030\033 \002(\010:\005false\022" +
      "\024\n\twinter_id\030\034 \002(\005:\0010\022:\n\013achievement\030\035 \003" +
      "(\0132%.saveloadobject.AchievementDataObjec" +
      "tB=\n+com.zenvetix.en.gm.ridinghero.data.saveload" +
      "B\016GameDataProtos"
    };
    // Callback the library calls with the built file descriptor; it stores the root and derives
    // each message's descriptor and accessor table from it.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          descriptor = root;
          // Message index 0 is taken as AchievementDataObject and index 1 as GameDataObject, so
          // these indexes must follow the order of message types in the descriptor data.
          internal_static_saveloadobject_AchievementDataObject_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // The camel-case names let the table find accessors such as getId, hasId and setId by
          // name, so each name must match an existing accessor on the message and builder.
          internal_static_saveloadobject_AchievementDataObject_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_saveloadobject_AchievementDataObject_descriptor,
              new java.lang.String[] { "Id", "AchievementName", "IsReached", },
              com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject.class,
              com.rentalio.kotr.data.saveload.GameDataProtos.AchievementDataObject.Builder.class);
          internal_static_saveloadobject_GameDataObject_descriptor =
            getDescriptor().getMessageTypes().get(1);
          // Lists the 28 fields in order, ending with Achievement, for which the table looks up
          // the repeated accessors such as getAchievementList and getAchievementCount.
          internal_static_saveloadobject_GameDataObject_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_saveloadobject_GameDataObject_descriptor,
              new java.lang.String[] { "ShowHelp", "ShowCourse", "IsFast", "SpringUnlock", "SpringDistance", "SpringGold", "SpringTotal", "SpringInsert", "SpringId", "SummerUnlock", "SummerDistance", "SummerGold", "SummerTotal", "SummerInsert", "SummerId", "AutumnUnlock", "AutumnDistance", "AutumnGold", "AutumnTotal", "AutumnInsert", "AutumnId", "WinterUnlock", "WinterDistance", "WinterGold", "WinterTotal", "WinterInsert", "WinterId", "Achievement", },
              com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject.class,
              com.rentalio.kotr.data.saveload.GameDataProtos.GameDataObject.Builder.class);
          // Returning null tells the library there is no extension registry to apply to the
          // descriptor.
          return null;
        }
      };
    // Builds and validates the file descriptor with no dependencies (the empty array) and then
    // calls the assigner; a descriptor that fails to build throws during class initialization.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
  }
  
  // @@protoc_insertion_point(outer_class_scope)
}
