/*
 * Writes a table of three int coordinates through FlatBufferBuilder. createPoint3 adds z, y and x,
 * then endPoint3 closes the table and returns its offset.
 */
package com.smart.socket.message;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class Point3 extends Table {
  public static int createPoint3(FlatBufferBuilder builder,
      int x,
      int y,
      int z) {
    builder.startTable(3);
    // Any coordinate equal to 0 is skipped as the default. A point at the origin therefore stores
    // no fields, only its vtable.
    addZ(builder, z);
    addY(builder, y);
    addX(builder, x);
    return endPoint3(builder);
  }

  public static void addX(FlatBufferBuilder builder, int x) { builder.addInt(0, x, 0); }
  public static void addY(FlatBufferBuilder builder, int y) { builder.addInt(1, y, 0); }
  public static void addZ(FlatBufferBuilder builder, int z) { builder.addInt(2, z, 0); }
  public static int endPoint3(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
