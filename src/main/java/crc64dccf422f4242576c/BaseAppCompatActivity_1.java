/*
 * Java side of the app's generic managed base view, which SendImagesView and SettingsView extend.
 * It forwards no callback of its own: each subclass forwards its own. The int constructor hands
 * the layout id to its base.
 */
package crc64dccf422f4242576c;

import androidx.appcompat.app.AppCompatActivity;

public class BaseAppCompatActivity_1 extends AppCompatActivity {
    public BaseAppCompatActivity_1() {
    }

    public BaseAppCompatActivity_1(int resId) {
        super(resId);
    }
}
