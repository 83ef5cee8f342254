/*
 * Writes a table that pairs a key offset with a value offset and a long index. createSlot adds
 * them in size order and endSlot returns the table offset.
 */
package com.smart.socket.message;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class Slot extends Table {
  public static int createSlot(FlatBufferBuilder builder,
      int keyOffset,
      int valueOffset,
      long index) {
    // The key and value objects must be built before this, since the builder does not allow nested
    // objects.
    builder.startTable(3);
    // An index of 0 is the default and is skipped, as is a key or value offset of 0.
    addIndex(builder, index);
    addValue(builder, valueOffset);
    addKey(builder, keyOffset);
    return endSlot(builder);
  }

  public static void addKey(FlatBufferBuilder builder, int keyOffset) { builder.addOffset(0, keyOffset, 0); }
  public static void addValue(FlatBufferBuilder builder, int valueOffset) { builder.addOffset(1, valueOffset, 0); }
  public static void addIndex(FlatBufferBuilder builder, long index) { builder.addLong(2, index, 0L); }
  public static int endSlot(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
