/*
 * Binds a server element: alias, server address, port and login, all kept as text, so port is
 * never checked as a number. Tables carry their own server string.
 */
package mx.org.solbevik.geo.map.xml.model;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

/**
 * A database server of the table configuration; its tables give the database.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Server {

	@XmlAttribute
	private String alias;
	@XmlAttribute
	private String server;
	@XmlAttribute
	private String port;
	@XmlAttribute
	private String username;
	@XmlAttribute
	private String password;

	public String getAlias() {
		return alias;
	}

	public String getServer() {
		return server;
	}

	public String getPort() {
		return port;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}
}
