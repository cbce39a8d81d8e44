/*
 * Writes any value as a JSON string built from toString(); for polymorphic output it wraps that
 * string in the type serializer's scalar prefix and suffix.
 */
package app.serializer;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonGenerator;

import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.std.StdScalarSerializer;

public class ToStringSerializer<T> extends StdScalarSerializer<T> {
    public ToStringSerializer(Class<?> cls) {
        // The boolean selects the base constructor that accepts an untyped Class.
        super(cls, false);
    }

    @Override
    public void serialize(T value, JsonGenerator jg, SerializerProvider provider) throws IOException {
        jg.writeString(value.toString());
    }

    @Override
    public void serializeWithType(T value, JsonGenerator jg, SerializerProvider provider, TypeSerializer typeSer) throws IOException {
        // The prefix, value and suffix must be written in this order so the type wrapper encloses
        // the string.
        typeSer.writeTypePrefixForScalar(value, jg);
        serialize(value, jg, provider);
        typeSer.writeTypeSuffixForScalar(value, jg);
    }
}
