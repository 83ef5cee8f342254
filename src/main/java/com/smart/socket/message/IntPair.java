/*
 * Writes an 8-byte inline struct of two ints straight into the builder, with no vtable.
 */
package com.smart.socket.message;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Struct;

@SuppressWarnings("unused")
public final class IntPair extends Struct {
  public static int createIntPair(FlatBufferBuilder builder, int v0, int v1) {
    // Aligns to 4 bytes and reserves 8, so both ints sit next to each other without padding.
    builder.prep(4, 8);
    // The builder grows toward lower addresses, so v1 is written first to leave v0 at the lower
    // address.
    builder.putInt(v1);
    builder.putInt(v0);
    return builder.offset();
  }
}
