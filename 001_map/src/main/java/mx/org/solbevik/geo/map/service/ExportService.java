package mx.org.solbevik.geo.map.service;

import java.io.IOException;
import java.util.Map;

import mx.org.solbevik.geo.map.exception.GeometryParseException;
import mx.org.solbevik.geo.map.model.shape.ShapeFileInfo;
import mx.org.solbevik.geo.map.xml.exception.ServerNotFoundException;

import org.springframework.web.servlet.mvc.method.annotation.StreamingResponseBody;

/**
 * Generate the XLS and CSV files with DENUE content.
 *
 */
public interface ExportService {

	/**
	 * Adds to the database the content to process the XLS and CSV export,
	 * returns the id of the saved data.
	 *
	 * @param content
	 *            - the original url, and the geoJson content to export
	 * @return id generated to get the data
	 */
	public int add(String content);

	/**
	 * Takes the int id that add returns for the saved content.
	 */
	public String findById(int id);

	/**
	 * A StreamingResponseBody is written later, when the response streams. The declared exceptions
	 * come from this call, and failures while writing come from writeTo as IOException.
	 */
	public StreamingResponseBody generateShp(String polygon, String project,
			String alias) throws GeometryParseException,
			ServerNotFoundException;

	/**
	 * Retrieves the XLS external file containing the DENUE information once was
	 * downloaded.
	 *
	 * @param xlsId
	 *            - id given by service to identify the information
	 * @param table
	 *            - alias of the table whose connection holds the information
	 * @return downloaded file information
	 * @throws IOException
	 */
	byte[] generateXls(int xlsId, String table) throws IOException;

	/**
	 * Retrieves the CSV external file containing the DENUE information once was
	 * downloaded.
	 *
	 * @param csvId
	 *            - id given by service to identify the information
	 * @param table
	 *            - alias of the table whose connection holds the information
	 * @return downloaded file information
	 * @throws IOException
	 */
	byte[] generateCsv(int csvId, String table) throws IOException;

	/**
	 * Unlike generateShp, every file is built fully in memory as byte arrays before this returns.
	 */
	public Map<String, byte[]> generateShape(ShapeFileInfo shapeInfo)
			throws IOException;

}
