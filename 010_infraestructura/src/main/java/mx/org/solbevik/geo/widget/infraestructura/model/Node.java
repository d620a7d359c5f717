package mx.org.solbevik.geo.widget.infraestructura.model;

import java.util.List;

/**
 * Node of the infrastructure tree: sector, tema, categoria or objeto.
 */
public class Node {
	private Integer id;
	private String name;
	private List<Node> childs;

	public Node() {
	}

	/**
	 * Copies id, name and childs only, so a NodeObject loses its text.
	 */
	public Node(Node node) {
		this.id = node.getId();
		this.name = node.getName();
		this.childs = node.getChilds();
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<Node> getChilds() {
		return childs;
	}

	public void setChilds(List<Node> childs) {
		this.childs = childs;
	}
}
