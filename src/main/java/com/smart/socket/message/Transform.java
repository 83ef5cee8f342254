/*
 * Writes a ten-slot table through FlatBufferBuilder: eight floats for scale, rotation and offset,
 * a parent offset and a long version. createTransform adds every field and endTransform closes the
 * table and returns its offset.
 */
package com.smart.socket.message;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class Transform extends Table {
  public static int createTransform(FlatBufferBuilder builder,
      float scaleX,
      float scaleY,
      float scaleZ,
      float rotationX,
      float rotationY,
      float rotationZ,
      float offsetX,
      float offsetY,
      int parentOffset,
      long version) {
    // parentOffset must come from a table already finished, because the builder rejects starting
    // one table inside another.
    builder.startTable(10);
    // The 8-byte long goes first and the 4-byte parent offset and floats follow, from slot 9 down
    // to slot 0. This keeps alignment padding low.
    addVersion(builder, version);
    addParent(builder, parentOffset);
    addOffsetY(builder, offsetY);
    addOffsetX(builder, offsetX);
    addRotationZ(builder, rotationZ);
    addRotationY(builder, rotationY);
    addRotationX(builder, rotationX);
    addScaleZ(builder, scaleZ);
    addScaleY(builder, scaleY);
    // A scale of 0.0 equals the default and is not written. So unless the builder forces defaults,
    // a table built with scaleX = 0 stores nothing for that slot.
    addScaleX(builder, scaleX);
    return endTransform(builder);
  }

  public static void addScaleX(FlatBufferBuilder builder, float scaleX) { builder.addFloat(0, scaleX, 0.0); }
  public static void addScaleY(FlatBufferBuilder builder, float scaleY) { builder.addFloat(1, scaleY, 0.0); }
  public static void addScaleZ(FlatBufferBuilder builder, float scaleZ) { builder.addFloat(2, scaleZ, 0.0); }
  public static void addRotationX(FlatBufferBuilder builder, float rotationX) { builder.addFloat(3, rotationX, 0.0); }
  public static void addRotationY(FlatBufferBuilder builder, float rotationY) { builder.addFloat(4, rotationY, 0.0); }
  public static void addRotationZ(FlatBufferBuilder builder, float rotationZ) { builder.addFloat(5, rotationZ, 0.0); }
  public static void addOffsetX(FlatBufferBuilder builder, float offsetX) { builder.addFloat(6, offsetX, 0.0); }
  public static void addOffsetY(FlatBufferBuilder builder, float offsetY) { builder.addFloat(7, offsetY, 0.0); }
  /**
   * A parent offset of 0 leaves slot 8 absent.
   */
  public static void addParent(FlatBufferBuilder builder, int parentOffset) { builder.addOffset(8, parentOffset, 0); }
  public static void addVersion(FlatBufferBuilder builder, long version) { builder.addLong(9, version, 0L); }
  public static int endTransform(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
