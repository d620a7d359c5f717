/*
 * Reads the table configuration once, at construction, and then serves its servers and projects.
 * The file is decoded as UTF-8 and its placeholders are resolved. JAXB then turns the text into an
 * XmlData tree, and each table that lacks a server or database takes its project's.
 */
package mx.org.solbevik.geo.map.xml.loader;

import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import jakarta.xml.bind.JAXBContext;

import mx.org.solbevik.geo.map.xml.model.Project;
import mx.org.solbevik.geo.map.xml.model.Server;
import mx.org.solbevik.geo.map.xml.model.Table;
import mx.org.solbevik.geo.map.xml.model.XmlData;

import org.springframework.core.env.Environment;
import org.springframework.core.io.DefaultResourceLoader;
import org.springframework.stereotype.Component;

/**
 * Loads the servers, projects and tables of the XML file named by the setting map.tables.
 * ${...} placeholders in the file are resolved from the settings and the environment.
 */
@Component
public class XmlDataLoader {

	/**
	 * Built once in the constructor; the getters hand out its lists directly, so callers share
	 * them and can change them.
	 */
	private final XmlData data;

	public XmlDataLoader(Environment env) throws Exception {
		String location = env.getProperty("map.tables", "classpath:tables.xml");
		try (InputStream in = new DefaultResourceLoader().getResource(location).getInputStream()) {
			// Placeholders are resolved on the raw text before parsing; an unresolvable one makes
			// resolveRequiredPlaceholders throw, so the bean fails to build.
			String xml = env.resolveRequiredPlaceholders(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			data = (XmlData) JAXBContext.newInstance(XmlData.class).createUnmarshaller()
					.unmarshal(new StringReader(xml));
		}
		for (Project p : data.getProjects()) {
			for (Table t : p.getTables()) {
				if (t.getServer() == null) {
					t.setServer(p.getServer());
				}
				if (t.getDatabase() == null) {
					t.setDatabase(p.getDatabase());
				}
			}
		}
	}

	public List<Server> getServers() {
		return data.getServers();
	}

	public List<Project> getProjects() {
		return data.getProjects();
	}
}
