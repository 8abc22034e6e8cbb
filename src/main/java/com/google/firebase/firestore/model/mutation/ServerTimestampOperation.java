package com.google.firebase.firestore.model.mutation;

import com.google.firebase.Timestamp;
import com.google.firestore.v1.MapValue;
import com.google.firestore.v1.Value;

/**
 * Transform operation whose local view is a map marking a pending server timestamp. The remote
 * step hands back the transform result, and the base value is always null.
 */
public final class ServerTimestampOperation implements TransformOperation {
    public static final ServerTimestampOperation INSTANCE = new ServerTimestampOperation();

    // Builds a map value tagged as a pending server timestamp, holding the local write time and any previous value.
    @Override
    public final Value applyToLocalView(Timestamp localWriteTime, Value previousValue) {
        Value.Builder localWriteTimeMarkerBuilder = Value.newBuilder();
        localWriteTimeMarkerBuilder.copyOnWrite();
        Value.setStringValue((Value) localWriteTimeMarkerBuilder.instance, "server_timestamp");
        Value localWriteTimeMarkerValue = localWriteTimeMarkerBuilder.build();

        Value.Builder tsBuilder = Value.newBuilder();
        com.google.protobuf.Timestamp.Builder tsMessageBuilder = com.google.protobuf.Timestamp.newBuilder();
        long seconds = localWriteTime.getSeconds();
        tsMessageBuilder.copyOnWrite();
        com.google.protobuf.Timestamp.setSeconds(tsMessageBuilder.instance, seconds);
        int nanos = localWriteTime.getNanoseconds();
        tsMessageBuilder.copyOnWrite();
        com.google.protobuf.Timestamp.setNanos(tsMessageBuilder.instance, nanos);
        tsBuilder.setTimestampValue(tsMessageBuilder);
        Value timestampValue = tsBuilder.build();

        MapValue.Builder mapBuilder = MapValue.newBuilder();
        mapBuilder.putFields("__type__", localWriteTimeMarkerValue);
        mapBuilder.putFields("__local_write_time__", timestampValue);
        // The previous value is added only when one exists, so the map has two or three entries.
        if (previousValue != null) {
            mapBuilder.putFields("__previous_value__", previousValue);
        }

        Value.Builder valueBuilder = Value.newBuilder();
        valueBuilder.setMapValue(mapBuilder);
        return valueBuilder.build();
    }

    @Override
    public final Value applyToRemoteDocument(Value previousValue, Value transformResult) {
        // The first argument is ignored.
        return transformResult;
    }

    @Override
    public final Value computeBaseValue(Value currentValue) {
        return null;
    }
}
