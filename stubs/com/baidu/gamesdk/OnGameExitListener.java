// Stand-in for the channel SDK's exit callback.
package com.baidu.gamesdk;

public interface OnGameExitListener {

	void onGameExit();
}
