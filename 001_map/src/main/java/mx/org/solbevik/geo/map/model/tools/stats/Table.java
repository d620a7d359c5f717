/*
 * Holds one layer entry of an Event: the layer id, whether the user selected the layer, and its
 * texts.
 */
package mx.org.solbevik.geo.map.model.tools.stats;

import mx.org.solbevik.geo.map.annotation.LayerAlias;
import mx.org.solbevik.geo.map.annotation.NotRestrictedWords;

public class Table {
    
    /**
     * Identificador de la capa.
     */
    @NotRestrictedWords
    @LayerAlias
	private String idLayer;
	
	/**
	 * Indica si el usuario selecciono la capa.
	 */
	private Boolean userSelection;
	
	/**
	 * Textos de la capa.
	 */
	private Texts texts;

	/**
	 * Only this constructor sets userSelection to false; the one taking an id leaves it null, so
	 * getUserSelection can return null.
	 */
	public Table () {
		this.userSelection = false;
	}
	
	public Table (String idLayer) {
		this.idLayer = idLayer;
	}

	public String getIdLayer() {
		return idLayer;
	}

	public void setIdLayer(String idLayer) {
		this.idLayer = idLayer;
	}

	public Boolean getUserSelection() {
		return userSelection;
	}

	public void setUserSelection(Boolean userSelection) {
		this.userSelection = userSelection;
	}

	public Texts getTexts() {
		return texts;
	}

	public void setTexts(Texts texts) {
		this.texts = texts;
	}
}
