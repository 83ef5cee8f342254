/*
 * Reads and writes a four-slot table. The read side finds the table from the root offset at the
 * buffer's position and resolves the title and description strings through the vtable. createNamed
 * writes all four fields and endNamed returns the table offset. Slots 2 and 3 are written but have
 * no getter here.
 */
package com.smart.socket.message;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class Named extends Table {
  public static Named getRootAsNamed(ByteBuffer _bb) {
    return attach(_bb, new Named());
  }

  public static Named attach(ByteBuffer _bb, Named obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // The root offset is relative to the buffer's position. Position 0 holding 20 puts the table
    // at 20. This also sets the caller's buffer to little-endian.
    return (obj.wrapAt(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public Named wrapAt(int offset, ByteBuffer bb) {
    reset(offset, bb);
    return this;
  }

  public void reset(int position, ByteBuffer bb) {
    __reset(position, bb);
  }

  public String getTitle() {
    final int offset = __offset(4);
    // Vtable entry 4 is slot 0. If the title was never written, this returns null rather than
    // throwing.
    return offset != 0 ? __string(offset + bb_pos) : null;
  }

  public String getDescription() {
    final int offset = __offset(6);
    return offset != 0 ? __string(offset + bb_pos) : null;
  }

  public static int createNamed(FlatBufferBuilder builder, int titleOffset, int descriptionOffset, int extraOffset, long stamp) {
    // The three offsets must be finished before startTable. The long stamp is added first for
    // alignment, and the offsets follow in reverse slot order.
    builder.startTable(4);
    addStamp(builder, stamp);
    addExtra(builder, extraOffset);
    addDescription(builder, descriptionOffset);
    addTitle(builder, titleOffset);
    return endNamed(builder);
  }

  /**
   * Passing 0 matches the default, so the title is not written and getTitle returns null.
   */
  public static void addTitle(FlatBufferBuilder builder, int titleOffset) { builder.addOffset(0, titleOffset, 0); }
  public static void addDescription(FlatBufferBuilder builder, int descriptionOffset) { builder.addOffset(1, descriptionOffset, 0); }
  public static void addExtra(FlatBufferBuilder builder, int extraOffset) { builder.addOffset(2, extraOffset, 0); }
  /**
   * A stamp of 0 is skipped unless the builder forces defaults.
   */
  public static void addStamp(FlatBufferBuilder builder, long stamp) { builder.addLong(3, stamp, 0L); }
  public static int endNamed(FlatBufferBuilder builder) {
    final int end = builder.endTable();
    return end;
  }
}
