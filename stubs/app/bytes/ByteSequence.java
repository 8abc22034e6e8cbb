package app.bytes;

/** Stand-in for protobuf's ByteString, as copied Firestore code reads it: size and byteAt. */
public interface ByteSequence {
    int size();

    byte byteAt(int index);
}
