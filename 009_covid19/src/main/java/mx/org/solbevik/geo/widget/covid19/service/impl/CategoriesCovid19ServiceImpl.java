/*
 * Returns the category rows from the mapper and turns an empty result into null, so callers can
 * tell "no categories" apart from a list.
 */
package mx.org.solbevik.geo.widget.covid19.service.impl;

import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.widget.covid19.mapper.CategoriesCovid19Mapper;
import mx.org.solbevik.geo.widget.covid19.service.CategoriesCovid19Service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CategoriesCovid19ServiceImpl implements CategoriesCovid19Service {

    @Autowired
    private CategoriesCovid19Mapper mapper;

    @Override
    public Object getCategories() {
        
        List<Map<String, Object>> categories = mapper.getCategories();
        
        // An empty list maps to null; any non-empty list is returned as it is.
        if (categories.size() == 0) {
            return null;
        }
        
        return categories;
    }

}
