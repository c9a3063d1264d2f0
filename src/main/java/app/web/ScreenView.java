/*
 * Contract for a web screen's loading state, navigation and errors.
 */
package app.web;

import android.content.Intent;

public interface ScreenView {

    boolean isLoading();

    void finish();

    void refresh();

    void showError();

    int getRequestCode();

    void startActivity(Intent intent);
}
