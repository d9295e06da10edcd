package com.miderix.jmeter;

/**
 * A generic exception that can be thrown by various JMeter extensions.
 * 
 */
public class JMeterExtensionException extends Exception {

	/** Generated serial version UID. */
	private static final long serialVersionUID = 7584992246462150268L;

	/**
	 * Basic constructor.
	 */
	public JMeterExtensionException() {
		// No message or cause is set; getMessage returns null.
		super();
	}

	/**
	 * Creates an exception along with the message.
	 * 
	 * @param msg exception message
	 */
	public JMeterExtensionException(String msg) {
		super(msg);
	}

	/**
	 * Creates a wrapper for an existing exception.
	 * 
	 * @param th cause
	 */
	public JMeterExtensionException(Throwable th) {
		// With only a cause, Throwable sets the message to the cause's toString, so getMessage is
		// not null.
		super(th);
	}

	/**
	 * Creates a wrapper for an existing exception with an additional message.
	 * 
	 * @param msg exception message
	 * @param th cause
	 */
	public JMeterExtensionException(String msg, Throwable th) {
		// Both are kept; getMessage returns msg, not the cause's message.
		super(msg, th);
	}
}
