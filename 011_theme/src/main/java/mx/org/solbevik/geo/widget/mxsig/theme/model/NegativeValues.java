/*
 * Pairs negative codes with messages and maps a code back to its constant.
 */
package mx.org.solbevik.geo.widget.mxsig.theme.model;

import java.util.HashMap;
import java.util.Map;

public enum NegativeValues {
	NA2(-2,"No aplica"),
	NC3(-3,"No contesto cuestionario"),
	NA6(-6,"No aplica"),
	NS99(-99,"No se sabe (Por opci\u00f3n de respuesta)");
	
	private final int value;
	private final String message;
	private static Map map = new HashMap<>();
	
	private NegativeValues(int value, String message) {
		this.value = value;
		this.message = message;
	}
	
	static{
		for(NegativeValues nv : NegativeValues.values()){
			map.put(nv.value, nv);
		}
	}
	
	/**
	 * Looks up the autoboxed code in the map filled by the static block. A code without a
	 * constant, such as -1, yields null rather than an exception.
	 */
	public static NegativeValues valueOf(int value){
		return (NegativeValues) map.get(value);
	}

	public int getValue() {
		return value;
	}

	public String getMessage() {
		return message;
	}

}
