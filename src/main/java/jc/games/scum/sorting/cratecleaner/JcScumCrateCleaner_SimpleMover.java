package jc.games.scum.sorting.cratecleaner;

import java.awt.MouseInfo;
import java.awt.Point;

import jc.games.scum.JcScumTools;
import jc.lib.gui.input.mouse.JcEMouseButton;
import jc.lib.io.hardware.periphery.keymousehooks.JcEKey;
import jc.lib.io.hardware.periphery.keymousehooks.JcKeyMouseHooksMap;
import jc.lib.io.hardware.periphery.keymousehooks.JcXKeyMouseHookException;

/**
 * F2 stores the cursor position as target, F1 moves the item under the cursor there, F3 exits.
 */
public class JcScumCrateCleaner_SimpleMover implements AutoCloseable {
	
	private final JcKeyMouseHooksMap mKeys = new JcKeyMouseHooksMap();
	private volatile Point mTarget;
	
	public JcScumCrateCleaner_SimpleMover() throws JcXKeyMouseHookException {
		mKeys.EVENT_KEY_PRESS.addListener(p -> {
			final Point cursor = MouseInfo.getPointerInfo().getLocation();
			// Nothing is moved while no target is stored.
			if (mKeys.areExactlyKeysPressed(JcEKey.KEY_F1) && mTarget != null) JcScumTools.getBasicSettings().dragMouse(cursor, mTarget, JcEMouseButton.LEFT);
			if (mKeys.areExactlyKeysPressed(JcEKey.KEY_F2)) mTarget = cursor;
			if (mKeys.areExactlyKeysPressed(JcEKey.KEY_F3)) close();
		});
	}
	
	@Override
	public void close() {
		JcKeyMouseHooksMap.dispose();
	}
	
}
