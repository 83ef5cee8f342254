/*
 * Wraps a received buffer as a table reader. It locates the table from the root offset and offers
 * only positioning, with no field getters.
 */
package com.smart.socket.message;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings("unused")
public final class Token extends Table {
  public static Token getRootAsToken(ByteBuffer _bb) {
    return attach(_bb, new Token());
  }

  public static Token attach(ByteBuffer _bb, Token obj) {
    // The byte order of the caller's buffer is set to little-endian. The relative root offset is
    // then added to the position to give the table start.
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return (obj.wrapAt(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public Token wrapAt(int offset, ByteBuffer bb) {
    reset(offset, bb);
    return this;
  }

  public void reset(int position, ByteBuffer bb) {
    __reset(position, bb);
  }
}
