package mx.org.solbevik.geo.map.model.tools.stats;

/**
 * Textos de la capa.
 */
public class Texts {

	/**
	 * Titulo de la capa.
	 */
	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
