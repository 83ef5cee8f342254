package com.smart.socket.message;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Type 4005: an input device (type) switched on or off (state). Field ids follow the getters' order.
 */
@SuppressWarnings("unused")
public final class InputStateMessage extends Table {
  public static InputStateMessage getRootAsInputStateMessage(ByteBuffer _bb) {
    return attach(_bb, new InputStateMessage());
  }

  public static InputStateMessage attach(ByteBuffer _bb, InputStateMessage obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return (obj.wrapAt(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public InputStateMessage wrapAt(int offset, ByteBuffer bb) {
    reset(offset, bb);
    return this;
  }

  public void reset(int position, ByteBuffer bb) {
    __reset(position, bb);
  }

  public int getType() {
    final int offset = __offset(4);
    return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
  }

  public int getState() {
    final int offset = __offset(6);
    return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
  }

  public static int createInputStateMessage(FlatBufferBuilder builder,
      int type,
      int state) {
    builder.startTable(2);
    addState(builder, state);
    addType(builder, type);
    return endInputStateMessage(builder);
  }

  public static void addType(FlatBufferBuilder builder, int type) { builder.addInt(0, type, 0); }
  public static void addState(FlatBufferBuilder builder, int state) { builder.addInt(1, state, 0); }
  public static int endInputStateMessage(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
