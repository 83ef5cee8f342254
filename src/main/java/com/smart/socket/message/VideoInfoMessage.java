package com.smart.socket.message;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Type 4007: the cloud side asks for (state) a video input of a type and size. Field ids follow the getters' order.
 */
@SuppressWarnings("unused")
public final class VideoInfoMessage extends Table {
  public static VideoInfoMessage getRootAsVideoInfoMessage(ByteBuffer _bb) {
    return attach(_bb, new VideoInfoMessage());
  }

  public static VideoInfoMessage attach(ByteBuffer _bb, VideoInfoMessage obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return (obj.wrapAt(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public VideoInfoMessage wrapAt(int offset, ByteBuffer bb) {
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

  public int getWidth() {
    final int offset = __offset(8);
    return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
  }

  public int getHeight() {
    final int offset = __offset(10);
    return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
  }

  public static int createVideoInfoMessage(FlatBufferBuilder builder,
      int type,
      int state,
      int width,
      int height) {
    builder.startTable(4);
    addHeight(builder, height);
    addWidth(builder, width);
    addState(builder, state);
    addType(builder, type);
    return endVideoInfoMessage(builder);
  }

  public static void addType(FlatBufferBuilder builder, int type) { builder.addInt(0, type, 0); }
  public static void addState(FlatBufferBuilder builder, int state) { builder.addInt(1, state, 0); }
  public static void addWidth(FlatBufferBuilder builder, int width) { builder.addInt(2, width, 0); }
  public static void addHeight(FlatBufferBuilder builder, int height) { builder.addInt(3, height, 0); }
  public static int endVideoInfoMessage(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
