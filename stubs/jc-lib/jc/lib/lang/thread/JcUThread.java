// Stand-in for the missing jc.lib: thread helpers.
package jc.lib.lang.thread;

public class JcUThread {
	public static Thread startDaemonThread(String pName, Runnable pRunnable) {
		final Thread t = new Thread(pRunnable, pName);
		t.setDaemon(true);
		t.start();
		return t;
	}

	public static Thread startDaemonThread(Class<?> pClass, Runnable pRunnable) {
		return startDaemonThread(pClass.getSimpleName(), pRunnable);
	}

	public static void sleep(long pMs) {
		try {
			Thread.sleep(pMs);
		} catch (final InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
