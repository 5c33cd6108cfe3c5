package id.co.brimemex.ome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ritai.pwrd.sdk.util.RiTaiPwrdUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * The start, under Robolectric: Android launches FlashActivity and creates the screen it hands off
 * to; the Unity scene's part is played on that game screen; then the test screen's buttons are
 * clicked. Prints what the game object received and what reached each stand-in.
 * Run with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	private static final List<String> TAGS = List.of("Unity", "RITAIPWRD", "TalkingData", "zqgame", "my", "");

	@Test
	public void start() throws ClassNotFoundException {
		FlashActivity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
		Intent handOff = shadowOf(flash).getNextStartedActivity();
		System.out.println("FlashActivity hands off to " + handOff.getComponent().getClassName());
		Class<? extends Activity> next = Class.forName(handOff.getComponent().getClassName()).asSubclass(Activity.class);
		MainActivity game = (MainActivity) Robolectric.buildActivity(next, handOff).setup().get();

		game.Init("GameObject");
		Logs.idle();
		// The player signs in at the SDK's login screen.
		RiTaiPwrdUserInfo.getIntantce().playid = "10001";
		RiTaiPwrdUserInfo.getIntantce().gameToken = "token-abc";
		game.Login();
		Logs.idle();
		game.Pay("10001", "s1", "order-1", 306, "Gems", 6, "zone1");
		Logs.idle();
		game.Quit();
		Logs.idle();
		printLogs("Game screen, as the Unity scene drives it");

		TDTestActivity screen = Robolectric.buildActivity(TDTestActivity.class).setup().get();
		screen.findViewById(R.id.button_login).performClick();
		screen.findViewById(R.id.button_pay).performClick();
		printLogs("Test screen: Login and Pay clicked");
	}

	private static void printLogs(String title) {
		System.out.println("--- " + title);
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (TAGS.contains(item.tag)) {
				System.out.println((item.tag.isEmpty() ? "-" : item.tag) + ": " + item.msg);
			}
		}
		ShadowLog.clear();
	}
}
