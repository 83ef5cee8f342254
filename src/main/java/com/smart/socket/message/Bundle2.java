/*
 * Builds a table that has two child offsets and a long version. createBundle adds the fields in
 * size order, then endBundle closes the table and returns its offset.
 */
package com.smart.socket.message;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class Bundle2 extends Table {
  public static int createBundle(FlatBufferBuilder builder,
      int rootOffset,
      int itemsOffset,
      long version) {
    // Both child offsets must come from objects finished before this call, because the builder
    // rejects nested construction.
    builder.startTable(3);
    // The 8-byte long goes first and the 4-byte offsets follow, which keeps alignment padding low.
    // A version of 0 is skipped as the default.
    addVersion(builder, version);
    addItems(builder, itemsOffset);
    addRoot(builder, rootOffset);
    return endBundle(builder);
  }

  public static void addRoot(FlatBufferBuilder builder, int rootOffset) { builder.addOffset(0, rootOffset, 0); }
  public static void addItems(FlatBufferBuilder builder, int itemsOffset) { builder.addOffset(1, itemsOffset, 0); }
  public static void addVersion(FlatBufferBuilder builder, long version) { builder.addLong(2, version, 0L); }
  public static int endBundle(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
