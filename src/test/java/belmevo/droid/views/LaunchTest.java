/*
 * Checks that the activity the package's launch intent names is SplashScreen, and that bringing it
 * up reaches its managed resume handler.
 */
package belmevo.droid.views;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import mono.android.Runtime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherIsSplashScreenAndItsResumeReachesTheManagedHandler() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Runtime.log is static and shared by every test, so only entries after this mark are
        // searched.
        int mark = Runtime.log.size();
        // setup drives create, start and resume, so a resume call must be noted.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        assertTrue(activity instanceof SplashScreen);
        assertTrue(Runtime.log.subList(mark, Runtime.log.size())
                .contains("call BelmeVo.Droid.Views.SplashScreen, BelmeVo.Droid GetOnResumeHandler []"));
    }
}
