/*
 * Writes a Java Object[] as a JSON array with Jackson, choosing per element between a fixed
 * element serializer, a polymorphic type serializer, or a serializer looked up from the element's
 * runtime class. createContextual builds a configured copy through copyWith from property
 * annotations and format overrides. serialize decides whether a one-element array is written
 * without brackets, then hands the elements to serializeContents, which picks one of three loops.
 * Serializers found at runtime are cached in _dynamicSerializers; findAndAddDynamic and
 * findAndAddDynamicFromType replace that map when it grows, and it is the only field assigned
 * outside the constructors. Each loop wraps non-I/O failures with the failing element and its
 * index.
 */
package app.serializer;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import com.fasterxml.jackson.core.JsonGenerator;

import com.fasterxml.jackson.databind.annotation.JacksonStdImpl;
import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.ser.ContainerSerializer;
import com.fasterxml.jackson.databind.ser.impl.PropertySerializerMap;
import com.fasterxml.jackson.databind.ser.std.ArraySerializerBase;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

@JacksonStdImpl
public class ObjectArraySerializer extends ArraySerializerBase<Object[]> {
    /**
     * Declared type: narrowed to each element's runtime class when it has generic parameters, and
     * consulted in createContextual to fetch an element serializer up front.
     */
    public final JavaType _arrayType;
    public final boolean _staticTyping;
    /**
     * Cache of serializers keyed by runtime element class; the map is replaced rather than
     * mutated, so a copy made by the second constructor starts from the map held at copy time.
     */
    public PropertySerializerMap _dynamicSerializers;
    public JsonSerializer<Object> _elementSerializer;
    public final TypeSerializer _valueTypeSerializer;

    public ObjectArraySerializer(JavaType type, boolean staticTyping, TypeSerializer vts, JsonSerializer<Object> elementSerializer) {
        super(Object[].class);
        this._arrayType = type;
        this._staticTyping = staticTyping;
        this._valueTypeSerializer = vts;
        // Starts empty; entries are added lazily the first time each element class is met.
        this._dynamicSerializers = PropertySerializerMap.emptyForProperties();
        this._elementSerializer = elementSerializer;
    }

    @SuppressWarnings("unchecked")
    public ObjectArraySerializer(ObjectArraySerializer src, BeanProperty property, TypeSerializer vts, JsonSerializer<?> elementSerializer, Boolean unwrapSingle) {
        // The copy keeps the original's declared type, static-typing flag and dynamic cache, but
        // takes the new property, type serializer, element serializer and unwrap setting.
        super(src, property, unwrapSingle);
        this._arrayType = src._arrayType;

        this._valueTypeSerializer = vts;
        this._staticTyping = src._staticTyping;
        this._dynamicSerializers = src._dynamicSerializers;
        this._elementSerializer = ((JsonSerializer<Object>) elementSerializer);
    }

    @Override
    public JsonSerializer<?> _withResolved(BeanProperty property, Boolean unwrapSingle) {
        // Keeps the current element and type serializers and changes only the property and unwrap
        // setting.
        return new ObjectArraySerializer(this, property, this._valueTypeSerializer, this._elementSerializer, unwrapSingle);
    }

    public ObjectArraySerializer copyWith(BeanProperty property, TypeSerializer vts, JsonSerializer<?> elementSerializer, Boolean unwrapSingle) {
        // Returns this instance when nothing changed, so contextualizing does not allocate a new
        // serializer; all four values are compared by reference.
        if ((this._property == property) && (this._elementSerializer == elementSerializer) && (this._valueTypeSerializer == vts) && (this._unwrapSingle == unwrapSingle)) {
            return this;
        }
        return new ObjectArraySerializer(this, property, vts, elementSerializer, unwrapSingle);
    }

    @Override
    public final void serialize(Object[] value, JsonGenerator jg, SerializerProvider provider) throws IOException {
        int len = value.length;
        // Unwrapping needs exactly one element and either an explicit TRUE override, or no
        // override together with the provider's WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED feature; an
        // explicit FALSE keeps the brackets. Example: {"x"} with the feature on and no override is
        // written as "x", not ["x"].
        if ((len == 1) && (((this._unwrapSingle == null) && (provider.isEnabled(SerializationFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED))) || (this._unwrapSingle == Boolean.TRUE))) {
            serializeContents(value, jg, provider);
            return;
        }
        // Passing len tells the generator the array size in advance.
        jg.writeStartArray(len);
        serializeContents(value, jg, provider);
        jg.writeEndArray();
    }

