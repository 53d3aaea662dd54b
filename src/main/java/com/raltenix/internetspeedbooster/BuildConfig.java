package com.raltenix.internetspeedbooster;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
