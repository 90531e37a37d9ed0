package com.vellaria.cleaner.booster.util.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lenient boolean: null, unreadable input and unexpected tokens all read as true. write emits the
 * value's text, and null as "true".
 */
public class BooleanAdapter extends TypeAdapter {

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        try {
            out.value( value == null ? Boolean.TRUE.toString() : value.toString() );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Boolean read(JsonReader in)  {
        try {
            if(in.peek() == JsonToken.NULL) {
                in.nextNull();
                return Boolean.TRUE;
            } else if(in.peek() == JsonToken.BOOLEAN) {
                return in.nextBoolean();
            } else if(in.peek() == JsonToken.STRING) {
                String str = in.nextString();

                try {
                    // Any string other than "true", ignoring case, yields false.
                    return Boolean.parseBoolean(str);
                } catch(Exception ex) {
                    return Boolean.TRUE;
                }
            }
        } catch(Exception e) {
            return Boolean.TRUE;
        }

        // Number, array and object tokens are left unconsumed and read as true.
        return Boolean.TRUE;
    }
}
