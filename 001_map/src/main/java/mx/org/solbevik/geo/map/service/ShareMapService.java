/*
 * Stores a Share under a Long key, reads shared data back by an int id as a map, and sends mail
 * from a Mailinfo in two ways.
 */
package mx.org.solbevik.geo.map.service;

import java.util.Map;

import mx.org.solbevik.geo.map.domain.Share;
import mx.org.solbevik.geo.map.model.Mailinfo;

public interface ShareMapService {

	public Long add(Share shareMap);

	public Map<String, Object> find(int id);

	public void emailSpring(Mailinfo mailInfo);

	public void emailSimpleMail(Mailinfo mailInfo);

}
