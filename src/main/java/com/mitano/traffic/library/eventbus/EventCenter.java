/*
 * Carries an int event code and an optional payload of any type; the one-argument constructor
 * leaves the payload null.
 */
package com.mitano.traffic.library.eventbus;

/**
 * 事件总线, 用于Activity之间传递
 * 
 * 
 * @param <T>
 */
public class EventCenter<T> {

	private int eventCode = -1;
	private T data;

	public EventCenter(int eventCode, T data) {
		this.eventCode = eventCode;
		this.data = data;
	}

	public EventCenter(int eventCode) {
		this(eventCode, null);
	}

	public int getEventCode() {
		return this.eventCode;
	}

	public T getData() {
		return this.data;
	}
}
