package com.google.firebase.auth.internal;

/** Stand-in for Firebase's internal auth provider, declared only: getUid = the signed-in uid or null, addIdTokenListener = start listening (the stand-in takes no listener). */
public interface InternalAuthProvider {
    String getUid();

    void addIdTokenListener();
}
