// Stand-in for the protobuf lite message builder: build() makes the message.
package com.google.protobuf;

public abstract class MessageBuilder {
    public abstract Object build();
}
