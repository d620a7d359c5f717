/*
 * Holds the outcome of an operation in mutable form: a success flag, an error message and a typed
 * value, each set separately.
 */
package mx.org.solbevik.geo.map.common.geosistemas;

public class ClaveGeograficaResult<T> {

	/**
	 * This stays false until setSuccess(true) is called.
	 */
	private boolean success;
	private String errorMsg;
	private T value;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
	}
}
