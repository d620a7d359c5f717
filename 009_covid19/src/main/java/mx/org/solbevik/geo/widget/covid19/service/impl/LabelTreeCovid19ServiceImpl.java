package mx.org.solbevik.geo.widget.covid19.service.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.widget.covid19.mapper.LabelTreeCovid19Mapper;
import mx.org.solbevik.geo.widget.covid19.service.LabelTreeCovid19Service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Implementation of LabelTreeCovid19Service interface that matches the input
 * and output with the corresponding database queries.
 */
@Service
public class LabelTreeCovid19ServiceImpl implements LabelTreeCovid19Service{

	@Autowired
	private LabelTreeCovid19Mapper mapper;
	
	@Override
	public List<Map<String, Object>> getLabel() {
		return getGroups();
	}
	
	/**
	 * Method to get group names from the schema.
	 * @return List of map with the group information.
	 */
	private List<Map<String,Object>> getGroups(){	
		int id = 0;
		List<Map<String,Object>> groups = new ArrayList<>();
		groups = this.mapper.getGroups();
		for(Map<String, Object> group:groups) {
			id = (Integer) group.get("id");
			List<Map<String,Object>> themes = getThemes(id);
			group.put("themes", themes);
			group.remove("id");
		}
		
		
		return groups;
	}
	
	/**
	 * Method to get theme names from the schema.
	 * @param group
	 * @return Map with some theme information.
	 */	
	private List<Map<String,Object>> getThemes(int group){
		List<Map<String,Object>> themes = new ArrayList<>();
		String desc = "";
		themes = this.mapper.getThemes(group);
		for(Map<String,Object> theme:themes) {
			desc = theme.get("descripcion_tematico").toString();
			Map<String,Object> level = this.getLevels(group, desc);
			theme.put("niveles", level);
		}
		
		return themes;
	}
	
	/**
	 * Method get levels from a theme.
	 * @param group
	 * @param theme
	 * @return Map with levels information.
	 */
	private Map<String,Object> getLevels(int group, String theme){
		List<Map<String,Object>> mapperLevels = new ArrayList<>();
		Map<String,Object> levels = new HashMap<>();
		String id_tematico = "";
		String levelName = "";
		mapperLevels = this.mapper.getLevels(group, theme);
		for(Map<String,Object> row:mapperLevels) {
			Map<String,Object> params = new HashMap<>();
			Map<String,Object> level = new HashMap<>();
			id_tematico = row.get("id_tematico").toString();
			levelName = row.get("nivel").toString();
			params.put("base", "B2");
			params.put("layer", id_tematico);
			level.put("params", params);
			levels.put(levelName, level);
		}
		return levels;
	}
	

}
