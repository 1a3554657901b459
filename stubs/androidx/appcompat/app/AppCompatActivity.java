// Stand-in for AndroidX AppCompat (androidx.appcompat.app.AppCompatActivity): the app's screens
// use nothing beyond android.app.Activity, so it is a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
