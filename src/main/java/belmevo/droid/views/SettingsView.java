/*
 * Forwards an activity's create, resume and pause callbacks to native methods that the Mono
 * runtime binds to the managed type named in the strings. Registration happens once, at class
 * load. The constructors activate the managed peer only for this exact class. refList holds
 * references the runtime asks to keep reachable until it clears them.
 */
package belmevo.droid.views;

import android.os.Bundle;

import crc64dccf422f4242576c.BaseAppCompatActivity_1;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class SettingsView extends BaseAppCompatActivity_1 implements IGCUserPeer {
    // Java-to-managed method bindings handed to the Mono runtime
    public static final String __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onResume:()V:GetOnResumeHandler\nn_onPause:()V:GetOnPauseHandler\n";
    /**
     * Allocated lazily by monodroidAddReference and emptied, not discarded, by
     * monodroidClearReferences.
     */
    private ArrayList refList;

    static {
        mono.android.Runtime.register("BelmeVo.Droid.Views.SettingsView, BelmeVo.Droid", SettingsView.class,
                __md_methods);
    }

    public SettingsView() {
        // Subclasses fail this check, which leaves activation to their own constructor and avoids
        // a second activation.
        if (getClass() == SettingsView.class) {
            TypeManager.Activate("BelmeVo.Droid.Views.SettingsView, BelmeVo.Droid", "", this, new Object[0]);
        }
    }

    public SettingsView(int resId) {
        super(resId);
        // The Int32 signature matches resId to the managed one-argument constructor.
        if (getClass() == SettingsView.class) {
            TypeManager.Activate("BelmeVo.Droid.Views.SettingsView, BelmeVo.Droid", "System.Int32, mscorlib",
                    this, new Object[]{resId});
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // None of these overrides calls super; only the native side runs.
        n_onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        n_onResume();
    }

    @Override
    public void onPause() {
        n_onPause();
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

    private native void n_onCreate(Bundle savedInstanceState);

    private native void n_onPause();

    private native void n_onResume();
}
