/* Stand-in for the B4A runtime's IntentWrapper, written for this project. */
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public void Initialize(String action, String uri) {
        setObject(new Intent(action, uri.length() == 0 ? null : Uri.parse(uri)));
    }

    public void SetPackage(String packageName) {
        getObject().setPackage(packageName);
    }
}
