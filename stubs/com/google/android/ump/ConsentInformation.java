/*
 * Plain stand-in for Google's consent service (User Messaging Platform), written for this project:
 * there is no consent service here. It answers NOT_REQUIRED, with no form, and its callbacks
 * arrive at once. A test may set answer and formAvailable to play a region where consent is needed.
 */
package com.google.android.ump;

import android.app.AlertDialog;
import android.content.Context;

public class ConsentInformation {
    public static final int UNKNOWN = 0, NOT_REQUIRED = 1, REQUIRED = 2, OBTAINED = 3;
    public static int answer = NOT_REQUIRED;
    public static boolean formAvailable;
    private int status = UNKNOWN;

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation();
    }

    public int getConsentStatus() {
        return status;
    }

    public boolean isConsentFormAvailable() {
        return formAvailable;
    }

    public void requestConsentInfoUpdate(boolean tagForUnderAgeOfConsent, Runnable onUpdated) {
        status = answer;
        onUpdated.run();
    }

    /** Shows the form (a plain dialog) and counts the consent as given. */
    public void showConsentForm(Context activity, Runnable onDismissed) {
        new AlertDialog.Builder(activity).setTitle("Consent").setMessage("Consent form").show();
        status = OBTAINED;
        onDismissed.run();
    }
}
