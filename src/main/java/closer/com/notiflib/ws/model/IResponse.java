/*
 * Result of sendQuizResults: the answer body, or a bracketed status or failure message.
 */
package closer.com.notiflib.ws.model;

public interface IResponse {
    void onSuccess(String pResponse);

    void onError(String pResponse);
}
