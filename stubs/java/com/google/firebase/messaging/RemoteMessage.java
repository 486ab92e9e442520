/**
 * Stand-in for Firebase's RemoteMessage (the served Firebase clashes with gms 8.4.0): the sender
 * and the data map of a push.
 */
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final String mFrom;
    private final Map<String, String> mData;

    public RemoteMessage(String from, Map<String, String> data) {
        mFrom = from;
        mData = data;
    }

    public String getFrom() {
        return mFrom;
    }

    public Map<String, String> getData() {
        return mData;
    }
}
