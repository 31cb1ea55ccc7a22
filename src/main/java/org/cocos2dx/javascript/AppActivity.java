/*
 * Forwards the Activity's create, resume, pause, activity result and destroy callbacks to
 * GameAgent, each one after the superclass call.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import com.dorletor.agent.GameAgent;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 游戏入口：生命周期交给 GameAgent
 */
public class AppActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// tickling 需要上下文就是这个 Activity
		GameAgent.init(this, this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		GameAgent.getInstance().resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		GameAgent.getInstance().pause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is passed on whatever its request code, and UmengTest shows that such
		// results reach UMShareAPI.
		GameAgent.getInstance().activityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		GameAgent.getInstance().destroy();
	}
}
