/*
 * Drives the game screen under Robolectric as the Unity scene would: Init, then bridge calls,
 * checked against what the SDK classes and UnityPlayer logged under their tags. MainActivity's
 * posted work runs only when Logs.idle turns the main looper, so checks made before and after idle
 * tell immediate answers from deferred ones.
 */
package id.co.brimemex.ome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;

import com.chilijoy.jpush.JPushMainActivity;
import com.ritai.pwrd.sdk.RITAIPWRDPlatform;
import com.ritai.pwrd.sdk.RITAIPWRDPlatform.PayAnswer;
import com.ritai.pwrd.sdk.util.RiTaiPwrdUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The game screen as the Unity scene drives it: Init is called first, as the scene does. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

	/**
	 * Kept so lifecycle tests can pause, resume and destroy the same activity.
	 */
	private ActivityController<JPushMainActivity> controller;
	private MainActivity game;

	/**
	 * The log is not cleared after setup and Init, so start-up tests can read those lines, while
	 * tests comparing exact lists call ShadowLog.clear first.
	 */
	@Before
	public void startGameScreen() {
		controller = Robolectric.buildActivity(JPushMainActivity.class).setup();
		game = controller.get();
		game.Init("GameObj");
		Logs.idle();
	}

	@After
	public void signOut() {
		// The account and pay answer live in SDK singletons, so they are reset to keep one test's
		// values out of the next.
		RiTaiPwrdUserInfo.getIntantce().playid = null;
		RiTaiPwrdUserInfo.getIntantce().gameToken = null;
		RITAIPWRDPlatform.payAnswer = PayAnswer.UNPAID;
	}

	/** Puts a recorder in place of the platform bridge, for the jobs that end in its empty methods. */
	private List<String> recordPlatformCalls() {
		List<String> calls = new ArrayList<>();
		IPlatFunc recorder = (IPlatFunc) Proxy.newProxyInstance(IPlatFunc.class.getClassLoader(),
				new Class<?>[] {IPlatFunc.class}, (proxy, method, args) -> {
					// A no-argument call has null args and records its bare name, so doSdkQuit
					// appears plainly beside doSdkShowToolBar[true].
					calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
					return null;
				});
		game.platFunc = recorder;
		// The handler is rebuilt around the recorder, as it is constructed with its own bridge.
		game.platHandler = new MainActivity.PlatHandler(recorder);
		return calls;
	}

	private void sendLoginBroadcast(Context context, int type) {
		context.sendBroadcast(new Intent(RITAIPWRDPlatform.getInstance().LOGN_BROAD_RECEIVER_NAME).putExtra("type", type));
		Logs.idle();
	}

	@Test
	public void gameScreenStartsTheSdksWithChannelZeroForAnEmptyChannel() {
		assertNotNull(game.platFunc);
		assertTrue(Logs.of("RITAIPWRD").contains("initBall()"));
		assertEquals(List.of("init(placeholder-td-appid, 0)"), Logs.of("TalkingData"));
	}

	@Test
	public void initStatsTheLaunchAndAsksForAToken() {
		assertTrue(Logs.of("zqgame").get(0).startsWith("zqGame_getlanuchTime "));
		assertTrue(Logs.of("RITAIPWRD").contains("accessToken()"));
	}

	@Test
	public void loginReportsPlayidAndGameToken() {
		RiTaiPwrdUserInfo.getIntantce().playid = "42";
		RiTaiPwrdUserInfo.getIntantce().gameToken = "abc";
		ShadowLog.clear();
		game.Login();
		Logs.idle();

		assertTrue(Logs.of("zqgame").get(0).startsWith("zqGame_getLoginTime "));
		assertEquals(List.of("login(42)", "showAnnouncementView()"), Logs.of("RITAIPWRD"));
		assertEquals(List.of("GameObj.LoginCallBack(42,abc)"), Logs.of("Unity"));
	}

	@Test
	public void loginWithoutAnAccountAndTheLoginBroadcastReportAnEmptyId() {
		game.Login();
		Logs.idle();
		assertEquals(List.of("GameObj.LoginCallBack()"), Logs.of("Unity"));

		ShadowLog.clear();
		// Type 10013 must send nothing to Unity, while 10014 reports a login with an empty id.
		sendLoginBroadcast(game, 10013);
		assertTrue(Logs.of("Unity").isEmpty());
		sendLoginBroadcast(game, 10014);
		assertEquals(List.of("GameObj.LoginCallBack()"), Logs.of("Unity"));
	}

	@Test
	public void payAnswersNoneAtOnceThenFailWhenUnpaid() {
		ShadowLog.clear();
		game.Pay("u1", "s1", "order1", 306, "Gems", 6, "zone1");
		// The none answer arrives before the looper turns, so Pay answers at once and posts the
		// SDK call.
		assertEquals(List.of("GameObj.PayCallBack(none)"), Logs.of("Unity"));

		Logs.idle();
		// Of Pay's seven arguments only the zone, 306 and 6 reach the SDK.
		assertEquals(List.of("payOrderForm(zone1, 306, 6)"), Logs.of("RITAIPWRD"));
		assertEquals(List.of("GameObj.PayCallBack(none)", "GameObj.PayCallBack(fail)"), Logs.of("Unity"));
	}

	@Test
	public void paySuccessAndCancelFollowNone() {
		for (PayAnswer answer : List.of(PayAnswer.SUCCESS, PayAnswer.CANCEL)) {
			// The expected answer is the enum name in lower case, so SUCCESS yields success and
			// CANCEL yields cancel.
			RITAIPWRDPlatform.payAnswer = answer;
			ShadowLog.clear();
			game.Pay("u1", "s1", "order1", 306, "Gems", 6, "zone1");
			Logs.idle();
			assertEquals(List.of("GameObj.PayCallBack(none)", "GameObj.PayCallBack(" + answer.name().toLowerCase() + ")"),
					Logs.of("Unity"));
		}
	}

	@Test
	public void showToolBarIsCarriedToThePlatform() {
		List<String> calls = recordPlatformCalls();
		game.ShowToolBar(true);
		Logs.idle();
		assertEquals(List.of("doSdkShowToolBar[true]"), calls);
	}

	@Test
	public void roleLoginIsCarriedToThePlatform() {
		List<String> calls = recordPlatformCalls();
		game.RoleLogin("r1", "Hero", "5", 3, "Zone 3");
		Logs.idle();
		assertEquals(List.of("doSdkRoleLogin[r1, Hero, 5, 3, Zone 3]"), calls);
	}

	@Test
	public void roleReportsReachTheSdkWithIntLevels() {
		ShadowLog.clear();
		game.postThing("r1", "Hero", "s1", "Server 1", "10", "2");
		Logs.idle();
		// onCreateRole needs no idle: it passes int levels straight to loginSuccess, while
		// postThing's string levels become ints and also go to uploadInfo.
		game.onCreateRole("r2", "Mage", "s2", "Server 2", 1, 0);

		assertEquals(List.of("loginSuccess(r1, Hero, s1, Server 1, 10, 2)", "uploadInfo(10, 2)",
				"loginSuccess(r2, Mage, s2, Server 2, 1, 0)"), Logs.of("RITAIPWRD"));
	}

	@Test
	public void postThingWithANonNumericLevelThrowsBeforeEitherSdkCall() {
		ShadowLog.clear();
		game.postThing("r1", "Hero", "s1", "Server 1", "ten", "2");
		// The exception surfaces from idle, so the level "ten" is parsed inside the posted job,
		// before either SDK call.
		assertThrows(NumberFormatException.class, Logs::idle);
		assertTrue(Logs.of("RITAIPWRD").isEmpty());
	}

	@Test
	public void adTrackingRecordsLoginRegisterAndPayInCents() {
		game.doTDRoleLogin("u1");
		game.doTDRoleCreate("u1");
		// Amounts go to cents: "6" becomes 600 in CNY, while "6.5" is expected to give no onPay
		// line; init leads the list because setup's log was not cleared.
		game.doTDPayResult("u1", "p1", "6");
		game.doTDPayResult("u1", "p2", "6.5");
		Logs.idle();

		assertEquals(List.of("init(placeholder-td-appid, 0)", "onLogin(u1)", "onRegister(u1)", "onPay(u1, p1, 600, CNY)"),
				Logs.of("TalkingData"));
	}

	@Test
	public void showUserinfoOpensTheUserCentre() {
		ShadowLog.clear();
		game.showUserinfo();
		assertEquals(List.of("showUser()"), Logs.of("RITAIPWRD"));
	}

	@Test
	public void quitDestroysTheTokenAndIsLoginedCallsDoSdkQuit() {
		ShadowLog.clear();
		game.Quit();
		Logs.idle();
		assertEquals(List.of("destroyToken()"), Logs.of("RITAIPWRD"));

		List<String> calls = recordPlatformCalls();
		// isLogined reaches doSdkQuit with no looper turn, unlike Quit's destroyToken.
		game.isLogined();
		assertEquals(List.of("doSdkQuit"), calls);
	}

	@Test
	public void lifecycleReachesTheSdkOnceAndDestroyUnregistersTheLoginReceiver() {
		game.Login();
		game.Login();
		Logs.idle();
		ShadowLog.clear();
		// Two Login calls still give one callback per broadcast, so the receiver must not be
		// registered twice.
		sendLoginBroadcast(game, 10014);
		assertEquals(List.of("GameObj.LoginCallBack()"), Logs.of("Unity"));

		ShadowLog.clear();
		game.onActivityResult(1, 2, null);
		controller.pause().resume();
		assertEquals(List.of("handleActivityResult(1, 2)", "resumeToken()"), Logs.of("RITAIPWRD"));

		ShadowLog.clear();
		controller.pause().stop().destroy();
		// Sent on the application context after destroy; no Unity line shows the login receiver is
		// no longer registered.
		sendLoginBroadcast(game.getApplicationContext(), 10014);
		assertEquals(List.of("destroyToken()"), Logs.of("RITAIPWRD"));
		assertTrue(Logs.of("Unity").isEmpty());
	}

	@Test
	public void appIsOnForegroundOnlyWhileItsProcessIsInFront() {
		assertTrue(game.isAppOnForeground());

		RunningAppProcessInfo info = new RunningAppProcessInfo(game.getPackageName(), 1, null);
		info.importance = RunningAppProcessInfo.IMPORTANCE_CACHED;
		// Once the only listed process for the package is cached, the foreground check must answer
		// false.
		shadowOf((ActivityManager) game.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(info));
		assertFalse(game.isAppOnForeground());
	}

	@Test
	public void callbacksReachTheGameObjectAndQuitOnlyWhenTrue() {
		ShadowLog.clear();
		game.SwitchCallBack("7");
		// QuitCallBack must message the game object only for true, and then with an empty message.
		game.QuitCallBack(false);
		game.QuitCallBack(true);
		assertEquals(List.of("GameObj.LoginCallBack(7)", "GameObj.QuitCallBack()"), Logs.of("Unity"));
	}
}
