/*
 * Stand-in for AndroidX AppCompat's AppCompatActivity, which is served only as AARs that an
 * Android build must link: the two constructors that are called, and a non-zero layout id that
 * becomes the content view in onCreate, as AppCompat does.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.os.Bundle;

public class AppCompatActivity extends Activity {
    private final int contentLayoutId;

    public AppCompatActivity() {
        this(0);
    }

    public AppCompatActivity(int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (contentLayoutId != 0) {
            setContentView(contentLayoutId);
        }
    }
}
