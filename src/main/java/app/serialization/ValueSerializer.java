package app.serialization;

import app.serialization.descriptor.ValueDescriptor;
import app.serialization.encoding.ValueDecoder;
import app.serialization.encoding.ValueEncoder;

/**
 * Reads and writes values through a decoder or encoder, shaped by getDescriptor.
 */
public interface ValueSerializer {
    ValueDescriptor getDescriptor();

    Object deserialize(ValueDecoder decoder);

    void serialize(ValueEncoder encoder, Object value);
}
