/*
 * Contract for recording layer statistics and for reading the most searched topics of a project.
 */
package mx.org.solbevik.geo.widget.covid19.service;

import mx.org.solbevik.geo.widget.covid19.model.LayerStatsCovid19Info;

public interface LayerStatsCovid19Service {

	Object insertStats(LayerStatsCovid19Info info);

        Object topicsMostSearched(String project);
}
