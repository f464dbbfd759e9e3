/*
 * Robolectric tests for the splash screen, reached the way Android starts the app: through the
 * launcher intent that the manifest declares. The first test checks that the splash shows
 * "Bengali" at first, then after its delay starts the Bengali activity and finishes itself. The
 * second checks that a splash finished and destroyed before the delay never starts that activity.
 */
package com.norlerel.Bengali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BengaliHomeTest {

  /** Starts the app as Android does: the launcher activity that the manifest names. */
  static Activity launch() throws Exception {
    // If the manifest names no launcher activity, this intent is null and the next line throws,
    // which fails the test.
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("com.norlerel.Bengali");
    Class<? extends Activity> launcher =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    // setup() drives create, start and resume so the splash is visible, and passing the intent
    // gives it the launch intent.
    return Robolectric.buildActivity(launcher, launch).setup().get();
  }

  @Test
  public void splashHandsOverToTheKeyboardScreenAfterTwoSeconds() throws Exception {
    Activity splash = launch();
    assertTrue(splash instanceof BengaliHome);
    ViewGroup root = (ViewGroup) splash.findViewById(android.R.id.content);
    // Relies on the layout shape: the content root's first child is a ViewGroup whose first child
    // is the title TextView.
    assertEquals("Bengali", ((TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getText());
    assertNull(shadowOf(splash).getNextStartedActivity());
    assertFalse(splash.isFinishing());

    // This loop only sleeps the test thread and never idles Robolectric's main looper, so the
    // splash must finish as real time passes; the 10 s cap stops a stuck splash from hanging the
    // test.
    long deadline = System.currentTimeMillis() + 10_000;
    while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
    }
    assertTrue(splash.isFinishing());
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(Bengali.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void leavingTheSplashBeforeTheDelayStartsNoKeyboardScreen() throws Exception {
    ActivityController<BengaliHome> controller = Robolectric.buildActivity(BengaliHome.class).setup();
    BengaliHome splash = controller.get();
    splash.finish();
    controller.pause().stop().destroy();
    // Waits past the two-second delay, so a handover that still ran would already have been
    // recorded.
    Thread.sleep(2_500);
    assertNull(shadowOf(splash).getNextStartedActivity());
  }
}
