package com.smart.socket.message;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Type 4001: a notification text from the cloud side. Field ids follow the getters' order.
 */
@SuppressWarnings("unused")
public final class NotifyMessage extends Table {
  public static NotifyMessage getRootAsNotifyMessage(ByteBuffer _bb) {
    return attach(_bb, new NotifyMessage());
  }

  public static NotifyMessage attach(ByteBuffer _bb, NotifyMessage obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return (obj.wrapAt(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public NotifyMessage wrapAt(int offset, ByteBuffer bb) {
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

  public static int createNotifyMessage(FlatBufferBuilder builder,
      int contentOffset) {
    // Strings must be built before startTable.
    builder.startTable(1);
    addContent(builder, contentOffset);
    return endNotifyMessage(builder);
  }

  public static void addContent(FlatBufferBuilder builder, int contentOffset) { builder.addOffset(0, contentOffset, 0); }
  public static int endNotifyMessage(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
