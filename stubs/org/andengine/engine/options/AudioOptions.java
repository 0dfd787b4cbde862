// AndEngine stand-in.
package org.andengine.engine.options;

public class AudioOptions {
	/**
	 * The argument is ignored, unlike AndEngine.
	 */
	public void setNeedsMusic(boolean pNeedsMusic) { }
	public void setNeedsSound(boolean pNeedsSound) { }
}
