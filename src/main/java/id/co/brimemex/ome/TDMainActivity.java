/*
 * Extends MainActivity so that, after the base setup in super.onCreate, TalkingData tracking is
 * initialized with the app id and channel from string resources; an empty channel is sent as "0".
 * SetAccount is an empty hook called last.
 */
package id.co.brimemex.ome;

import android.os.Bundle;

import com.tendcloud.appcpa.TalkingDataAppCpa;

public class TDMainActivity extends MainActivity {

		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			String tkappID = getString(R.string.td_appid);
			String channel = getString(R.string.td_channel) ;
			if(channel.length() == 0) {
				channel = "0";
			}
			TalkingDataAppCpa.init(this, tkappID, channel);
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
		}
		
		@Override
		protected void onDestroy() {
			super.onDestroy();
		}

}
