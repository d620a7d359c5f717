/*
 * Holds a list of String keys, a comma-separated rango text and an int frecuencia, and offers two
 * views of rango split into parts.
 */
package mx.org.solbevik.geo.map.domain;

import java.util.Arrays;
import java.util.List;

public class Strata {
	private List<String> entestratos;
	private String rango;
	private int frecuencia;
	
	public List<String> getEntestratos() {
		return entestratos;
	}
	public void setEntestratos(List<String> entestratos) {
		this.entestratos = entestratos;
	}
	public String getRango() {
		return rango;
	}
	/**
	 * Splits on commas, e.g. "10,20,30" gives three parts; trailing empty parts are dropped by
	 * String.split, and a null rango throws NullPointerException.
	 */
	public String[] getListRangos(){
		return rango.split(",");
	}
	public void setRango(String rango) {
		this.rango = rango;
	}
	public int getFrecuencia() {
		return frecuencia;
	}
	public void setFrecuencia(int frecuencia) {
		this.frecuencia = frecuencia;
	}
	/**
	 * Same split, wrapped by Arrays.asList into a fixed-size list, so add or remove calls on it
	 * throw.
	 */
	public List<String> getRanks() {
		return Arrays.asList(rango.split(","));
	}
}
