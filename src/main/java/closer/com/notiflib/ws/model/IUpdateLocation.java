/*
 * Result of updateLocation: the HTTP status on success, otherwise an error with no detail.
 */
package closer.com.notiflib.ws.model;

public interface IUpdateLocation {
    void onLocationUpdated(int pSuccessCode);

    void onLocationUpdateError();
}
