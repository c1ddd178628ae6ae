/*
 * Drives SplashScreen, SettingsView and SendImagesView through Robolectric and checks what each
 * one notes in Runtime.log, the shared static list of registrations, activations and forwarded
 * calls. Each test takes the log size first and compares only the entries added after that mark,
 * so other tests and earlier construction don't interfere. The since and handlers helpers slice
 * and filter the log. The other tests cover constructor activation and how long IGCUserPeer keeps
 * its references.
 */
package belmevo.droid.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import mono.android.IGCUserPeer;
import mono.android.Runtime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private static final String SPLASH = "BelmeVo.Droid.Views.SplashScreen, BelmeVo.Droid";

    /**
     * Copies the slice, because a subList view of the still-growing log would fail once more
     * entries are added.
     */
    private static List<String> since(int mark) {
        return new ArrayList<>(Runtime.log.subList(mark, Runtime.log.size()));
    }

    private static List<String> handlers(int mark, Class<?> view) {
        String name = "call BelmeVo.Droid.Views." + view.getSimpleName() + ",";
        // Splitting on spaces gives call, type, assembly and handler. For example, "call
        // BelmeVo.Droid.Views.SettingsView, BelmeVo.Droid GetOnResumeHandler []" yields
        // GetOnResumeHandler at index 3. The trailing comma in the prefix stops a longer type name
        // from matching.
        return since(mark).stream().filter(line -> line.startsWith(name)).map(line -> line.split(" ")[3])
                .collect(Collectors.toList());
    }

    @Test
    public void splashScreenForwardsPersistableCreateAndActivityResult() {
        Bundle saved = new Bundle();
        saved.putString("saved", "state");
        PersistableBundle persistent = new PersistableBundle();
        persistent.putString("persistent", "state");
        Intent request = new Intent("belmevo.PICK");
        Intent data = new Intent("belmevo.PICKED");
        SplashScreen activity = Robolectric.buildActivity(SplashScreen.class).get();
        // The mark is taken after construction, so activation notes from building the activity are
        // left out.
        int mark = Runtime.log.size();
        // Calls the two-argument onCreate directly, so the persistable-bundle handler is the only
        // create that gets noted.
        ShadowInstrumentation.getInstrumentation().callActivityOnCreate(activity, saved, persistent);
        activity.startActivityForResult(request, 7);
        // receiveResult needs a pending request from startActivityForResult. The code 7 and
        // RESULT_OK then arrive as the handler's int arguments.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        assertEquals(List.of(
                "call " + SPLASH + " GetOnCreate_Landroid_os_Bundle_Landroid_os_PersistableBundle_Handler "
                        + Arrays.asList(saved, persistent),
                "call " + SPLASH + " GetOnActivityResult_IILandroid_content_Intent_Handler "
                        + Arrays.asList(7, Activity.RESULT_OK, data)), since(mark));
    }

    @Test
    public void settingsViewForwardsCreateResumeAndPauseInOrder() {
        int mark = Runtime.log.size();
        // start is driven but not expected in the list, so SettingsView must note nothing for it.
        Robolectric.buildActivity(SettingsView.class).create().start().resume().pause();
        assertEquals(List.of("GetOnCreate_Landroid_os_Bundle_Handler", "GetOnResumeHandler", "GetOnPauseHandler"),
                handlers(mark, SettingsView.class));
    }

    @Test
    public void sendImagesViewForwardsItsLifecycleAndLowMemoryInOrder() {
        int mark = Runtime.log.size();
        ActivityController<SendImagesView> controller = Robolectric.buildActivity(SendImagesView.class)
                .create().start().resume();
        ((ComponentCallbacks) controller.get()).onLowMemory();
        controller.pause().stop().destroy();
        assertEquals(List.of("GetOnCreate_Landroid_os_Bundle_Handler", "GetOnResumeHandler",
                "GetOnLowMemoryHandler", "GetOnPauseHandler", "GetOnDestroyHandler"),
                handlers(mark, SendImagesView.class));
    }

    @Test
    public void eachViewRegistersOnceAndActivatesOnlyItsExactType() throws Exception {
        for (Class<?> view : List.of(SplashScreen.class, SettingsView.class, SendImagesView.class)) {
            String name = "BelmeVo.Droid.Views." + view.getSimpleName() + ", BelmeVo.Droid";
            // This first instance makes sure the type has registered, so the entries after the
            // mark hold only the two activations.
            view.getConstructor().newInstance();
            int mark = Runtime.log.size();
            view.getConstructor().newInstance();
            view.getConstructor(int.class).newInstance(7);
            assertEquals(List.of("activate " + name + " () []", "activate " + name + " (System.Int32, mscorlib) [7]"),
                    since(mark));
            // Counted over the whole log, so each type must register exactly once across all tests
            // and instances.
            assertEquals(1, Runtime.log.stream().filter(("register " + name)::equals).count());
        }
        int mark = Runtime.log.size();
        // Anonymous subclasses are not the exact type, so constructing them must note nothing.
        new SplashScreen(7) {
        };
        new SettingsView() {
        };
        new SendImagesView(7) {
        };
        assertEquals(List.of(), since(mark));
    }

    @Test
    public void referencesStayReachableUntilCleared() throws Exception {
        for (IGCUserPeer peer : new IGCUserPeer[]{new SplashScreen(), new SettingsView(), new SendImagesView()}) {
            // Clears first, so the peer starts with no references held.
            peer.monodroidClearReferences();
            WeakReference<Object> reference = add(peer);
            System.gc();
            // Only the peer holds the object, so a gc must not collect it.
            assertNotNull(reference.get());
            peer.monodroidClearReferences();
            // A single gc call isn't promised to collect, so it retries up to 20 times, with 10 ms
            // sleeps, before asserting.
            for (int i = 0; i < 20 && reference.get() != null; i++) {
                System.gc();
                Thread.sleep(10);
            }
            assertNull(reference.get());
        }
    }

    /**
     * Keeps only a weak reference, so the peer's hold is the sole strong one.
     */
    private static WeakReference<Object> add(IGCUserPeer peer) {
        Object reference = new Object();
        peer.monodroidAddReference(reference);
        return new WeakReference<>(reference);
    }
}
