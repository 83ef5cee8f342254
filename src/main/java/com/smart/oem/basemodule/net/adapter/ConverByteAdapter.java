package com.smart.oem.basemodule.net.adapter;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for byte fields: null and "" read as (byte) 0, a number in a string ("12") as that number.
 */
public class ConverByteAdapter extends TypeAdapter<Byte> {

    @Override
    public void write(JsonWriter out, Byte value) throws IOException {
        out.value(value == null ? 0 : value.intValue());
    }

    @Override
    public Byte read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return (byte) 0;
        }
        String text = in.nextString().trim();
        if (text.isEmpty()) {
            return (byte) 0;
        }
        try {
            return Byte.parseByte(text);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException("Not a byte: " + text, e);
        }
    }
}
