/*
 * Callbacks for a load that ends empty, fails with an error, or is in progress.
 */
package app.main;

public interface LoadCallbacks {
    void onEmpty();

    void onError(Throwable error);

    void onLoading();
}
