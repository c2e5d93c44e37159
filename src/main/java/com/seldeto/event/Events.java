/*
 * Listener base with an event type and an optional block filter, off until specifyBlock sets
 * blockID.
 */
package com.seldeto.event;

public class Events {

	protected boolean forSpecificBlock;
	protected String blockID;
	protected String eventType;

	public Events() {
		this.forSpecificBlock = false;
		this.blockID = "";
		this.eventType = "";
	}
	
	public void specifyBlock(String blockName) {
		this.blockID = blockName;
		this.forSpecificBlock = true;
	}

}
