/**
 * Stand-in for the Gemius SDK's BaseEvent (not served): an event's type, host, script and
 * parameters in plain fields.
 */
package com.gemius.sdk.audience;

import java.util.Map;

public class BaseEvent {
    public enum EventType { FULL_PAGEVIEW, PARTIAL_PAGEVIEW }

    public String mHitCollectorHost, mScriptIdentifier;
    public EventType mEventType;
    public Map<String, String> mExtraParameters;

    public void setHitCollectorHost(String host) {
        mHitCollectorHost = host;
    }

    public void setScriptIdentifier(String identifier) {
        mScriptIdentifier = identifier;
    }

    public void setEventType(EventType eventType) {
        mEventType = eventType;
    }

    public void setExtraParameters(Map<String, String> parameters) {
        mExtraParameters = parameters;
    }
}
