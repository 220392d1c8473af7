/*
 * Checks under Robolectric that the package's launch intent opens UnityPlayerActivity, that its
 * content view holds a UnityPlayer, and that the activity's lifecycle reaches the player as
 * exactly resume, pause and quit in that order, read back from the log lines UnityPlayer writes
 * under its own tag.
 */
package com.quavetor.hwracer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherStartsTheUnityPlayerAndHandsItPauseResumeAndQuit() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quavetor.hwracer");
        System.out.println("Launch intent: " + intent);
        assertEquals(UnityPlayerActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<UnityPlayerActivity> controller =
                Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);

        // Stop should log nothing, and destroy should log the single quit.
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("resume", "pause", "quit"), ShadowLog.getLogsForTag("UnityPlayer")
                .stream().map(log -> log.msg).collect(Collectors.toList()));
    }
}
