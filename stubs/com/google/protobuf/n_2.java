// Stand-in for the protobuf lite message builder: j() builds the message.
package com.google.protobuf;

public abstract class n_2 {
    public abstract Object j();
}
