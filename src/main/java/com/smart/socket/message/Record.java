/*
 * Reads and writes a six-slot table. getRootAsRecord or attach finds the table from the root
 * offset at the buffer's position, and the getters read the title, tag, count and rank through
 * vtable entries. createRecord writes all six slots and endRecord returns the offset. Every field
 * is optional: a missing string reads as null and a missing int as 0.
 */
package com.smart.socket.message;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class Record extends Table {
  public static Record getRootAsRecord(ByteBuffer _bb) {
    return attach(_bb, new Record());
  }

  public static Record attach(ByteBuffer _bb, Record obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // The buffer is switched to little-endian in place. If the position is 4 and the int there is
    // 28, the table begins at 32.
    return (obj.wrapAt(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public Record wrapAt(int offset, ByteBuffer bb) {
    reset(offset, bb);
    return this;
  }

  public void reset(int position, ByteBuffer bb) {
    __reset(position, bb);
  }

  public String getTitle() {
    final int offset = __offset(4);
    // Vtable entry 4 is slot 0. __offset returns 0 when the title slot was not written.
    return offset != 0 ? __string(offset + bb_pos) : null;
  }

  public String getTag() {
    final int offset = __offset(6);
    return offset != 0 ? __string(offset + bb_pos) : null;
  }

  public int getCount() {
    final int offset = __offset(8);
    // Vtable entry 8 is slot 2, the count that addCount writes. An absent count, for example one
    // written as 0, comes back as 0.
    return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
  }

  public int getRank() {
    final int offset = __offset(10);
    // Vtable entry 10 is slot 3, matching addRank.
    return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
  }

  public static int createRecord(FlatBufferBuilder builder,
      int titleOffset,
      int tagOffset,
      int count,
      int rank,
      int nameOffset,
      long stamp) {
    // The table has six slots. The title, tag and name strings must be created before this call,
    // since the builder forbids nesting.
    builder.startTable(6);
    // The long stamp goes first, then the 4-byte offsets and ints, in reverse slot order.
    addStamp(builder, stamp);
    addName(builder, nameOffset);
    addRank(builder, rank);
    addCount(builder, count);
    addTag(builder, tagOffset);
    addTitle(builder, titleOffset);
    return endRecord(builder);
  }

  public static void addTitle(FlatBufferBuilder builder, int titleOffset) { builder.addOffset(0, titleOffset, 0); }
  public static void addTag(FlatBufferBuilder builder, int tagOffset) { builder.addOffset(1, tagOffset, 0); }
  public static void addCount(FlatBufferBuilder builder, int count) { builder.addInt(2, count, 0); }
  public static void addRank(FlatBufferBuilder builder, int rank) { builder.addInt(3, rank, 0); }
  /**
   * Slot 4 holds the name offset. An offset of 0 leaves it out.
   */
  public static void addName(FlatBufferBuilder builder, int nameOffset) { builder.addOffset(4, nameOffset, 0); }
  public static void addStamp(FlatBufferBuilder builder, long stamp) { builder.addLong(5, stamp, 0L); }
  public static int endRecord(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
