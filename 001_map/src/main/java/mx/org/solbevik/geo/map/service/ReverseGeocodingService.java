package mx.org.solbevik.geo.map.service;

import com.opencsv.exceptions.CsvValidationException;

import java.io.IOException;
import java.io.OutputStream;

import mx.org.solbevik.geo.map.domain.ReverseGeocoding;
import mx.org.solbevik.geo.map.model.ExportXls;

import org.springframework.web.multipart.MultipartFile;

/**
 * Service to query and process addresses to add them on the event when is clicked on the map.
 * It gets the feature layer used to find the geometry, the location and some additional information.
 *
 */
public interface ReverseGeocodingService {

	/**
	 * Searches for the geographical feature layer used to find the geometry.
	 *
	 * @param idx - the feature layers is each different country is separated,
	 *            this parameter is used to identify the country
	 * @param point - the coordinates in the world system to calculate the geometry
	 * @return the geometry features denue geometry <name, address, establishment url,...>
	 */
	public ReverseGeocoding georeferencing(Integer idx, String point);

	/**
	 * Reverse geocode (get an address using its coordinates) a group of points to generate a xls file
	 *
	 * @param id points set id
	 * @param csvFile csv file binary data
	 * @return xls file binary data
	 * @throws java.io.IOException
	 */
	public ExportXls csv(Integer id, MultipartFile csvFile) throws IOException, CsvValidationException;

	/**
	 * Reverse geocode (get an address using its coordinates) a group of points to generate a csv file into an OutputStream
	 *
	 * @param outputStream
	 * @param id points set id
	 * @param csvFile csv file binary data
	 * @return csv lines count
	 * @throws java.io.IOException
	 */
	public int csvShare(OutputStream outputStream,Integer id, MultipartFile csvFile) throws IOException, CsvValidationException;

}
