/*
 * Declares an empty public class in the net package, with no members.
 */
package com.smart.oem.client.net;

public class NetConstant {}
