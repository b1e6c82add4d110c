/*
 * Hotkey-driven loop: Left Alt+F1 starts work, Left Alt+F2 pauses and Left Alt+F3 ends, each
 * confirmed by a different beep count (2, 3, 4). While work is on, the main thread runs the
 * short-stick, arrow-collecting and long-stick handlers once per second in that order. canRun
 * exposes the current start/stop state.
 */
package jc.games.scum.crafting.arrows;

import jc.games.scum.crafting.arrows.logic.ArrowCollector;
import jc.games.scum.crafting.arrows.logic.LongStickHandler;
import jc.games.scum.crafting.arrows.logic.ShortStickHandler;
import jc.lib.gui.output.robot.JcURobot;
import jc.lib.io.hardware.periphery.keymousehooks.JcEKey;
import jc.lib.io.hardware.periphery.keymousehooks.JcKeyMouseHooksMap;
import jc.lib.io.hardware.periphery.keymousehooks.JcXKeyMouseHookException;
import jc.lib.lang.thread.JcUThread;

public class JcScumArrowCrafter {
	
	/**
	 * Volatile so writes from the key listener are seen by the main loop and by callers of canRun.
	 */
	private static volatile boolean	sWork	= false;
	private static volatile boolean	sExit	= false;
	
	public static boolean canRun() {
		if (!sWork || sExit) return false;
		return true;
	}
	
	public static void main(String[] args) throws JcXKeyMouseHookException {
		final JcKeyMouseHooksMap keys = new JcKeyMouseHooksMap();

		keys.EVENT_KEY_PRESS.addListener(e1 -> {
			if (keys.areExactlyKeysPressed(JcEKey.KEY_ALT_LEFT, JcEKey.KEY_F1)) {
				sWork = true;
				JcURobot.beep(2);
			}
			if (keys.areExactlyKeysPressed(JcEKey.KEY_ALT_LEFT, JcEKey.KEY_F2)) {
				sWork = false;
				JcURobot.beep(3);
			}
			if (keys.areExactlyKeysPressed(JcEKey.KEY_ALT_LEFT, JcEKey.KEY_F3)) {
				sWork = false;
				sExit = true;
				JcURobot.beep(4);
			}
		});

		// Exit is only checked between rounds, so after Alt+F3 the loop ends once the current
		// handlers return and the one-second sleep is over.
		while (!sExit) {
			JcUThread.sleep(1000);
			if (!sWork) continue;
			ShortStickHandler.handle();
			ArrowCollector.handle();
			LongStickHandler.handle();
		}

		// Hooks are released only after the loop ends.
		JcKeyMouseHooksMap.dispose();
	}
	
}
