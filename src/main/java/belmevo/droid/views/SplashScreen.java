/*
 * Splash activity built on MvvmCross's splash base class. It forwards the two-argument onCreate
 * (with a PersistableBundle), onResume and onActivityResult to native methods registered with the
 * Mono runtime at class load. The constructors pass an optional layout id to the base class and
 * then activate the managed peer, but only when the runtime class is exactly SplashScreen. refList
 * keeps runtime-supplied references reachable between monodroidAddReference and
 * monodroidClearReferences.
 */
package belmevo.droid.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

import mvvmcross.platforms.android.views.MvxSplashScreenActivity;

public class SplashScreen extends MvxSplashScreenActivity implements IGCUserPeer {
    // Java-to-managed method bindings handed to the Mono runtime
    public static final String __md_methods = "n_onCreate:(Landroid/os/Bundle;Landroid/os/PersistableBundle;)V:GetOnCreate_Landroid_os_Bundle_Landroid_os_PersistableBundle_Handler\nn_onResume:()V:GetOnResumeHandler\nn_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n";
    /**
     * Null until a reference is first added.
     */
    private ArrayList refList;

    static {
        mono.android.Runtime.register("BelmeVo.Droid.Views.SplashScreen, BelmeVo.Droid", SplashScreen.class,
                __md_methods);
    }

    public SplashScreen() {
        // A subclass has a different getClass(), so it performs its own activation and is not
        // activated here under this type name.
        if (getClass() == SplashScreen.class) {
            TypeManager.Activate("BelmeVo.Droid.Views.SplashScreen, BelmeVo.Droid", "", this, new Object[0]);
        }
    }

    public SplashScreen(int layoutId) {
        // The base class receives layoutId first, then the managed peer is activated with the same
        // value through the Int32 signature.
        super(layoutId);
        if (getClass() == SplashScreen.class) {
            TypeManager.Activate("BelmeVo.Droid.Views.SplashScreen, BelmeVo.Droid", "System.Int32, mscorlib",
                    this, new Object[]{layoutId});
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        // This overrides only the two-argument onCreate; the one-argument form is not forwarded by
        // this class.
        n_onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onResume() {
        n_onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code, result code and data Intent are passed through unchanged, so the
        // managed handler does all matching of requestCode.
        n_onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void monodroidAddReference(Object reference) {
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(reference);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            refList.clear();
        }
    }

    private native void n_onActivityResult(int requestCode, int resultCode, Intent data);

    private native void n_onCreate(Bundle savedInstanceState, PersistableBundle persistentState);

    private native void n_onResume();
}
