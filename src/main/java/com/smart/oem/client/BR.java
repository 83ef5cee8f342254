package com.smart.oem.client;

/**
 * DataBinding 使用 apt 生成文件
 * 在写完布局文件后，记得 make project 一下，即可生成 BR 文件。
 * 如果 Android Studio 报错，关掉 App ，BR 会自动生成
 */
public class BR {
    /**
     * Binding variable ids; viewModel's id 1 must not collide with _all's 0.
     */
    public static final int _all = 0;
    public static final int viewModel = 1;
}
