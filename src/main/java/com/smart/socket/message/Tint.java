/*
 * Writes a table of an int color and three floats through FlatBufferBuilder. createTint adds the
 * fields in reverse slot order and endTint returns the table offset.
 */
package com.smart.socket.message;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class Tint extends Table {
  public static int createTint(FlatBufferBuilder builder,
      int color,
      float red,
      float blue,
      float alpha) {
    builder.startTable(4);
    // Every field is 4 bytes, so the order has no effect on padding here. Each value equal to 0 is
    // skipped.
    addAlpha(builder, alpha);
    addBlue(builder, blue);
    addRed(builder, red);
    addColor(builder, color);
    return endTint(builder);
  }

  public static void addColor(FlatBufferBuilder builder, int color) { builder.addInt(0, color, 0); }
  /**
   * The default 0.0 is a double literal compared against the float value. A red of 0.0f is
   * therefore omitted.
   */
  public static void addRed(FlatBufferBuilder builder, float red) { builder.addFloat(1, red, 0.0); }
  public static void addBlue(FlatBufferBuilder builder, float blue) { builder.addFloat(2, blue, 0.0); }
  public static void addAlpha(FlatBufferBuilder builder, float alpha) { builder.addFloat(3, alpha, 0.0); }
  public static int endTint(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
