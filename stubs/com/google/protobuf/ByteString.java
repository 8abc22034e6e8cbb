package com.google.protobuf;

/** Stand-in for protobuf's ByteString, as copied Firestore code reads it: size and byteAt. */
public abstract class ByteString {
    public abstract int size();

    public abstract byte byteAt(int index);
}
