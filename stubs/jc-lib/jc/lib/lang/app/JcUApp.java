// Stand-in for the missing jc.lib: the registered application.
package jc.lib.lang.app;

public class JcUApp {
	private static JcUApp sApp;

	public static void registerApp(Class<?> pClass) {
		sApp = new JcUApp(pClass.getAnnotation(JcAppInfo.class).aTitle());
	}

	public static JcUApp getRegisteredApp_Ex() {
		if (sApp == null) throw new IllegalStateException("No app registered");
		return sApp;
	}

	public final String mTitle;

	private JcUApp(String pTitle) {
		mTitle = pTitle;
	}
}
