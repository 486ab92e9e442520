/**
 * Stand-in for the Gemius SDK's AudienceEvent (not served): sendEvent() records the event as the
 * last one sent, so a test can see a report went out.
 */
package com.gemius.sdk.audience;

import android.content.Context;

public class AudienceEvent extends BaseEvent {
    public static AudienceEvent sLastSent;

    public AudienceEvent(Context context) {
    }

    public void sendEvent() {
        sLastSent = this;
    }
}
