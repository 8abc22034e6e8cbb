package com.google.firebase.crashlytics.internal.breadcrumbs;

/** Stand-in for Crashlytics' breadcrumb handler type, named by copied library code only. */
public interface BreadcrumbHandler {
}
