// Stand-in for the missing jc.lib: an application's release state.
package jc.lib.lang.app;

public enum JcEAppReleaseState {
	BETA
}
