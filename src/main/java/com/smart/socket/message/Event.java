/*
 * Reads and writes a table of id, name and timestamp. On the read side, getRootAsEvent or attach
 * finds the table in a received buffer and the getters resolve fields through its vtable. On the
 * write side, createEvent adds the fields to a FlatBufferBuilder and endEvent returns the finished
 * table offset.
 */
package com.smart.socket.message;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class Event extends Table {
  public static Event getRootAsEvent(ByteBuffer _bb) {
    return attach(_bb, new Event());
  }

  public static Event attach(ByteBuffer _bb, Event obj) {
    // Setting little-endian changes the byte order of the caller's buffer too, not just this
    // reader's view.
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // The int at the buffer's position is the root offset, counted from that position. If position
    // 8 holds 16, the table starts at 24.
    return (obj.wrapAt(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public Event wrapAt(int offset, ByteBuffer bb) {
    reset(offset, bb);
    return this;
  }

  public void reset(int position, ByteBuffer bb) {
    __reset(position, bb);
  }

  public long getId() {
    // Vtable entry 4 is slot 0. __offset returns 0 when the field was never written, so the
    // default 0L comes back.
    final int offset = __offset(4);
    return offset != 0 ? bb.getLong(offset + bb_pos) : 0L;
  }

  public String getName() {
    final int offset = __offset(6);
    // A missing name gives null, not an empty string.
    return offset != 0 ? __string(offset + bb_pos) : null;
  }

  public static int createEvent(FlatBufferBuilder builder,
      long id,
      int nameOffset,
      long timestamp) {
    // The two longs go in before the 4-byte name offset. nameOffset must point to a string created
    // before startTable.
    builder.startTable(3);
    addTimestamp(builder, timestamp);
    addId(builder, id);
    addName(builder, nameOffset);
    return endEvent(builder);
  }

  public static void addId(FlatBufferBuilder builder, long id) { builder.addLong(0, id, 0L); }
  public static void addName(FlatBufferBuilder builder, int nameOffset) { builder.addOffset(1, nameOffset, 0); }
  public static void addTimestamp(FlatBufferBuilder builder, long timestamp) { builder.addLong(2, timestamp, 0L); }
  public static int endEvent(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
