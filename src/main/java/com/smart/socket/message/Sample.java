/*
 * Writes a five-slot table of two ints, two child offsets and a long stamp. createSample adds the
 * fields largest first and endSample returns the table offset for a parent or root.
 */
package com.smart.socket.message;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class Sample extends Table {
  public static int createSample(FlatBufferBuilder builder,
      int count,
      int labelOffset,
      int reading,
      int noteOffset,
      long stamp) {
    // labelOffset and noteOffset must refer to objects finished before this call opens the table.
    builder.startTable(5);
    // The long comes first, then the 4-byte offsets and ints from the highest slot down to slot 0.
    addStamp(builder, stamp);
    addNote(builder, noteOffset);
    addReading(builder, reading);
    addLabel(builder, labelOffset);
    addCount(builder, count);
    return endSample(builder);
  }
  /**
   * A count of 0 matches the default and is not stored unless the builder forces defaults.
   */
  public static void addCount(FlatBufferBuilder builder, int count) { builder.addInt(0, count, 0); }
  public static void addLabel(FlatBufferBuilder builder, int labelOffset) { builder.addOffset(1, labelOffset, 0); }
  public static void addReading(FlatBufferBuilder builder, int reading) { builder.addInt(2, reading, 0); }
  public static void addNote(FlatBufferBuilder builder, int noteOffset) { builder.addOffset(3, noteOffset, 0); }
  public static void addStamp(FlatBufferBuilder builder, long stamp) { builder.addLong(4, stamp, 0L); }
  public static int endSample(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
