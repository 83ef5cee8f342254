package com.smart.socket.message;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Type 4000: the stream's current rotation, frame rate, bitrate and size. Field ids follow the getters' order.
 */
@SuppressWarnings("unused")
public final class VideoParamsMessage extends Table {
  public static VideoParamsMessage getRootAsVideoParamsMessage(ByteBuffer _bb) {
    return attach(_bb, new VideoParamsMessage());
  }

  public static VideoParamsMessage attach(ByteBuffer _bb, VideoParamsMessage obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return (obj.wrapAt(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public VideoParamsMessage wrapAt(int offset, ByteBuffer bb) {
    reset(offset, bb);
    return this;
  }

  public void reset(int position, ByteBuffer bb) {
    __reset(position, bb);
  }

  public int getRotation() {
    final int offset = __offset(4);
    return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
  }

  public int getFps() {
    final int offset = __offset(6);
    return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
  }

  public int getBitrate() {
    final int offset = __offset(8);
    return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
  }

  public int getWidth() {
    final int offset = __offset(10);
    return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
  }

  public int getHeight() {
    final int offset = __offset(12);
    return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
  }

  public static int createVideoParamsMessage(FlatBufferBuilder builder,
      int rotation,
      int fps,
      int bitrate,
      int width,
      int height) {
    builder.startTable(5);
    addHeight(builder, height);
    addWidth(builder, width);
    addBitrate(builder, bitrate);
    addFps(builder, fps);
    addRotation(builder, rotation);
    return endVideoParamsMessage(builder);
  }

  public static void addRotation(FlatBufferBuilder builder, int rotation) { builder.addInt(0, rotation, 0); }
  public static void addFps(FlatBufferBuilder builder, int fps) { builder.addInt(1, fps, 0); }
  public static void addBitrate(FlatBufferBuilder builder, int bitrate) { builder.addInt(2, bitrate, 0); }
  public static void addWidth(FlatBufferBuilder builder, int width) { builder.addInt(3, width, 0); }
  public static void addHeight(FlatBufferBuilder builder, int height) { builder.addInt(4, height, 0); }
  public static int endVideoParamsMessage(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
