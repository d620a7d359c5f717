/*
 * Contract for building a label response from a LabelInfo; a missing table surfaces as
 * TableNotFoundException.
 */
package mx.org.solbevik.geo.widget.covid19.service;

import mx.org.solbevik.geo.map.xml.exception.TableNotFoundException;
import mx.org.solbevik.geo.widget.covid19.model.LabelInfo;

public interface LabelCovid19Service {

    public Object getLabel(LabelInfo info) throws TableNotFoundException;
}
