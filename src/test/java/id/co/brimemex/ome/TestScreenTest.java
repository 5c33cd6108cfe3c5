/*
 * Walks the SDK test screen through its buttons and the back key, then compares what each SDK call
 * and callback logged.
 */
package id.co.brimemex.ome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.ritai.pwrd.sdk.util.RiTaiPwrdUserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TestScreenTest {

	@After
	public void signOut() {
		// Clears the signed-in account the test sets, since the SDK keeps it in a singleton.
		RiTaiPwrdUserInfo.getIntantce().playid = null;
	}

	@Test
	public void testScreenInitsTheSdkLogsEachButtonsAnswerAndDestroysOnBack() {
		ActivityController<TDTestActivity> controller = Robolectric.buildActivity(TDTestActivity.class).setup();
		TDTestActivity screen = controller.get();
		// Creating the screen already asks the SDK for a token.
		assertTrue(Logs.of("RITAIPWRD").contains("accessToken()"));

		RiTaiPwrdUserInfo.getIntantce().playid = "42";
		RiTaiPwrdUserInfo.getIntantce().gameToken = "abc";
		ShadowLog.clear();
		screen.findViewById(R.id.button_login).performClick();
		screen.findViewById(R.id.button_toolbar).performClick();
		screen.findViewById(R.id.button_pay).performClick();
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(screen.isFinishing());
		controller.pause().stop().destroy();

		assertEquals(List.of("LoginCallBack(42,abc)"), Logs.of("my"));
		// Login's answer is logged under tag my and the pay answer under an empty tag; pay fails
		// because the SDK's default answer is unpaid.
		assertEquals(List.of("PayCallBack(fail,)"), Logs.of(""));
		// destroyToken comes last, from destroy after the back key finished the screen.
		assertEquals(List.of("login(42)", "showAnnouncementView()", "payOrderForm(zone1, 306, 1)", "destroyToken()"),
				Logs.of("RITAIPWRD"));
	}
}
