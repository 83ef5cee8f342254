package com.smart.socket.message;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Type 1008: one ICE candidate of the peer (mid, m-line index, candidate line). Field ids follow the getters' order.
 */
@SuppressWarnings("unused")
public final class CandidateMessage extends Table {
  public static CandidateMessage getRootAsCandidateMessage(ByteBuffer _bb) {
    return attach(_bb, new CandidateMessage());
  }

  public static CandidateMessage attach(ByteBuffer _bb, CandidateMessage obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return (obj.wrapAt(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public CandidateMessage wrapAt(int offset, ByteBuffer bb) {
    reset(offset, bb);
    return this;
  }

  public void reset(int position, ByteBuffer bb) {
    __reset(position, bb);
  }

  public String getMid() {
    final int offset = __offset(4);
    return offset != 0 ? __string(offset + bb_pos) : null;
  }

  public int getMLineIndex() {
    final int offset = __offset(6);
    return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
  }

  public String getCandidate() {
    final int offset = __offset(8);
    return offset != 0 ? __string(offset + bb_pos) : null;
  }

  public static int createCandidateMessage(FlatBufferBuilder builder,
      int midOffset,
      int mLineIndex,
      int candidateOffset) {
    // Strings must be built before startTable.
    builder.startTable(3);
    addCandidate(builder, candidateOffset);
    addMLineIndex(builder, mLineIndex);
    addMid(builder, midOffset);
    return endCandidateMessage(builder);
  }

  public static void addMid(FlatBufferBuilder builder, int midOffset) { builder.addOffset(0, midOffset, 0); }
  public static void addMLineIndex(FlatBufferBuilder builder, int mLineIndex) { builder.addInt(1, mLineIndex, 0); }
  public static void addCandidate(FlatBufferBuilder builder, int candidateOffset) { builder.addOffset(2, candidateOffset, 0); }
  public static int endCandidateMessage(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
