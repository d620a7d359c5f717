package mx.org.solbevik.geo.widget.infraestructura.model;

/**
 * Objeto node of the tree, with its descriptive text.
 */
public class NodeObject extends Node {
	private String text;

	public NodeObject() {
		super();
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
