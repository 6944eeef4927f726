/*
 * Plain stand-in for the AriaMarkets store library, written for this project: the Myket store
 * isn't here, so this only starts the store's comment-page intent for the package.
 */
package anywheresoftware.b4a.ariagplib;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class AriaMarkets {
    public void Myket_SafheNazarDehi(String packageName) {
        Intent intent = new Intent(Intent.ACTION_EDIT, Uri.parse("myket://comment?id=" + packageName));
        BA.applicationContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
