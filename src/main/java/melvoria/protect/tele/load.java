package melvoria.protect.tele;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started after files were deleted: brings home back, so that its counts are read anew, and
 * finishes.
 */
public class load extends Activity {
    public static Class<?> getObject() {
        return load.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new android.content.Intent(this, home.class));
        finish();
    }
}
