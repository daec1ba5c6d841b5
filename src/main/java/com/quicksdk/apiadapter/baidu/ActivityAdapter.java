package com.quicksdk.apiadapter.baidu;

/**
 * Holds the log tag that the adapter's classes share.
 */
public class ActivityAdapter {

	public static final String TAG = "channel.baidu";
}
