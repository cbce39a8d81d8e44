package app.serializer;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.std.ArraySerializerBase;

/**
 * Base of ObjectArraySerializer: Jackson 2's ArraySerializerBase under the member names the
 * subclass uses.
 */
public abstract class ContainerSerializer<T> extends ArraySerializerBase<T> {
    protected ContainerSerializer(Class<T> cls) {
        super(cls);
    }

    protected ContainerSerializer(ContainerSerializer<?> src, BeanProperty property, Boolean unwrapSingle) {
        super(src, property, unwrapSingle);
    }

    public abstract JsonSerializer<?> withResolved(BeanProperty property, Boolean unwrapSingle);

    @Override
    public JsonSerializer<?> _withResolved(BeanProperty property, Boolean unwrapSingle) {
        return withResolved(property, unwrapSingle);
    }

    @Override
    public abstract ContainerSerializer<?> withValueTypeSerializer(TypeSerializer vts);

    @Override
    protected ContainerSerializer<?> _withValueTypeSerializer(TypeSerializer vts) {
        return withValueTypeSerializer(vts);
    }

    protected JsonSerializer<?> findContextualValueSerializer(SerializerProvider provider, BeanProperty property, JsonSerializer<?> existing) throws JsonMappingException {
        return findContextualConvertingSerializer(provider, property, existing);
    }
}
