/*
 * Writes a table of a level byte, an active flag, a message offset and a long code. createStatus
 * adds the fields largest first and endStatus returns the table offset.
 */
package com.smart.socket.message;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class Status extends Table {
  public static int createStatus(FlatBufferBuilder builder,
      byte level,
      boolean active,
      int messageOffset,
      long code) {
    // messageOffset must point to a string finished before startTable.
    builder.startTable(4);
    addCode(builder, code);
    addMessage(builder, messageOffset);
    // The flag's default is true, so active = true is not written and only false is stored, unless
    // the builder forces defaults.
    addActive(builder, active);
    addLevel(builder, level);
    return endStatus(builder);
  }

  /**
   * A level of 0 is the default and is omitted.
   */
  public static void addLevel(FlatBufferBuilder builder, byte level) { builder.addByte(0, level, 0); }
  public static void addActive(FlatBufferBuilder builder, boolean active) { builder.addBoolean(1, active, true); }
  public static void addMessage(FlatBufferBuilder builder, int messageOffset) { builder.addOffset(2, messageOffset, 0); }
  public static void addCode(FlatBufferBuilder builder, long code) { builder.addLong(3, code, 0L); }
  public static int endStatus(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
