/*
 * Reads an uploaded multipart CSV and returns a Result. The four boolean flags describe the layout
 * of the input. Read or parse failures surface as IOException or CsvValidationException.
 */
package mx.org.solbevik.geo.map.service;

import com.opencsv.exceptions.CsvValidationException;

import java.io.IOException;

import mx.org.solbevik.geo.map.model.geocoding.Result;

import org.springframework.web.multipart.MultipartFile;

/**
 * Geocodes the contents of a CSV file.
 * 
 *
 */
public interface GeocodingService {

	public Result csv(MultipartFile input, boolean isAddress,
			boolean hasSettlement, boolean hasSetCp, boolean hasSetOr)
			throws IOException, CsvValidationException;
}
