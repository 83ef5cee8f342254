/*
 * Wraps a received buffer as a table reader. It finds the table from the root offset and exposes
 * only positioning, no field getters.
 */
package com.smart.socket.message;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class Frame extends Table {
  public static Frame getRootAsFrame(ByteBuffer _bb) {
    return attach(_bb, new Frame());
  }

  public static Frame attach(ByteBuffer _bb, Frame obj) {
    // This sets the shared buffer to little-endian, then adds the relative root offset at the
    // current position to it to get the table's absolute start.
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return (obj.wrapAt(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public Frame wrapAt(int offset, ByteBuffer bb) {
    reset(offset, bb);
    return this;
  }

  public void reset(int position, ByteBuffer bb) {
    __reset(position, bb);
  }
}