    @Override
    public void serializeContents(Object[] value, JsonGenerator jg, SerializerProvider provider) throws IOException {
        int len = value.length;
        // An empty array writes nothing between the brackets that serialize emits.
        if (len == 0) {
            return;
        }
        // A fixed element serializer takes precedence even when a type serializer is also set;
        // serializeContentsUsing then applies both.
        if (this._elementSerializer != null) {
            serializeContentsUsing(value, jg, provider, this._elementSerializer);
            return;
        }
        if (this._valueTypeSerializer != null) {
            serializeTypedContents(value, jg, provider);
            return;
        }
        int i = 0;
        Object elem = null;
        try {
            PropertySerializerMap serializers = this._dynamicSerializers;
            for (; i < len; i++) {
                elem = value[i];
                // Null elements go through the provider's null serializer and need no lookup.
                if (elem == null) {
                    provider.defaultSerializeNull(jg);
                } else {
                    Class<?> cc = elem.getClass();
                    // A cache hit returns the serializer for this exact runtime class; on a miss,
                    // one is resolved and stored.
                    JsonSerializer<Object> serializer = serializers.serializerFor(cc);

                    if (serializer == null) {
                        // When the declared type has generic parameters, it is narrowed to the
                        // runtime class so those parameters survive the lookup; otherwise the bare
                        // class is enough.
                        if (this._arrayType.hasGenericTypes()) {
                            JavaType type = provider.constructSpecializedType(this._arrayType, cc);
                            serializer = findAndAddDynamicFromType(serializers, type, provider);
                        } else {
                            serializer = findAndAddDynamic(serializers, cc, provider);
                        }
                    }
                    serializer.serialize(elem, jg, provider);
                }
            }
        } catch (IOException ioe) {
            // I/O errors pass through unchanged; only other exceptions are unwrapped and re-thrown
            // below.
            throw ioe;
        } catch (Exception e) {
            // Report the underlying failure rather than the reflection wrapper
            Throwable cause = e;
            while (cause instanceof InvocationTargetException && cause.getCause() != null) {
                cause = cause.getCause();
            }
            // Errors such as OutOfMemoryError are rethrown as they are, not wrapped.
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            // The path entry carries the failing element and the index reached; a failure on the
            // third element reports index 2.
            throw JsonMappingException.wrapWithPath(cause, elem, i);
        }
    }

