/*
 * Reads a table with a weight int and two strings from a buffer. It finds the root through the
 * relative offset at the buffer's position, then reads each field through its vtable entry.
 */
package com.smart.socket.message;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class Label extends Table {
  public static Label getRootAsLabel(ByteBuffer _bb) {
    return attach(_bb, new Label());
  }

  public static Label attach(ByteBuffer _bb, Label obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return (obj.wrapAt(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public Label wrapAt(int offset, ByteBuffer bb) {
    reset(offset, bb);
    return this;
  }

  public void reset(int position, ByteBuffer bb) {
    __reset(position, bb);
  }

  public int getWeight() {
    // Vtable entries 4, 6 and 8 map to slots 0, 1 and 2. Entry 0 means absent, which gives weight
    // 0.
    final int offset = __offset(4);
    return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
  }

  public String getText() {
    // __string follows the stored offset to a length-prefixed UTF-8 string. An absent text gives
    // null.
    final int offset = __offset(6);
    return offset != 0 ? __string(offset + bb_pos) : null;
  }

  public String getLocale() {
    final int offset = __offset(8);
    return offset != 0 ? __string(offset + bb_pos) : null;
  }
}
