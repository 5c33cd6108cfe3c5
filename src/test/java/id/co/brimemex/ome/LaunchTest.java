/*
 * Checks the launch screen: FlashActivity, once set up, must have gone full screen, asked Android
 * to start JPushMainActivity, and be finishing.
 */
package id.co.brimemex.ome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.WindowManager;

import com.chilijoy.jpush.JPushMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void flashGoesFullScreenHandsOffToTheGameScreenAndFinishes() {
		FlashActivity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();

		// The window's flags are masked, so other flags set alongside FLAG_FULLSCREEN do not
		// matter.
		assertNotEquals(0, flash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertEquals(JPushMainActivity.class.getName(),
				shadowOf(flash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(flash.isFinishing());
	}
}
