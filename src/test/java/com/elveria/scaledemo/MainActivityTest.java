/*
 * Starts MainActivity under Robolectric and follows the LCD self-test through the main text that
 * the shadow records. The panel shows 9 right after setup, 1 after 4000 ms of main-looper time,
 * and is blank 500 ms later.
 */
package com.elveria.scaledemo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elveria.scaledemo.utils.ShadowLCDUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startRunsTheSelfTestThenClears(){
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("9", ShadowLCDUtil.main);
        // idleFor advances the main looper's clock and runs the callbacks that fall due within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals("1", ShadowLCDUtil.main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("", ShadowLCDUtil.main);
    }
}
