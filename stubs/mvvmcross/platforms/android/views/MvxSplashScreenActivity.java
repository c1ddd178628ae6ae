/*
 * Stand-in for MvvmCross's splash activity (MvvmCross is a .NET library that no registry here
 * serves): the two constructors that SplashScreen calls, the layout id handed to its base.
 */
package mvvmcross.platforms.android.views;

import androidx.appcompat.app.AppCompatActivity;

public class MvxSplashScreenActivity extends AppCompatActivity {
    public MvxSplashScreenActivity() {
    }

    public MvxSplashScreenActivity(int layoutId) {
        super(layoutId);
    }
}
