package id.co.brimemex.ome;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** What the stand-ins and screens logged, read under their tags; and the main looper's turn. */
final class Logs {

	static List<String> of(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	/** Runs what MainActivity posted to PlatHandler, as Android's loop would. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
