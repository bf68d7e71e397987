// Stand-in for the measurement protobuf ByteString: an immutable byte sequence.
package com.google.android.gms.internal.measurement;

public class a5_2 {
    private final byte[] bytes;

    public a5_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int d() {
        return bytes.length;
    }

    public byte a(int index) {
        return bytes[index];
    }
}
