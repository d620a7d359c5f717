/*
 * Records a statistics entry through the mapper and lists the most searched topics for a project,
 * wrapping each outcome in a ResponseFactory response.
 */
package mx.org.solbevik.geo.widget.covid19.service.impl;

import java.util.List;

import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.widget.covid19.mapper.LayerStatsCovid19Mapper;
import mx.org.solbevik.geo.widget.covid19.model.LayerStatsCovid19Info;
import mx.org.solbevik.geo.widget.covid19.service.LayerStatsCovid19Service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LayerStatsCovid19ServiceImpl implements LayerStatsCovid19Service {

    @Autowired
    private LayerStatsCovid19Mapper mapper;

    @Override
    public Object insertStats(LayerStatsCovid19Info statsInfo) {
        // The mapper's result is not inspected, so a successful response is returned whenever the
        // insert call completes without throwing.
        mapper.insertStats(statsInfo);
        return ResponseFactory.successfulResponse();
    }

    @Override
    public Object topicsMostSearched(String project) {
        List<String> topics = mapper.topicsMostSearched(project);

        // An empty topic list yields an unsuccessful response with a message instead of a
        // successful one with an empty list.
        if(topics.size() == 0)
            return ResponseFactory.unsuccessfulResponse("Not have topics to show!");
        else
            return ResponseFactory.successfulResponse("topics", topics);
    }
    
}
