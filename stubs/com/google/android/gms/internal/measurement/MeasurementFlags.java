package com.google.android.gms.internal.measurement;

/** Stand-in for a measurement-internal flag holder (supplier, get, flagValue), declared only: copied library code names it, nothing sets it. */
public abstract class MeasurementFlags {
    public static MeasurementFlags supplier;

    public abstract MeasurementFlags get();

    public abstract Object flagValue();
}
