/**
 * Stand-in for the Gemius SDK's AudienceConfig (not served): the process-wide host and script
 * identifier.
 */
package com.gemius.sdk.audience;

public class AudienceConfig {
    private static final AudienceConfig sSingleton = new AudienceConfig();
    private String mHitCollectorHost, mScriptIdentifier;

    public static AudienceConfig getSingleton() {
        return sSingleton;
    }

    public String getHitCollectorHost() {
        return mHitCollectorHost;
    }

    public void setHitCollectorHost(String host) {
        mHitCollectorHost = host;
    }

    public String getScriptIdentifier() {
        return mScriptIdentifier;
    }

    public void setScriptIdentifier(String identifier) {
        mScriptIdentifier = identifier;
    }
}
