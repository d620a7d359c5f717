/*
 * Declares one lookup that turns a ListDenueInfo request into a list of ListDenue records.
 */
package mx.org.solbevik.geo.map.service;

import java.util.List;

import mx.org.solbevik.geo.map.domain.ListDenue;
import mx.org.solbevik.geo.map.model.ListDenueInfo;

public interface DenueService {

	List<ListDenue> getList(ListDenueInfo info);

}
