package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;

import java.util.ArrayList;

/** Stand-in for Crashlytics' analytics proxy (copied library code only): the event logger, the breadcrumb source (a listener box) and the waiting breadcrumb handlers. */
public final class AnalyticsDeferredProxy {
    public Object analyticsEventLogger;
    public Object breadcrumbSource;
    public final ArrayList<BreadcrumbHandler> breadcrumbHandlerList = new ArrayList<>();
}
