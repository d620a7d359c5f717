/*
 * Contract for a label response grouped by year and built from a LabelInfo; table lookup errors
 * and SQL errors propagate as checked exceptions.
 */
package mx.org.solbevik.geo.widget.covid19.service;

import java.sql.SQLException;

import mx.org.solbevik.geo.map.xml.exception.TableNotFoundException;
import mx.org.solbevik.geo.widget.covid19.model.LabelInfo;

public interface LabelGroupCovid19Service {
	
    public Object getGroupLabel(LabelInfo info) throws TableNotFoundException, SQLException;
    
}
