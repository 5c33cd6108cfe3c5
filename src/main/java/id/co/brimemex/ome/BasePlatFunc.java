package id.co.brimemex.ome;

import android.app.Activity;

/**
 * State shared by the platform bridges: the Activity they were built with, and the IMainFunc that
 * each SDK answer is reported to.
 */
public class BasePlatFunc {

	protected Activity mContent;
	protected IMainFunc mainFunc;
}
