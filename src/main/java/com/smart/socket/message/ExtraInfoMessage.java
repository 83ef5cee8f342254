package com.smart.socket.message;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Type 2007: extra information from the cloud side, a content text and its key. Field ids follow the getters' order.
 */
@SuppressWarnings("unused")
public final class ExtraInfoMessage extends Table {
  public static ExtraInfoMessage getRootAsExtraInfoMessage(ByteBuffer _bb) {
    return attach(_bb, new ExtraInfoMessage());
  }

  public static ExtraInfoMessage attach(ByteBuffer _bb, ExtraInfoMessage obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return (obj.wrapAt(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public ExtraInfoMessage wrapAt(int offset, ByteBuffer bb) {
    reset(offset, bb);
    return this;
  }

  public void reset(int position, ByteBuffer bb) {
    __reset(position, bb);
  }

  public String getContent() {
    final int offset = __offset(4);
    return offset != 0 ? __string(offset + bb_pos) : null;
  }

  public String getMsg() {
    final int offset = __offset(6);
    return offset != 0 ? __string(offset + bb_pos) : null;
  }

  public static int createExtraInfoMessage(FlatBufferBuilder builder,
      int contentOffset,
      int msgOffset) {
    // Strings must be built before startTable.
    builder.startTable(2);
    addMsg(builder, msgOffset);
    addContent(builder, contentOffset);
    return endExtraInfoMessage(builder);
  }

  public static void addContent(FlatBufferBuilder builder, int contentOffset) { builder.addOffset(0, contentOffset, 0); }
  public static void addMsg(FlatBufferBuilder builder, int msgOffset) { builder.addOffset(1, msgOffset, 0); }
  public static int endExtraInfoMessage(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
