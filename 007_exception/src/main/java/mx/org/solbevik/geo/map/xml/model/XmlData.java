/*
 * JAXB root bound to the configuration element; the loader unmarshals into it and reads its two
 * lists. Both start empty, so a file without server or project elements gives empty lists rather
 * than null.
 */
package mx.org.solbevik.geo.map.xml.model;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * Root of the table configuration file: the servers and the projects with their tables.
 */
@XmlRootElement(name = "configuration")
@XmlAccessorType(XmlAccessType.FIELD)
public class XmlData {

	@XmlElement(name = "server")
	private List<Server> servers = new ArrayList<>();
	@XmlElement(name = "project")
	private List<Project> projects = new ArrayList<>();

	public List<Server> getServers() {
		return servers;
	}

	public List<Project> getProjects() {
		return projects;
	}
}
