// Stand-in for the measurement protobuf ByteString: an immutable byte sequence.
package com.google.android.gms.internal.measurement;

public class ByteString {
    private final byte[] bytes;

    /**
     * Public here; protobuf's real ByteString is abstract and is built through factories such as
     * copyFrom.
     */
    public ByteString(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }
}
