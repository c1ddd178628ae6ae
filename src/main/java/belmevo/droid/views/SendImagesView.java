/*
 * Forwards an activity's lifecycle callbacks (create, resume, pause, destroy and low memory) to
 * native methods that the Mono runtime binds to the managed type named in the strings. The static
 * block registers the class and its method table once, at class load, before any instance exists.
 * Each constructor activates the managed peer only when the runtime class is exactly this one.
 * refList keeps objects the runtime hands over alive until it clears them.
 */
package belmevo.droid.views;

import android.os.Bundle;

import crc64dccf422f4242576c.BaseAppCompatActivity_1;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class SendImagesView extends BaseAppCompatActivity_1 implements IGCUserPeer {
    // Java-to-managed method bindings handed to the Mono runtime
    public static final String __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onResume:()V:GetOnResumeHandler\nn_onPause:()V:GetOnPauseHandler\nn_onDestroy:()V:GetOnDestroyHandler\nn_onLowMemory:()V:GetOnLowMemoryHandler\n";
    /**
     * Stays null until the first monodroidAddReference call, so an activity that never receives a
     * reference allocates no list.
     */
    private ArrayList refList;

    static {
        mono.android.Runtime.register("BelmeVo.Droid.Views.SendImagesView, BelmeVo.Droid", SendImagesView.class,
                __md_methods);
    }

    public SendImagesView() {
        // In a subclass, getClass() differs, so activation is skipped here and left to the
        // subclass constructor; this keeps the peer from being activated twice or under the wrong
        // type name.
        if (getClass() == SendImagesView.class) {
            // The empty signature string and the empty argument array select the managed
            // constructor that takes no parameters.
            TypeManager.Activate("BelmeVo.Droid.Views.SendImagesView, BelmeVo.Droid", "", this, new Object[0]);
        }
    }

    public SendImagesView(int resId) {
        super(resId);
        if (getClass() == SendImagesView.class) {
            // The signature names one managed Int32 parameter, so resId reaches the matching
            // managed constructor.
            TypeManager.Activate("BelmeVo.Droid.Views.SendImagesView, BelmeVo.Droid", "System.Int32, mscorlib",
                    this, new Object[]{resId});
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Java body makes no super call, so the managed handler alone decides what onCreate
        // does.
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
    public void onDestroy() {
        n_onDestroy();
    }

    @Override
    public void onLowMemory() {
        n_onLowMemory();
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

    private native void n_onDestroy();

    private native void n_onLowMemory();

    private native void n_onPause();

    private native void n_onResume();
}
