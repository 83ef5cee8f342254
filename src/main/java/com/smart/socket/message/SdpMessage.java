package com.smart.socket.message;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Type 1005: the peer's session description. Field ids follow the getters' order.
 */
@SuppressWarnings("unused")
public final class SdpMessage extends Table {
  public static SdpMessage getRootAsSdpMessage(ByteBuffer _bb) {
    return attach(_bb, new SdpMessage());
  }

  public static SdpMessage attach(ByteBuffer _bb, SdpMessage obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return (obj.wrapAt(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public SdpMessage wrapAt(int offset, ByteBuffer bb) {
    reset(offset, bb);
    return this;
  }

  public void reset(int position, ByteBuffer bb) {
    __reset(position, bb);
  }

  public String getSdp() {
    final int offset = __offset(4);
    return offset != 0 ? __string(offset + bb_pos) : null;
  }

  public static int createSdpMessage(FlatBufferBuilder builder,
      int sdpOffset) {
    // Strings must be built before startTable.
    builder.startTable(1);
    addSdp(builder, sdpOffset);
    return endSdpMessage(builder);
  }

  public static void addSdp(FlatBufferBuilder builder, int sdpOffset) { builder.addOffset(0, sdpOffset, 0); }
  public static int endSdpMessage(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
