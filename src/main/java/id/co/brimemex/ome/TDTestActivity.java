/*
 * Extends TestActivity; after the base setup, onCreate reads the TalkingData app id and channel
 * resources without initializing tracking, then calls SetAccount, which only logs that it
 * finished.
 */
package id.co.brimemex.ome;

import android.os.Bundle;
import android.util.Log;

public class TDTestActivity extends TestActivity {
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getString(R.string.td_appid);
		String channel = getString(R.string.td_channel) ;
		if(channel.length() == 0) {
			
		}

		SetAccount();
		
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	void SetAccount(){
		Log.i("SetAccount", "Set End");
	
	}
	

}
