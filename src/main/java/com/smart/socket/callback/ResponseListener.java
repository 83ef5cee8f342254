package com.smart.socket.callback;

import com.google.flatbuffers.Table;

/**
 * Receives what arrives on the control channel. onMessage gets a binary frame's type code and its
 * table, already wrapped in the class of that type (SdpMessage for 1005 and so on); onTextMessage
 * gets a text frame's type code and the text after it; onError gets a code when the channel is
 * lost.
 */
public interface ResponseListener {

    void onError(int code);

    void onMessage(int type, Table table);

    void onTextMessage(int type, String text);
}
