/*
 * Receives the result of getInAppMessage: the parsed answer, or an error with no detail.
 */
package closer.com.notiflib.ws.model;

public interface IInAppMessages {
    void onInAppMessagesReceived(InAppMessagesResponse pInAppMessagesResponse);

    void onInAppMessagesError();
}
