package jc.games.scum.sorting.cratecleaner;

import java.awt.MouseInfo;
import java.awt.Point;
import java.util.concurrent.CopyOnWriteArrayList;

import jc.games.scum.JcScumTools;
import jc.games.scum.gui.ScumToolsBasicSettings;
import jc.lib.gui.input.mouse.JcEMouseButton;
import jc.lib.io.hardware.periphery.keymousehooks.JcEKey;
import jc.lib.io.hardware.periphery.keymousehooks.JcKeyMouseHooksMap;
import jc.lib.io.hardware.periphery.keymousehooks.JcXKeyMouseHookException;
import jc.lib.lang.thread.JcUThread;

/**
 * F1 adds the cursor position to the sources, Alt+F1 sets the target, F2 moves every source to the
 * target, F3 aborts that run, Alt+F2 clears the sources, Alt+F3 exits.
 */
public class JcScumCrateCleaner_SimpleMover_Batch implements AutoCloseable {
	
	private final JcKeyMouseHooksMap mKeys = new JcKeyMouseHooksMap();
	private final CopyOnWriteArrayList<Point> mSources = new CopyOnWriteArrayList<>();
	private volatile Point mTarget;
	private volatile boolean mRunning;
	
	public JcScumCrateCleaner_SimpleMover_Batch() throws JcXKeyMouseHookException {
		mKeys.EVENT_KEY_PRESS.addListener(p -> {
			final Point cursor = MouseInfo.getPointerInfo().getLocation();
			if (mKeys.areExactlyKeysPressed(JcEKey.KEY_F1)) mSources.add(cursor);
			if (mKeys.areExactlyKeysPressed(JcEKey.KEY_ALT_LEFT, JcEKey.KEY_F1)) mTarget = cursor;
			// The run goes on off the hook's thread, so that F3 can abort it.
			if (mKeys.areExactlyKeysPressed(JcEKey.KEY_F2)) JcUThread.startDaemonThread(getClass(), () -> moveItems());
			if (mKeys.areExactlyKeysPressed(JcEKey.KEY_ALT_LEFT, JcEKey.KEY_F2)) mSources.clear();
			if (mKeys.areExactlyKeysPressed(JcEKey.KEY_F3)) mRunning = false;
			if (mKeys.areExactlyKeysPressed(JcEKey.KEY_ALT_LEFT, JcEKey.KEY_F3)) close();
		});
	}
	
	private void moveItems() {
		final ScumToolsBasicSettings settings = JcScumTools.getBasicSettings();
		final Point target = mTarget;
		// Nothing is moved while no target is set.
		if (target == null) return;
		mRunning = true;
		for (final Point source : mSources) {
			if (!mRunning) return;
			settings.dragMouse(source, target, JcEMouseButton.LEFT);
			JcUThread.sleep(settings.getSleepAfterEachActionMs());
		}
	}
	
	@Override
	public void close() {
		mRunning = false;
		JcKeyMouseHooksMap.dispose();
	}
	
}
