package com.smart.socket.message;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Type 2008: a notice with a code, a content text and its key. Field ids follow the getters' order.
 */
@SuppressWarnings("unused")
public final class NoticeMessage extends Table {
  public static NoticeMessage getRootAsNoticeMessage(ByteBuffer _bb) {
    return attach(_bb, new NoticeMessage());
  }

  public static NoticeMessage attach(ByteBuffer _bb, NoticeMessage obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return (obj.wrapAt(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public NoticeMessage wrapAt(int offset, ByteBuffer bb) {
    reset(offset, bb);
    return this;
  }

  public void reset(int position, ByteBuffer bb) {
    __reset(position, bb);
  }

  public int getCode() {
    final int offset = __offset(4);
    return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
  }

  public String getContent() {
    final int offset = __offset(6);
    return offset != 0 ? __string(offset + bb_pos) : null;
  }

  public String getMsg() {
    final int offset = __offset(8);
    return offset != 0 ? __string(offset + bb_pos) : null;
  }

  public static int createNoticeMessage(FlatBufferBuilder builder,
      int code,
      int contentOffset,
      int msgOffset) {
    // Strings must be built before startTable.
    builder.startTable(3);
    addMsg(builder, msgOffset);
    addContent(builder, contentOffset);
    addCode(builder, code);
    return endNoticeMessage(builder);
  }

  public static void addCode(FlatBufferBuilder builder, int code) { builder.addInt(0, code, 0); }
  public static void addContent(FlatBufferBuilder builder, int contentOffset) { builder.addOffset(1, contentOffset, 0); }
  public static void addMsg(FlatBufferBuilder builder, int msgOffset) { builder.addOffset(2, msgOffset, 0); }
  public static int endNoticeMessage(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
