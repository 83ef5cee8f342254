/*
 * Writes a three-slot table through a FlatBufferBuilder. createBounds opens it, adds the extra
 * offset and the three ints, and closes it with endBounds. The returned offset is what a parent
 * table or the buffer root refers to.
 */
package com.smart.socket.message;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class Bounds extends Table {
  public static int createBounds(FlatBufferBuilder builder,
      int left,
      int top,
      int right,
      int extraOffset) {
    // Whatever extraOffset points to must be finished before startTable, because the builder does
    // not allow one object to be built inside another.
    builder.startTable(4);
    // An offset of 0 equals the default, so it is not written and the field stays absent.
    addExtra(builder, extraOffset);
    addRight(builder, right);
    addTop(builder, top);
    addLeft(builder, left);
    return endBounds(builder);
  }

  /**
   * addInt skips a value equal to its default unless the builder forces defaults, so left = 0 is
   * not stored at all.
   */
  public static void addLeft(FlatBufferBuilder builder, int left) { builder.addInt(0, left, 0); }
  public static void addTop(FlatBufferBuilder builder, int top) { builder.addInt(1, top, 0); }
  public static void addRight(FlatBufferBuilder builder, int right) { builder.addInt(2, right, 0); }
  public static void addExtra(FlatBufferBuilder builder, int extraOffset) { builder.addOffset(3, extraOffset, 0); }
  public static int endBounds(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
