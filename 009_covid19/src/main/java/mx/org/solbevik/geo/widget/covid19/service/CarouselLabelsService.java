/*
 * Service contract for carousel labels: one call returns a label's field data as a map and fails
 * when the project or table lookup fails; the other returns the label's contact record.
 */
package mx.org.solbevik.geo.widget.covid19.service;

import java.util.Map;

import mx.org.solbevik.geo.map.xml.exception.InvalidProjectException;
import mx.org.solbevik.geo.map.xml.exception.TableNotFoundException;
import mx.org.solbevik.geo.widget.covid19.domain.CarouselContact;
import mx.org.solbevik.geo.widget.covid19.model.CarouselLabelInfo;

public interface CarouselLabelsService {
	
	Map<String, Object> getLabelInfo(CarouselLabelInfo labelInfo) throws InvalidProjectException, TableNotFoundException;	
		
	CarouselContact getLabelContact(CarouselLabelInfo labelInfo);
	
}
