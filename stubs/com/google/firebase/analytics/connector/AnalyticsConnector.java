package com.google.firebase.analytics.connector;

/** Stand-in for Firebase's AnalyticsConnector, declared only: registerAnalyticsConnectorListener registers a listener for an origin and returns its handle, or null. */
public interface AnalyticsConnector {
    Object registerAnalyticsConnectorListener(String origin, Object listener);
}
