/*
 * Passes indicator requests straight to the mapper and returns its rows for the given indicator id
 * and level, with no filtering or reshaping.
 */
package mx.org.solbevik.geo.widget.covid19.service.impl;

import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.widget.covid19.mapper.IndicadoresCovid19Mapper;
import mx.org.solbevik.geo.widget.covid19.service.IndicadoresCovid19Service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IndicadoresCovid19ServiceImpl implements IndicadoresCovid19Service {

    @Autowired
    private IndicadoresCovid19Mapper mapper;

    @Override
    public List<Map<String, Object>> findIndicator(int id, int level) {
        
        return mapper.findIndicator(id, level);
        
    }

}
