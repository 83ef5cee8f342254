package com.smart.socket.message;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Type 4006: the cloud side asks for (state) an audio input of a type and sample rate. Field ids follow the getters' order.
 */
@SuppressWarnings("unused")
public final class AudioInfoMessage extends Table {
  public static AudioInfoMessage getRootAsAudioInfoMessage(ByteBuffer _bb) {
    return attach(_bb, new AudioInfoMessage());
  }

  public static AudioInfoMessage attach(ByteBuffer _bb, AudioInfoMessage obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return (obj.wrapAt(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public AudioInfoMessage wrapAt(int offset, ByteBuffer bb) {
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

  public int getSampleRate() {
    final int offset = __offset(8);
    return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
  }

  public static int createAudioInfoMessage(FlatBufferBuilder builder,
      int type,
      int state,
      int sampleRate) {
    builder.startTable(3);
    addSampleRate(builder, sampleRate);
    addState(builder, state);
    addType(builder, type);
    return endAudioInfoMessage(builder);
  }

  public static void addType(FlatBufferBuilder builder, int type) { builder.addInt(0, type, 0); }
  public static void addState(FlatBufferBuilder builder, int state) { builder.addInt(1, state, 0); }
  public static void addSampleRate(FlatBufferBuilder builder, int sampleRate) { builder.addInt(2, sampleRate, 0); }
  public static int endAudioInfoMessage(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
