/*
 * Writes a table of a kind byte, a data vector, a meta offset and a long size. The data vector is
 * started with startDataVector and must be finished before createPayload, which adds the fields
 * largest first and closes the table with endPayload.
 */
package com.smart.socket.message;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class Payload extends Table {
  public static int createPayload(FlatBufferBuilder builder,
      byte kind,
      int dataOffset,
      int metaOffset,
      long size) {
    builder.startTable(4);
    // The long goes first, the two 4-byte offsets next and the single byte last, so padding stays
    // small.
    addSize(builder, size);
    addMeta(builder, metaOffset);
    addData(builder, dataOffset);
    // A kind of 0 equals the default and is not stored.
    addKind(builder, kind);
    return endPayload(builder);
  }

  public static void addKind(FlatBufferBuilder builder, byte kind) { builder.addByte(0, kind, 0); }
  public static void addData(FlatBufferBuilder builder, int dataOffset) { builder.addOffset(1, dataOffset, 0); }
  /**
   * This reserves numElems elements of 8 bytes each with 4-byte alignment. The vector has to be
   * ended, and its offset passed as dataOffset, before the table is started.
   */
  public static void startDataVector(FlatBufferBuilder builder, int numElems) { builder.startVector(8, numElems, 4); }
  public static void addMeta(FlatBufferBuilder builder, int metaOffset) { builder.addOffset(2, metaOffset, 0); }
  public static void addSize(FlatBufferBuilder builder, long size) { builder.addLong(3, size, 0L); }
  public static int endPayload(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
