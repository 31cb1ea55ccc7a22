package com.dorletor.vector;

import android.content.Intent;

/**
 * Activity 回调，以及 Java 调用 C++ 的 tickling
 */
public interface ActivityLifeCycle {

	void resume();

	void pause();

	void activityResult(int requestCode, int resultCode, Intent data);

	void tickling(Object... ret);
}