    public void serializeContentsUsing(Object[] value, JsonGenerator jg, SerializerProvider provider, JsonSerializer<Object> ser) throws IOException {
        int len = value.length;
        TypeSerializer typeSer = this._valueTypeSerializer;
        int i = 0;
        Object elem = null;
        try {
            for (; i < len; i++) {
                elem = value[i];
                if (elem == null) {
                    provider.defaultSerializeNull(jg);
                } else if (typeSer == null) {
                    ser.serialize(elem, jg, provider);
                } else {
                    // With a type serializer, each element's value is written together with its
                    // type information.
                    ser.serializeWithType(elem, jg, provider, typeSer);
                }
            }
        } catch (IOException ioe) {
            throw ioe;
        } catch (Exception e) {
            Throwable cause = e;
            while (cause instanceof InvocationTargetException && cause.getCause() != null) {
                cause = cause.getCause();
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw JsonMappingException.wrapWithPath(cause, elem, i);
        }
    }

    public void serializeTypedContents(Object[] value, JsonGenerator jg, SerializerProvider provider) throws IOException {
        int len = value.length;
        TypeSerializer typeSer = this._valueTypeSerializer;

        int i = 0;
        Object elem = null;
        try {
            PropertySerializerMap serializers = this._dynamicSerializers;
            for (; i < len; i++) {
                elem = value[i];
                if (elem == null) {
                    provider.defaultSerializeNull(jg);
                } else {
                    Class<?> cc = elem.getClass();
                    JsonSerializer<Object> serializer = serializers.serializerFor(cc);
                    if (serializer == null) {
                        // Unlike serializeContents, this loop never narrows the declared generic
                        // type; it looks up serializers by runtime class only.
                        serializer = findAndAddDynamic(serializers, cc, provider);
                    }
                    serializer.serializeWithType(elem, jg, provider, typeSer);
                }
            }
        } catch (IOException ioe) {
            throw ioe;
        } catch (Exception e) {
            Throwable cause = e;
            while (cause instanceof InvocationTargetException && cause.getCause() != null) {
                cause = cause.getCause();
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw JsonMappingException.wrapWithPath(cause, elem, i);
        }
    }

    @Override
    public boolean isEmpty(SerializerProvider prov, Object[] value) {
        // Null and zero-length arrays both count as empty for inclusion checks.
        return (value == null) || (value.length == 0);
    }

    @Override
    public JavaType getContentType() {
        return this._arrayType;
    }

    @Override
    public JsonSerializer<?> getContentSerializer() {
        return this._elementSerializer;
    }

    @Override
    public boolean hasSingleElement(Object[] value) {
        // Reads value.length directly, so value must be non-null.
        return value.length == 1;
    }

    @Override
    public ContainerSerializer<?> _withValueTypeSerializer(TypeSerializer vts) {
        // Built through the first constructor, so the copy has no property or unwrap setting and
        // starts with an empty dynamic cache.
        return new ObjectArraySerializer(this._arrayType, this._staticTyping, vts, this._elementSerializer);
    }

    @Override
    public JsonSerializer<?> createContextual(SerializerProvider provider, BeanProperty property) throws JsonMappingException {
        TypeSerializer typeSer = this._valueTypeSerializer;
        if (typeSer != null) {
            // The type serializer is rebound to this property so that property-level type settings
            // apply.
            typeSer = typeSer.forProperty(property);
        }
        JsonSerializer<?> ser = null;
        Boolean unwrapSingle = null;

        if (property != null) {
            AnnotatedMember m = property.getMember();
            AnnotationIntrospector intr = provider.getAnnotationIntrospector();
            if (m != null) {
                // A content serializer named by an annotation on the property overrides the one
                // this instance holds.
                Object serDef = intr.findContentSerializer(m);
                if (serDef != null) {
                    ser = provider.serializerInstance(m, serDef);
                }
            }
        }

        JsonFormat.Value format = findFormatOverrides(provider, property, handledType());

        if (format != null) {
            // Stays null unless the format sets the feature one way or the other; serialize treats
            // null as deferring to the provider's feature.
            unwrapSingle = format.getFeature(JsonFormat.Feature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED);
        }
        JsonSerializer<?> elementSer = ser == null ? this._elementSerializer : ser;

        elementSer = findContextualConvertingSerializer(provider, property, elementSer);
        if (elementSer == null) {
            if ((this._arrayType != null) && (this._staticTyping) && (!this._arrayType.isFinal())) {
                elementSer = provider.findValueSerializer(this._arrayType, property);
            }
        } else {
            // A serializer that was found gets its own contextualization for this property.
            elementSer = provider.handleSecondaryContextualization(elementSer, property);
        }

        return copyWith(property, typeSer, elementSer, unwrapSingle);
    }

    public final JsonSerializer<Object> findAndAddDynamic(PropertySerializerMap map, Class<?> type, SerializerProvider provider) throws JsonMappingException {
        PropertySerializerMap.SerializerAndMapResult result = map.findAndAddSecondarySerializer(type, provider, this._property);

        // findAndAddSecondarySerializer returns a new map when it adds an entry; storing that map
        // lets later calls hit the cache.
        if (map != result.map) {
            this._dynamicSerializers = result.map;
        }
        return result.serializer;
    }

    public final JsonSerializer<Object> findAndAddDynamicFromType(PropertySerializerMap map, JavaType type, SerializerProvider provider) throws JsonMappingException {
        PropertySerializerMap.SerializerAndMapResult result = map.findAndAddSecondarySerializer(type, provider, this._property);

        if (map != result.map) {
            this._dynamicSerializers = result.map;
        }
        return result.serializer;
    }
}
