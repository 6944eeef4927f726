/* Stand-in for the B4A Phone library, written for this project: the SDK version, e-mail and browser intents. */
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import anywheresoftware.b4a.objects.collections.List;

/**
 * Email carries only recipients and subject, unlike B4A's, which also has body, CC, BCC and
 * attachments.
 */
public class Phone {
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static class Email {
        public List To = new List();
        public String Subject = "";

        public Email() {
            To.Initialize();
        }

        public Intent GetIntent() {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, To.getObject().toArray(new String[0]));
            intent.putExtra(Intent.EXTRA_SUBJECT, Subject);
            return intent;
        }
    }

    public static class PhoneIntents {
        public static Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        }
    }
}
