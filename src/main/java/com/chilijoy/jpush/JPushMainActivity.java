package com.chilijoy.jpush;

import id.co.brimemex.ome.TDMainActivity;

/**
 * The game screen that FlashActivity hands off to.
 */
public class JPushMainActivity extends TDMainActivity {
}
