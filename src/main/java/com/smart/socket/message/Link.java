/*
 * Writes a table of two child offsets and a long weight. createLink adds the fields largest first,
 * and endLink returns the finished offset.
 */
package com.smart.socket.message;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class Link extends Table {
  public static int createLink(FlatBufferBuilder builder,
      int targetOffset,
      int sourceOffset,
      long weight) {
    // Target and source must be finished before this opens the table, since nested building is
    // refused.
    builder.startTable(3);
    addWeight(builder, weight);
    // An offset of 0 matches the default and is left out, so that slot reads as absent.
    addSource(builder, sourceOffset);
    addTarget(builder, targetOffset);
    return endLink(builder);
  }

  public static void addTarget(FlatBufferBuilder builder, int targetOffset) { builder.addOffset(0, targetOffset, 0); }
  public static void addSource(FlatBufferBuilder builder, int sourceOffset) { builder.addOffset(1, sourceOffset, 0); }
  public static void addWeight(FlatBufferBuilder builder, long weight) { builder.addLong(2, weight, 0L); }
  public static int endLink(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
